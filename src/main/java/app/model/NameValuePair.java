/*
 * Same two string fields as NameValue, both null until assigned.
 */
package app.model;

public final class NameValuePair {
	public String name;
	public String value;
	
	public NameValuePair() {
	}
}
