/*
 * Single-method callback that receives the boolean outcome of a check.
 */
package app.link.check;

public interface ResultCallback {
    void onResult(boolean z);
}
