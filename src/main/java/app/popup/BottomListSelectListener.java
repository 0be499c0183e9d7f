/*
 * Handles item picks in a bottom list popup: onItemSelected stores the picked index on the popup
 * and refreshes the adapter so rows rebind, then calls oOoooĚoOoooюĚ if the popup's oOoOŞoOoO๓Ş
 * flag is set.
 */
package app.popup;

import com.lxj.easyadapter.EasyAdapter;
import com.lxj.xpopup.impl.BottomListPopupView;

import listener.OnItemSelectedListener;

public final class BottomListSelectListener extends OnItemSelectedListener {
    public final BottomListPopupView view;
    public final EasyAdapter adapter;

    public BottomListSelectListener(BottomListPopupView bottomListPopupView, ListPopupAdapter easyAdapter) {
        this.view = bottomListPopupView;
        this.adapter = easyAdapter;
    }

    @Override // listener.OnItemSelectedListener
    public final void onItemSelected(int i) {
        int ignored = BottomListPopupView.Oo0oOƆOo0oOࡂƆ;
        BottomListPopupView bottomListPopupView = this.view;

        // -1 turns index tracking off and is never overwritten here; otherwise a stored 0 becomes
        // 3 when row 3 is picked, and the adapter redraws the list.
        if (bottomListPopupView.Oo0o0ƄOo0o0కƄ != -1) {
            bottomListPopupView.Oo0o0ƄOo0o0కƄ = i;
            this.adapter.notifyDataSetChanged();
        }

        // This runs after the index update, so the popup already holds the new index when
        // oOoooĚoOoooюĚ is called.
        if (bottomListPopupView.oOoOŞoOoO๓Ş.oOoOŞoOoO๓Ş) {
            bottomListPopupView.oOoooĚoOoooюĚ();
        }
    }
}
