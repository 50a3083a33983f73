/*
 * Holds one pooled HTTP connection over a fixed route. It counts the calls it carries (allocations
 * against allocationLimit), whether it may take new streams, how often it has failed and when it
 * went idle. It is constructed around sockets and streams that are already open; touchIdle then
 * stamps the idle time and, for HTTP/2 protocols, startHttp2 builds and starts an Http2Connection
 * that reports back through onSettings and onStream. The pool decides reuse with isEligible and
 * hostMatches while holding this connection's lock, and must call isHealthy without it.
 * newExchangeCodec picks an HTTP/2 or HTTP/1 codec depending on whether multiplexing has started,
 * and onFailure turns call errors into noNewStreams and failureCount updates.
 */
package app.imaging;

import java.io.IOException;
import java.lang.ref.Reference;
import java.net.Proxy;
import java.net.Socket;
import java.net.SocketException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.CertificatePinner;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.internal.Util;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.http2.ConnectionShutdownException;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;
import okhttp3.internal.http2.Settings;
import okhttp3.internal.http2.StreamResetException;
import okhttp3.internal.tls.OkHostnameVerifier;
import okio.BufferedSink;
import okio.BufferedSource;

public final class PooledConnection extends Http2Connection.Listener implements ConnectionListener, ExchangeCodec.CodecFactory {
    /**
     * Set only by startHttp2. When non-null the connection is multiplexed, which selects the
     * HTTP/2 codec and the HTTP/2 health check.
     */
    public Http2Connection http2Connection;
    /**
     * Once true, isEligible rejects this connection for new calls; markNoNewStreams and onFailure
     * set it.
     */
    public boolean noNewStreams;
    public int failureCount;
    /**
     * When true, hostMatches accepts only the route's own host, even if the certificate would
     * cover another host.
     */
    public boolean coalescingDisabled;
    /**
     * onFailure records a failed route and bumps failureCount for connection-level errors only
     * while this is zero.
     */
    public int pendingAllocations;
    /**
     * The first REFUSED_STREAM reset is tolerated; from the second one on, onFailure retires the
     * connection.
     */
    public int refusedStreamCount;
    public final TaskRunner taskRunner;
    public final ConnectionPool connectionPool;
    public final Route route;
    public Socket rawSocket;
    public Socket socket;
    public Handshake handshake;
    public Protocol protocol;
    public BufferedSource source;
    public BufferedSink sink;
    public final int pingIntervalMillis;
    /**
     * Starts at 1, so an HTTP/1 connection carries one call at a time. startHttp2 raises it to the
     * default HTTP/2 stream limit and onSettings replaces it with the peer's value.
     */
    public int allocationLimit;
    public final List<Reference<Call>> allocations;
    /**
     * Stays Long.MAX_VALUE until touchIdle or setIdleAtNanos stamps a time. isHealthy subtracts it
     * from the current time to get the idle duration.
     */
    public long idleAtNanos;

    public PooledConnection(
            TaskRunner taskRunner,
            ConnectionPool connectionPool,
            Route route,
            Socket rawSocket,
            Socket socket,
            Handshake handshake,
            Protocol protocol,
            BufferedSource source,
            BufferedSink sink,
            int pingIntervalMillis) {
        super();
        NullChecks.checkNotNullParameter(taskRunner, "taskRunner");
        NullChecks.checkNotNullParameter(connectionPool, "connectionPool");
        NullChecks.checkNotNullParameter(route, "route");
        this.taskRunner = taskRunner;
        this.connectionPool = connectionPool;
        this.route = route;
        this.rawSocket = rawSocket;
        this.socket = socket;
        this.handshake = handshake;
        this.protocol = protocol;
        this.source = source;
        this.sink = sink;
        this.pingIntervalMillis = pingIntervalMillis;
        this.allocationLimit = 1;
        this.allocations = new ArrayList();
        this.idleAtNanos = Long.MAX_VALUE;
    }

    @Override
    public synchronized void onSettings(Http2Connection connection, Settings settings) {
        NullChecks.checkNotNullParameter(connection, "connection");
        NullChecks.checkNotNullParameter(settings, "settings");
        // The peer's max-concurrent-streams setting becomes the allocation cap. The method is
        // synchronized because isEligible reads the cap under the same lock.
        this.allocationLimit = settings.getMaxConcurrentStreams();
    }

