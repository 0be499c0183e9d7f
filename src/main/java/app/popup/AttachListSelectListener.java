/*
 * Handles item picks in an attach-style list popup: onItemSelected checks a flag on the popup's
 * oOoOŞoOoO๓Ş object and calls oOoooĚoOoooюĚ on the popup only when that flag is set.
 */
package app.popup;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.AttachListPopupView;

import listener.OnItemSelectedListener;

public final class AttachListSelectListener extends OnItemSelectedListener {
    public final AttachListPopupView popupView;

    public AttachListSelectListener(AttachListPopupView attachListPopupView, ListPopupAdapter easyAdapter) {
        this.popupView = attachListPopupView;
    }

    @Override // listener.OnItemSelectedListener
    public final void onItemSelected(int i) {
        int ignored = AttachListPopupView.OoO0oƋOoO0oǯƋ;
        // The popup is read through the BasePopupView type because the flag and the call below
        // belong to that supertype.
        BasePopupView attachListPopupView = this.popupView;
        if (attachListPopupView.oOoOŞoOoO๓Ş.oOoOŞoOoO๓Ş) {
            attachListPopupView.oOoooĚoOoooюĚ();
        }
    }
}
