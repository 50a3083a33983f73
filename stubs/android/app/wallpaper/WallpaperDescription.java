// Stand-in for Android's API 36 class android.app.wallpaper.WallpaperDescription, which the SDK 35
// framework jar lacks. Robolectric 4.18.1's WallpaperManager shadow names it, so without it no
// WallpaperManager call runs under Robolectric; nothing else uses it.
package android.app.wallpaper;

public final class WallpaperDescription {
}