    @Override
    public void onStream(Http2Stream stream) throws IOException {
        NullChecks.checkNotNullParameter(stream, "stream");
        // Streams opened by the peer are never accepted: each is closed at once with
        // REFUSED_STREAM.
        stream.close(ErrorCode.REFUSED_STREAM, null);
    }

    public final boolean certificateMatches(HttpUrl url, Handshake handshake) {
        // Only the first peer certificate is checked against the URL's host. An empty chain gives
        // false.
        List<Certificate> certificates = handshake.peerCertificates();
        return !certificates.isEmpty()
                && OkHostnameVerifier.INSTANCE.verify(url.host(), (X509Certificate) certificates.get(0));
    }

    @Override
    public synchronized void markNoNewStreams() {
        this.noNewStreams = true;
    }

    @Override
    public synchronized void onFailure(Call call, IOException e) {
        NullChecks.checkNotNullParameter(call, "call");
        // Stream resets are judged by their error code; any other error affects the connection
        // only when it is HTTP/1 or the HTTP/2 connection has shut down.
        if (e instanceof StreamResetException) {
            if (((StreamResetException) e).errorCode == ErrorCode.REFUSED_STREAM) {
                // Pre-increment means the first refusal leaves the count at 1 and changes nothing;
                // the second makes it 2, which retires the connection.
                if (++this.refusedStreamCount > 1) {
                    this.noNewStreams = true;
                    this.failureCount++;
                }
            } else if (((StreamResetException) e).errorCode != ErrorCode.CANCEL
                    || !call.isCanceled()) {
                // Any reset except CANCEL on a call that really was canceled retires the
                // connection and counts as a failure.
                this.noNewStreams = true;
                this.failureCount++;
            }
        } else if (!isMultiplexed() || (e instanceof ConnectionShutdownException)) {
            // The connection always stops taking new streams here, but the route is blamed and
            // failureCount raised only when no allocation is pending, and the route only when e is
            // non-null.
            this.noNewStreams = true;
            if (this.pendingAllocations == 0) {
                if (e != null) {
                    trackFailedRoute(call.client(), getRoute(), e);
                }
                this.failureCount++;
            }
        }
    }

    /**
     * For a proxied route, the address's ProxySelector is told through connectFailed that the
     * proxy connection failed; every failed route, direct or not, is recorded in the client's
     * route database.
     */
    public final void trackFailedRoute(OkHttpClient client, Route failedRoute, IOException failure) {
        NullChecks.checkNotNullParameter(client, "client");
        NullChecks.checkNotNullParameter(failedRoute, "failedRoute");
        NullChecks.checkNotNullParameter(failure, "failure");
        if (failedRoute.proxy().type() != Proxy.Type.DIRECT) {
            Address address = failedRoute.address();
            address.proxySelector().connectFailed(
                    address.url().uri(), failedRoute.proxy().address(), failure);
        }
        client.routeDatabase().failed(failedRoute);
    }

    /**
     * Synchronized because onFailure reads this counter under the same lock.
     */
    public final synchronized void incrementPending() {
        this.pendingAllocations++;
    }

    /**
     * Decides whether a call for address may reuse this connection. The caller must hold this
     * connection's lock, which is asserted when assertions are enabled.
     */
    public final boolean isEligible(Address address, List<Route> routes) throws NoSuchAlgorithmException {
        NullChecks.checkNotNullParameter(address, "address");
        if (Util.assertionsEnabled && !Thread.holdsLock(this)) {
            throw new AssertionError("Thread " + Thread.currentThread().getName() + " MUST hold lock on " + this);
        }
        // A full or retired connection is rejected first; for example, allocationLimit 1 with one
        // allocation gives 1 >= 1, so the answer is false.
        if (this.allocations.size() >= this.allocationLimit || this.noNewStreams) {
            return false;
        }
        // Every part of the address except the host must match before the host is compared.
        if (!getRoute().address().equalsNonHost(address)) {
            return false;
        }
        // Same host means plain reuse; everything after this point decides whether a different
        // host may be coalesced.
        if (NullChecks.areEqual(address.url().host(), getPrimaryRoute().address().url().host())) {
            return true;
        }
        // Coalescing needs all of these: HTTP/2, a candidate route list that overlaps this route,
        // the default hostname verifier, and this connection's certificate covering the new host.
        if (this.http2Connection == null || routes == null || !routesOverlap(routes)
                || address.hostnameVerifier() != OkHostnameVerifier.INSTANCE || !hostMatches(address.url())) {
            return false;
        }
        try {
            CertificatePinner certificatePinner = address.certificatePinner();
            NullChecks.checkNotNull(certificatePinner);
            String host = address.url().host();
            Handshake handshake = getHandshake();
            NullChecks.checkNotNull(handshake);
            // Pins for the new host are checked against this connection's peer certificates; a pin
            // failure surfaces as SSLPeerUnverifiedException and makes the answer false.
            certificatePinner.check(host, handshake.peerCertificates());
            return true;
        } catch (SSLPeerUnverifiedException unused) {
            return false;
        }
    }

