// Stand-in for the CSJ ad SDK (see TTAdSdk): a rewarded video covers the activity; a tap plays it to the end,
// grants the reward and closes it.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public final class TTRewardVideoAd extends StandInAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        super(slot);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        View view = placeholder(activity, "激励视频 · 点击领取奖励");
        cover(activity, view);
        markShown();
        if (listener != null) listener.onAdShow();
        view.setOnClickListener(v -> {
            remove(view);
            if (listener == null) return;
            listener.onVideoComplete();
            // The reward is always granted here on a tap; the SDK grants it only after the video
            // has played.
            listener.onRewardVerify(true, 1, "reward", 0, "");
            listener.onRewardArrived(true, 0, new Bundle());
            listener.onAdClose();
        });
    }
}
