package app.imaging;

/**
 * A request from the page, answered under its id.
 */
public final class Request {
    /**
     * The answer must carry this id back so the page can match it to the request.
     */
    public final String id;

    public Request(String id) {
        this.id = id;
    }
}
