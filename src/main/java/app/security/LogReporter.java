/*
 * Implements the n0.pgla callback by sending each non-empty string to the static pgla.a method,
 * together with an id and another value taken from the owning m0.
 */
package app.security;

import android.text.TextUtils;
import android.util.SparseArray;

import com.volcengine.mobsecBiz.matrix.pgla;

import ms.bz.bd.c.Pgl.m0;
import ms.bz.bd.c.Pgl.n0;
import ms.bz.bd.c.Pgl.pbly;

public final class LogReporter implements n0.pgla {

    public final m0 owner;

    public LogReporter(m0 owner) {
        this.owner = owner;
    }

    public final void oOooOęoOooOၑę(String str) {
        m0 owner = this.owner;
        // Skips reporting when the owner's id is -1 or the string is null or empty.
        if (owner.oOooOęoOooOၑę != -1 && !TextUtils.isEmpty(str)) {
            long id = owner.oOooOęoOooOၑę;
            // Touches pbly so that its static state is initialised before reporting.
            SparseArray registry = pbly.oOooOęoOooOၑę;
            // Both owner fields are read on each call, so a later change to the owner takes effect
            // in the next report.
            pgla.a(33554433, 0, id, str, owner.oOoooĚoOoooюĚ);
        }
    }
}
