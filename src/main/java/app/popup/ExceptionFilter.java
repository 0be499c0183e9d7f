/*
 * Declares a switchable hook that is offered each uncaught exception with its thread.
 */
package app.popup;

public interface ExceptionFilter {

    boolean isEnabled();

    boolean onUncaughtException(Throwable t, Thread thread);
}
