package app.imaging;

import java.net.InetSocketAddress;
import java.net.Proxy;

/**
 * The way a connection reaches an address: directly or through a proxy, to one socket address.
 */
public final class Route {
    /**
     * One address can have several routes, which differ in proxy or socket address.
     */
    public final Address address;
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    public Route(Address address, Proxy proxy, InetSocketAddress socketAddress) {
        this.address = address;
        this.proxy = proxy;
        // All three are fixed at construction, so a route never changes once made.
        this.socketAddress = socketAddress;
    }

    public Address address() {
        return this.address;
    }

    public Proxy proxy() {
        return this.proxy;
    }

    public InetSocketAddress socketAddress() {
        return this.socketAddress;
    }
}
