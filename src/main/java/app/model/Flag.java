/*
 * Mutable holder for one boolean, false until set.
 */
package app.model;

public final class Flag {
	public boolean enabled;
	
	public Flag() {
		
	}
	
}