    /**
     * Must be called without this connection's lock, which is asserted when assertions are
     * enabled. Closed or half-shut sockets fail at once, and HTTP/2 delegates to the
     * Http2Connection.
     */
    public final boolean isHealthy(boolean doExtensiveChecks) {
        if (Util.assertionsEnabled && Thread.holdsLock(this)) {
            throw new AssertionError("Thread " + Thread.currentThread().getName() + " MUST NOT hold lock on " + this);
        }
        long nanoTime = System.nanoTime();
        Socket rawSocket = this.rawSocket;
        NullChecks.checkNotNull(rawSocket);
        Socket socket = this.socket;
        NullChecks.checkNotNull(socket);
        BufferedSource source = this.source;
        NullChecks.checkNotNull(source);
        if (rawSocket.isClosed() || socket.isClosed() || socket.isInputShutdown() || socket.isOutputShutdown()) {
            return false;
        }
        Http2Connection http2Connection = this.http2Connection;
        if (http2Connection != null) {
            return http2Connection.isHealthy(nanoTime);
        }
        long idleDurationNs;
        // idleAtNanos is read under the lock because touchIdle and setIdleAtNanos write it.
        synchronized (this) {
            idleDurationNs = nanoTime - this.idleAtNanos;
        }
        // The socket is only probed after it has been idle for at least 10 seconds.
        if (idleDurationNs >= 10000000000L && doExtensiveChecks) {
            // For example, after 12 seconds idle with doExtensiveChecks false, the method returns
            // true without probing; only with both conditions met is the socket probed.
            return Util.isHealthy(socket, source);
        }
        return true;
    }

    /**
     * The HTTP/2 codec needs no socket timeouts because startHttp2 cleared them. HTTP/1 applies
     * the chain's read timeout to both the socket and the source, and its write timeout to the
     * sink.
     */
    public final ExchangeCodec newExchangeCodec(OkHttpClient client, RealInterceptorChain chain) throws SocketException {
        NullChecks.checkNotNullParameter(client, "client");
        NullChecks.checkNotNullParameter(chain, "chain");
        Socket socket = this.socket;
        NullChecks.checkNotNull(socket);
        BufferedSource source = this.source;
        NullChecks.checkNotNull(source);
        BufferedSink sink = this.sink;
        NullChecks.checkNotNull(sink);
        Http2Connection http2Connection = this.http2Connection;
        if (http2Connection != null) {
            return new Http2ExchangeCodec(client, this, chain, http2Connection);
        }
        socket.setSoTimeout(chain.readTimeoutMillis());
        source.timeout().timeout(chain.readTimeoutMillis(), TimeUnit.MILLISECONDS);
        sink.timeout().timeout(chain.writeTimeoutMillis(), TimeUnit.MILLISECONDS);
        return new Http1ExchangeCodec(client, this, source, sink);
    }

    public final synchronized void disableCoalescing() {
        this.coalescingDisabled = true;
    }

