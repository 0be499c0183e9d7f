/*
 * Holds one shared ErrorReporter, created once with argument 2 when the class loads.
 */
package app.base;

import app.monitor.ErrorReporter;

public abstract class AppLinkHolder {
    public static final ErrorReporter sharedHolder = new ErrorReporter(2);
}
