package com.google.android.material.search;

import android.view.View;

/**
 * One click listener serving three SearchView actions, picked by the selector given at
 * construction.
 */
public final class O0OOou168O0OOoua9au168_2 implements View.OnClickListener {
    public final int oOoOŞoOoO๓Ş;
    public final SearchView oOOooşoOOooವş;

    public O0OOou168O0OOoua9au168_2(SearchView searchView, int selector) {
        this.oOoOŞoOoO๓Ş = selector;
        this.oOOooşoOOooವş = searchView;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.oOoOŞoOoO๓Ş;
        SearchView searchView = this.oOOooşoOOooವş;
        switch (selector) {
            case 0:
                SearchView.O0O0oŦO0O0oࢼŦ(searchView, view);
                return;
            case 1:
                SearchView.oOoOŞoOoO๓Ş(searchView, view);
                return;
            // Selector 2 and every value other than 0 or 1 run this action.
            default:
                SearchView.oOoooĚoOoooюĚ(searchView, view);
                return;
        }
    }
}
