package app.imaging;

import java.io.IOException;

/**
 * Told of what happens to a connection's calls.
 */
public interface ConnectionListener {
    /**
     * Marks the connection so that no new streams start on it.
     */
    void markNoNewStreams();

    void onFailure(Call call, IOException e);
}
