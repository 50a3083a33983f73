/*
 * Opens a Session when asked; implementations decide how it is made.
 */
package app.imaging;

public interface SessionSource {
    Session openSession();
}
