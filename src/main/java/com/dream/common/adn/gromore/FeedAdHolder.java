/*
 * Holds one static feed ad reference, null until some code stores one.
 */
package com.dream.common.adn.gromore;

import com.bytedance.sdk.openadsdk.TTFeedAd;

public abstract class FeedAdHolder {
    public static TTFeedAd feedAd = null;
}
