package app.popup;

import app.ads.download.AdEventHandler;
import app.crypto.params.TypedTaskHandler;

import android.content.Context;

public abstract class AppGlobals {
    public static TypedTaskHandler source;
    public static long startTime;

    /**
     * Shared lock object.
     */
    public static final PermissionRequester lock = new PermissionRequester();

    public static Context context;

    public static AdEventHandler cache = null;

    /**
     * The null check runs outside the lock and is not repeated inside, so two threads can each
     * build a cache; the last write wins.
     */
    public static AdEventHandler getCache() {
        if (cache == null) {
            synchronized (AppGlobals.class) {
                cache = new AdEventHandler(context, 8);
            }
        }
        return cache;
    }

}
