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

    public static volatile AdEventHandler cache = null;

    /**
     * The null check is repeated inside the lock, so only one cache is ever built.
     */
    public static AdEventHandler getCache() {
        if (cache == null) {
            synchronized (AppGlobals.class) {
                if (cache == null) {
                    cache = new AdEventHandler(context, 8);
                }
            }
        }
        return cache;
    }

}