    /**
     * Returns true only if some candidate and this route both connect directly, with no proxy, to
     * the same socket address; proxied routes never overlap.
     */
    public final boolean routesOverlap(List<Route> candidates) {
        for (Route route : candidates) {
            if (route.proxy().type() == Proxy.Type.DIRECT
                    && getRoute().proxy().type() == Proxy.Type.DIRECT
                    && NullChecks.areEqual(getRoute().socketAddress(), route.socketAddress())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Connection{").append(getRoute().address().url().host()).append(':');
        sb.append(getRoute().address().url().port()).append(", proxy=");
        sb.append(getRoute().proxy()).append(" hostAddress=");
        sb.append(getRoute().socketAddress()).append(" cipherSuite=");
        Handshake handshake = this.handshake;
        Object cipherSuite = handshake != null ? handshake.cipherSuite() : null;
        // "none" is printed when there is no handshake or it has no cipher suite.
        sb.append(cipherSuite != null ? cipherSuite : "none").append(" protocol=");
        sb.append(this.protocol).append('}');
        return sb.toString();
    }

    /**
     * Needs socket, source and sink already set, since startHttp2 checks them before use.
     */
    public final void touchIdle() throws IOException {
        this.idleAtNanos = System.nanoTime();
        if (this.protocol == Protocol.HTTP_2 || this.protocol == Protocol.H2_PRIOR_KNOWLEDGE) {
            startHttp2();
        }
    }

    public final void startHttp2() throws IOException {
        Socket socket = this.socket;
        NullChecks.checkNotNull(socket);
        BufferedSource source = this.source;
        NullChecks.checkNotNull(source);
        BufferedSink sink = this.sink;
        NullChecks.checkNotNull(sink);
        // The HTTP/2 reader keeps blocking on this socket between frames, so the read timeout is
        // set to zero, meaning no timeout.
        socket.setSoTimeout(0);
        Http2Connection http2Connection = new Http2Connection.Builder(true, this.taskRunner)
                .socket(socket, getRoute().address().url().host(), source, sink)
                .listener(this)
                .pingIntervalMillis(this.pingIntervalMillis)
                .build();
        this.http2Connection = http2Connection;
        // The default settings' stream limit applies until the peer's SETTINGS frame reaches
        // onSettings.
        this.allocationLimit = Http2Connection.Companion.getDEFAULT_SETTINGS().getMaxConcurrentStreams();
        http2Connection.start(true, this.taskRunner);
    }

    /**
     * The caller must hold this connection's lock. Ports must match exactly; a different host is
     * accepted only when coalescing is still allowed, a handshake exists, and its first
     * certificate verifies for that host.
     */
    public final boolean hostMatches(HttpUrl url) {
        if (Util.assertionsEnabled && !Thread.holdsLock(this)) {
            throw new AssertionError("Thread " + Thread.currentThread().getName() + " MUST hold lock on " + this);
        }
        HttpUrl routeUrl = getRoute().address().url();
        if (url.port() != routeUrl.port()) {
            return false;
        }
        if (NullChecks.areEqual(url.host(), routeUrl.host())) {
            return true;
        }
        if (this.coalescingDisabled || this.handshake == null) {
            return false;
        }
        Handshake handshake = this.handshake;
        NullChecks.checkNotNull(handshake);
        return certificateMatches(url, handshake);
    }

    @Override
    public void cancel() {
        Socket socket = this.rawSocket;
        if (socket != null) {
            Util.closeQuietly(socket);
        }
    }

    @Override
    public Route getRoute() {
        return this.route;
    }

    public final List<Reference<Call>> getAllocations() {
        return this.allocations;
    }

    public final long getIdleAtNanos() {
        return this.idleAtNanos;
    }

    public final boolean isNoNewStreams() {
        return this.noNewStreams;
    }

    public final int getFailureCount() {
        return this.failureCount;
    }

    public Handshake getHandshake() {
        return this.handshake;
    }

    public final boolean isMultiplexed() {
        return this.http2Connection != null;
    }

    /**
     * The primary route is the same route this connection was built for.
     */
    public Route getPrimaryRoute() {
        return getRoute();
    }

    public final void setIdleAtNanos(long idleAtNanos) {
        this.idleAtNanos = idleAtNanos;
    }

    public final void setNoNewStreams(boolean noNewStreams) {
        this.noNewStreams = noNewStreams;
    }

    public Socket getSocket() {
        Socket socket = this.socket;
        NullChecks.checkNotNull(socket);
        return socket;
    }
}
