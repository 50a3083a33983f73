/*
 * Holds what an HTTP/1.1 exchange needs: the client, the pooled connection, and the okio buffered
 * source and sink on that connection's socket. All four are fixed at construction.
 */
package app.imaging;

import okio.BufferedSink;
import okio.BufferedSource;

/**
 * An HTTP/1.1 exchange on a connection's socket streams.
 */
public final class Http1ExchangeCodec implements ExchangeCodec {
    public final OkHttpClient client;
    public final PooledConnection connection;
    public final BufferedSource source;
    public final BufferedSink sink;

    public Http1ExchangeCodec(OkHttpClient client, PooledConnection connection, BufferedSource source, BufferedSink sink) {
        this.client = client;
        this.connection = connection;
        this.source = source;
        this.sink = sink;
    }
}
