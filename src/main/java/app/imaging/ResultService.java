package app.imaging;

/**
 * A service that answers with an account's stored data.
 */
public interface ResultService {
}
