/*
 * Holds the connect, read and write timeouts in milliseconds, fixed at construction and read
 * through accessors of the same names.
 */
package app.imaging;

/**
 * The timeouts a call's chain runs with.
 */
public final class RealInterceptorChain {
    public final int connectTimeoutMillis;
    public final int readTimeoutMillis;
    public final int writeTimeoutMillis;

    /**
     * No range check: zero or negative values are stored as given.
     */
    public RealInterceptorChain(int connectTimeoutMillis, int readTimeoutMillis, int writeTimeoutMillis) {
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.writeTimeoutMillis = writeTimeoutMillis;
    }

    public int connectTimeoutMillis() {
        return this.connectTimeoutMillis;
    }

    public int readTimeoutMillis() {
        return this.readTimeoutMillis;
    }

    public int writeTimeoutMillis() {
        return this.writeTimeoutMillis;
    }
}
