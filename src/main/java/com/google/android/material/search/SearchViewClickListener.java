/*
 * Routes clicks to one of three static SearchView handlers, passing the held SearchView and the
 * clicked view; the selector set at construction picks the handler.
 */
package com.google.android.material.search;

import android.view.View;

public final class SearchViewClickListener implements View.OnClickListener {
    public final int selector;
    public final SearchView searchView;

    public SearchViewClickListener(SearchView searchView, int selector) {
        this.selector = selector;
        this.searchView = searchView;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                SearchView.O0O0oŦO0O0oࢼŦ(searchView, view);
                return;
            case 1:
                SearchView.oOoOŞoOoO๓Ş(searchView, view);
                return;
            // Any selector other than 0 or 1 uses this handler.
            default:
                SearchView.oOoooĚoOoooюĚ(searchView, view);
                return;
        }
    }
}
