/*
 * Handles item picks in a centered list popup: the picked index replaces the popup's stored one
 * and the adapter refreshes, then oOoooĚoOoooюĚ runs when the popup's oOoOŞoOoO๓Ş flag is set.
 */
package app.popup;

import com.lxj.easyadapter.EasyAdapter;
import com.lxj.xpopup.impl.CenterListPopupView;

import listener.OnItemSelectedListener;

public final class CenterListSelectListener extends OnItemSelectedListener {
    public final CenterListPopupView view;
    public final EasyAdapter adapter;

    public CenterListSelectListener(CenterListPopupView centerListPopupView, ListPopupAdapter easyAdapter) {
        this.view = centerListPopupView;
        this.adapter = easyAdapter;
    }

    @Override // listener.OnItemSelectedListener
    public final void onItemSelected(int i) {
        int ignored = CenterListPopupView.Oo0OoƃOo0Oo෦ƃ;
        CenterListPopupView centerListPopupView = this.view;

        // A stored -1 means no index is tracked, so it stays -1 with no refresh; a stored 1
        // becomes 4 when row 4 is picked.
        if (centerListPopupView.Oo0OOƂOo0OOஐƂ != -1) {
            centerListPopupView.Oo0OOƂOo0OOஐƂ = i;
            this.adapter.notifyDataSetChanged();
        }

        // This check comes after the index write, so the popup sees the updated index.
        if (centerListPopupView.oOoOŞoOoO๓Ş.oOoOŞoOoO๓Ş) {
            centerListPopupView.oOoooĚoOoooюĚ();
        }
    }
}
