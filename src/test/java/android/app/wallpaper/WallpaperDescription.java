package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this class in its method signatures, but it only
 * exists from SDK 36: without it any use of WallpaperManager fails on SDK 35 with NoClassDefFoundError.
 */
public final class WallpaperDescription {
}
