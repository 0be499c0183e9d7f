/*
 * Unchecked exception that carries any throwable as its cause, so it can be rethrown without a
 * throws clause.
 */
package app.base;

public final class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(Throwable th) {
        super(th);
    }
}
