// Test stand-in: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class in its
// method signatures, and android-all 15 (sdk 35) lacks it, so WallpaperManager could not even
// load under the tests without it. Nothing calls it.
package android.app.wallpaper

/**
 * It has no members beyond the implicit no-argument constructor; only its fully qualified name
 * matters.
 */
class WallpaperDescription
