/*
 * Subclass of pblu that keeps the ReportListener passed to its constructor.
 */
package app.security;

import ms.bz.bd.c.Pgl.pblu;

public final class ListenerHolder extends pblu {

    public final pblu.pgla listener;

    public ListenerHolder(ReportListener reportListener) {
        // This assignment compiles because ReportListener extends pblu.pgla.
        this.listener = reportListener;
    }
}
