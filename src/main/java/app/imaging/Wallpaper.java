/*
 * An immutable record of one wallpaper: display name, author, full image url and thumbnail url.
 * The name becomes the saved file's name in WallpaperDownloader, and the full url is the image
 * that applying and downloading load.
 */
package app.imaging;

/**
 * One wallpaper of the grid.
 */
public final class Wallpaper {
    public final String name;
    public final String author;
    public final String url;
    public final String thumbUrl;

    public Wallpaper(String name, String author, String url, String thumbUrl) {
        this.name = name;
        this.author = author;
        this.url = url;
        this.thumbUrl = thumbUrl;
    }

    public String getName() {
        return this.name;
    }

    public String getAuthor() {
        return this.author;
    }

    public String getUrl() {
        return this.url;
    }

    public String getThumbUrl() {
        return this.thumbUrl;
    }
}
