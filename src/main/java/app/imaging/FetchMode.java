/*
 * Single-value enum passed as the mode argument of AccountStore.fetch.
 */
package app.imaging;

public enum FetchMode {
    DEFAULT
}
