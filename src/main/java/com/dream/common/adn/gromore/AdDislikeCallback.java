/*
 * Reacts to the ad SDK's dislike dialog: choosing any reason clears every view from the stored
 * container, which removes the ad, while cancel and show do nothing.
 */
package com.dream.common.adn.gromore;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public final class AdDislikeCallback implements TTAdDislike.DislikeInteractionCallback {

    public final ViewGroup container;

    public AdDislikeCallback(ViewGroup container) {
        this.container = container;
    }

    @Override
    public final void onSelected(int position, String value, boolean enforce) {
        container.removeAllViews();
    }

    @Override
    public final void onCancel() {

    }

    @Override
    public final void onShow() {

    }
}
