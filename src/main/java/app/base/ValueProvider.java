/*
 * Declares a single-method source that hands back a value typed as a plain Object.
 */
package app.base;

public interface ValueProvider {
    Object getValue();
}
