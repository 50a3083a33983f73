/*
 * Holds one AppSettings instance, fixed at construction, for code that reads it later.
 */
package app.imaging;

public final class ConfigHolder {
    public final AppSettings settings;

    public ConfigHolder(AppSettings config) {
        this.settings = config;
    }
}
