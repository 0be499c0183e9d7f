/*
 * Runnable that acts on a part-shadow popup according to a mode fixed at construction: modes 0 and
 * 1 make one call and then throw, while any other mode runs one-time setup and makes the content
 * view opaque.
 */
package app.popup;

import com.lxj.xpopup.impl.PartShadowPopupView;

public final class PartShadowShowTask implements Runnable {
    public final int mode;
    public final PartShadowPopupView popup;


    public PartShadowShowTask(PartShadowPopupView popup, int mode) {
        this.mode = mode;
        this.popup = popup;
    }

    @Override // java.lang.Runnable
    public final void run() {

        int mode = this.mode;
        PartShadowPopupView popup = this.popup;
        switch (mode) {

            case 1:
                popup.O0oo0ŴO0oo0ဉŴ();
                throw null;
            case 0:
                popup.O0oo0ŴO0oo0ဉŴ();
                throw null;


            default:
                if (!popup.OOo0ŻOOo0૭Ż) {
                    // The flag is set before the three calls, so a second run on the same popup
                    // skips them and only sets the alpha to 1.0 again.
                    popup.OOo0ŻOOo0૭Ż = true;
                    popup.O0Oo0ũO0Oo0ಒũ();
                    popup.O0O0oŦO0O0oࢼŦ();
                    popup.oOOooşoOOooವş();
                }
                popup.getPopupImplView().setAlpha(1.0f);
                break;
        }
    }
}
