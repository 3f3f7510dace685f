// Test-only stand-in for Android 16's WallpaperDescription: Robolectric 4.18.1's shadow of
// WallpaperManager names it, and SDK 35 lacks it, so WallpaperManager can't load without it.
package android.app.wallpaper;

/**
 * Left empty, since only the class's presence is needed for loading.
 */
public final class WallpaperDescription {
}
