/*
 * Empty final class that declares no members and carries no behavior.
 */
package app.imaging;

public final class ImageHelper {}
