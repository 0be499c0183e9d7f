package com.google.android.material.search;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;

/**
 * Implements both the androidx inset listener and the ViewUtils variant, so one object can be
 * registered with either API for the same SearchView.
 */
public final class O0Ooou16bO0Ooou6d0u16b_2 implements OnApplyWindowInsetsListener, ViewUtils.OnApplyWindowInsetsListener {
    public final SearchView oOooOęoOooOၑę;

    public O0Ooou16bO0Ooou6d0u16b_2(SearchView searchView) {
        this.oOooOęoOooOၑę = searchView;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat compat) {
        return SearchView.O000oŠO000o͗Š(oOooOęoOooOၑę, view, compat);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat compat, ViewUtils.RelativePadding padding) {
        return SearchView.oOooOęoOooOၑę(oOooOęoOooOၑę, view, compat, padding);
    }
}
