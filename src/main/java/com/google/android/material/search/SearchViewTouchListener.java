/*
 * Stateless touch listener that hands each event to a static SearchView method and returns its
 * result, where true tells Android the touch was consumed.
 */
package com.google.android.material.search;

import android.view.MotionEvent;
import android.view.View;

public final class SearchViewTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return SearchView.O0Oo0ũO0Oo0ಒũ(view, event);
    }
}
