/*
 * Mutable pair of strings, both null until assigned.
 */
package app.model;

public final class NameValue {
	public String name;
	public String value;
}
