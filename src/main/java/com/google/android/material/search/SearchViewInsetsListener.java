/*
 * Lets one object serve as both the androidx insets listener and the ViewUtils variant that also
 * receives RelativePadding, forwarding each call to a separate static SearchView method together
 * with the held SearchView.
 */
package com.google.android.material.search;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

public final class SearchViewInsetsListener implements OnApplyWindowInsetsListener, ViewUtils.OnApplyWindowInsetsListener {
    public final SearchView searchView;

    public SearchViewInsetsListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat compat) {
        return SearchView.O000oŠO000o͗Š(searchView, view, compat);
    }

    /**
     * Only this overload receives the RelativePadding, which is handed on unchanged along with the
     * view and insets.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat compat, ViewUtils.RelativePadding padding) {
        return SearchView.oOooOęoOooOၑę(searchView, view, compat, padding);
    }
}
