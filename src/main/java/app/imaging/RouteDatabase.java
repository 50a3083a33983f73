package app.imaging;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The routes that failed, so that new connections can try others first.
 */
public final class RouteDatabase {
    public final Set<Route> failedRoutes = new LinkedHashSet<>();

    public synchronized void failed(Route route) {
        // Synchronized so that concurrent reports don't interleave, and the set keeps the order in
        // which routes first failed.
        this.failedRoutes.add(route);
    }
}
