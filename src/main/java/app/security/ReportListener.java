/*
 * Declares a final, empty subclass of pblu.pgla, which ListenerHolder stores as its listener.
 */
package app.security;

import ms.bz.bd.c.Pgl.pblu;

public final class ReportListener extends pblu.pgla {
}
