package android.app.wallpaper;

/**
 * Host fix, not app code: Robolectric 4.18.1's WallpaperManager shadow names this SDK 36 class in a
 * method signature, and SDK 35's android-all lacks it, so WallpaperManager could not load at all.
 */
public final class WallpaperDescription {
}
