package app.imaging;

/**
 * The client that calls are made with; it remembers the routes that failed.
 */
public final class OkHttpClient {
    /**
     * One route database per client, so failed routes are not shared between clients.
     */
    public final RouteDatabase routeDatabase = new RouteDatabase();

    public RouteDatabase routeDatabase() {
        return this.routeDatabase;
    }
}
