/*
 * Callback with a single no-argument method, stored by TaskRecord for completion.
 */
package app.ads.download;

public interface CompletionCallback {
    void onFinished();
}
