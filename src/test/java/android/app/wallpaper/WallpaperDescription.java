// Test class path only: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in
// its method signatures, and SDK 35's android-all lacks it, so WallpaperManager fails to load under
// Robolectric without this empty stand-in. No code of the app uses it.
package android.app.wallpaper;

/**
 * Empty and final, because only the class name has to resolve.
 */
public final class WallpaperDescription {
}
