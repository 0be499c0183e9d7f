/*
 * Relays KsFeedAd render results to the FeedLoader it holds: a failure forwards the SDK code and
 * message, and a success stores the ad's feed view on the loader before reporting success.
 */
package ad.ks;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsFeedAd;

public final class FeedRenderListener implements KsFeedAd.AdRenderListener{
    public final FeedLoader feedLoader;

    public FeedRenderListener(FeedLoader feedLoader) {
        this.feedLoader = feedLoader;
    }

    @Override
    public final void onAdRenderFailed(int i, String str) {
        this.feedLoader.notifyRenderFail(null,i, str);
    }

    @Override
    public final void onAdRenderSuccess(View view) {
        FeedLoader feedLoader = this.feedLoader;
        // Prefers the loader's stored context and falls back to the rendered view's. Success is
        // reported even when neither exists or feedAd is null, so feedView may stay unset.
        Context c = (Context) feedLoader.contextRef.get();
        if (c == null && view != null) {
            c = view.getContext();
        }
        KsFeedAd feedAd = feedLoader.feedAd;
        if (feedAd != null && c != null) {
            feedLoader.feedView = feedAd.getFeedView(c);
        }
        feedLoader.notifyRenderSuccess(-1.0f, -2.0f);
    }
}
