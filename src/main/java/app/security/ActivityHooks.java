/*
 * Extends pgla with one instance method and two static methods, all with empty bodies.
 */
package app.security;

import com.volcengine.mobsecBiz.matrix.pgla;

public abstract class ActivityHooks extends pgla {

    public strictfp void Francies() {
    }

    public static final void Louis(){

    }

    public static final void Zeoy(){

    }
}
