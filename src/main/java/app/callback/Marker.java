/*
 * Declares an empty interface that adds no methods to its implementers.
 */
package app.callback;

public interface Marker {}
