/*
 * Declares an empty abstract class that has no fields and no methods.
 */
package app.base;

public abstract class AbstractBase {
}
