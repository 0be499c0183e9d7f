/*
 * Declares an abstract class with no members or behavior.
 */
package app.proto.model;

public abstract class ProtoMarker {
}
