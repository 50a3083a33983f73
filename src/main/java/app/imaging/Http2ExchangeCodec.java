/*
 * Holds what an HTTP/2 exchange needs: the client, the pooled connection, the call's interceptor
 * chain, and the okhttp Http2Connection that carries its stream. All four are fixed at
 * construction and never reassigned.
 */
package app.imaging;

import okhttp3.internal.http2.Http2Connection;

/**
 * An HTTP/2 exchange on one stream of a connection's HTTP/2 session.
 */
public final class Http2ExchangeCodec implements ExchangeCodec {
    public final OkHttpClient client;
    public final PooledConnection connection;
    public final RealInterceptorChain chain;
    public final Http2Connection http2Connection;

    public Http2ExchangeCodec(OkHttpClient client, PooledConnection connection, RealInterceptorChain chain,
            Http2Connection http2Connection) {
        this.client = client;
        this.connection = connection;
        this.chain = chain;
        this.http2Connection = http2Connection;
    }
}
