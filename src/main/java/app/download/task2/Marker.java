package app.download.task2;

/**
 * Has no fields or methods.
 */
public final class Marker {
}
