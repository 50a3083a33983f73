/*
 * Drives PooledConnection over real loopback sockets with a handshake built in memory. The
 * certificate names a.test, b.test and c.test, and the pinner holds a pin for c.test that the
 * certificate does not match. Each connect call opens a client socket and accepts its server end
 * into accepted; the tests close that end or run an HTTP/2 peer on it. The tests cover connection
 * reuse and coalescing, health checks, codec timeouts, HTTP/2 settings and refused peer streams,
 * failure tracking, cancel and toString.
 */
package app.imaging;

import static org.junit.Assert.*;

import java.io.IOException;
import java.net.*;
import java.util.*;
import java.util.concurrent.TimeUnit;

import okhttp3.*;
import okhttp3.internal.concurrent.TaskRunner;
import okhttp3.internal.http2.*;
import okhttp3.internal.tls.OkHostnameVerifier;
import okhttp3.tls.HeldCertificate;
import okio.Okio;

import org.junit.Test;

public class PooledConnectionTest {
    /**
     * Bound to loopback on a free port, with a backlog of 5, so a client connect completes before
     * accept is called.
     */
    private final ServerSocket server;
    /**
     * Server end of the most recent connect; each connect call replaces it.
     */
    private Socket accepted;
    /**
     * d.test is deliberately absent, so it can never be coalesced.
     */
    private final HeldCertificate cert = new HeldCertificate.Builder().addSubjectAlternativeName("a.test")
            .addSubjectAlternativeName("b.test").addSubjectAlternativeName("c.test").build();
    private final CertificatePinner pinner = new CertificatePinner.Builder() // a wrong pin for c.test
            .add("c.test", "sha256/AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA=").build();

    public PooledConnectionTest() throws IOException {
        server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
    }

    private Address address(String host) {
        // All addresses share the server's port, default proxy selector, hostname verifier and
        // pinner; they differ only in host.
        return new Address(new HttpUrl.Builder().scheme("https").host(host).port(server.getLocalPort()).build(),
                ProxySelector.getDefault(), OkHostnameVerifier.INSTANCE, pinner);
    }

    private Route route() {
        // A direct route to the server's real address; it also serves as the overlapping-route
        // list for coalescing checks.
        return new Route(address("a.test"), Proxy.NO_PROXY, (InetSocketAddress) server.getLocalSocketAddress());
    }

    private PooledConnection connect(Protocol protocol) throws IOException {
        return connect(protocol, route());
    }

    private PooledConnection connect(Protocol protocol, Route route) throws IOException {
        Socket socket = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort());
        accepted = server.accept();
        // No TLS runs on the wire; the handshake is built in memory and reports cert as the only
        // peer certificate.
        Handshake handshake = Handshake.get(TlsVersion.TLS_1_3, CipherSuite.TLS_AES_128_GCM_SHA256,
                List.of(cert.certificate()), List.of());
        // rawSocket is a fresh, unconnected Socket, while socket is the live loopback client that
        // carries the buffered source and sink.
        return new PooledConnection(TaskRunner.INSTANCE, new ConnectionPool(), route, new Socket(), socket, handshake,
                protocol, Okio.buffer(Okio.source(socket)), Okio.buffer(Okio.sink(socket)), 0);
    }

    @Test
    public void eligibilityFollowsHostRouteCertificateAndPinner() throws Exception {
        PooledConnection http1 = connect(Protocol.HTTP_1_1);
        List<Route> overlapping = List.of(route());
        synchronized (http1) {
            assertTrue(http1.isEligible(address("a.test"), null));
            // An HTTP/1.1 connection takes only its own host, even with an overlapping route; the
            // same request succeeds on HTTP/2 below.
            assertFalse(http1.isEligible(address("b.test"), overlapping));
            http1.allocations.add(null);
            // One allocation already makes the HTTP/1.1 connection ineligible.
            assertFalse(http1.isEligible(address("a.test"), null));
        }
        PooledConnection h2 = connect(Protocol.H2_PRIOR_KNOWLEDGE);
        h2.touchIdle();
        synchronized (h2) {
            // b.test is covered by the certificate and reached over the same route, so the HTTP/2
            // connection can be shared.
            assertTrue(h2.isEligible(address("b.test"), overlapping));
            // d.test is not in the certificate.
            assertFalse(h2.isEligible(address("d.test"), overlapping));
            // An empty route list has no overlap with this connection's route.
            assertFalse(h2.isEligible(address("b.test"), List.of()));
            // The certificate covers c.test, but the wrong pin blocks coalescing.
            assertFalse(h2.isEligible(address("c.test"), overlapping));
            h2.noNewStreams = true;
            // noNewStreams blocks even the connection's own host.
            assertFalse(h2.isEligible(address("a.test"), null));
        }
    }

    @Test
    public void healthSeesClosedAndHalfShutSocketsAndProbesWhenIdle() throws Exception {
        PooledConnection connection = connect(Protocol.HTTP_1_1);
        assertTrue(connection.isHealthy(true));
        // Marks the connection idle for 11 s, long enough that an extensive check probes the
        // socket.
        connection.idleAtNanos = System.nanoTime() - TimeUnit.SECONDS.toNanos(11);
        accepted.close();
        // The quick check does not notice the peer closing.
        assertTrue(connection.isHealthy(false));
        // The extensive probe does notice it.
        assertFalse(connection.isHealthy(true));
        connection.socket.shutdownOutput();
        // With its own output shut, the socket fails even the quick check.
        assertFalse(connection.isHealthy(false));
    }

    @Test
    public void codecUsesChainTimeoutsOnHttp1AndStreamsOnHttp2() throws Exception {
        PooledConnection http1 = connect(Protocol.HTTP_1_1);
        Http1ExchangeCodec codec = (Http1ExchangeCodec) http1.newExchangeCodec(new OkHttpClient(),
                new RealInterceptorChain(1000, 2000, 3000));
        // The chain's second value, 2000, becomes the socket read timeout and the source timeout;
        // the third, 3000, becomes the sink timeout.
        assertEquals(2000, http1.socket.getSoTimeout());
        assertEquals(TimeUnit.MILLISECONDS.toNanos(2000), codec.source.timeout().timeoutNanos());
        assertEquals(TimeUnit.MILLISECONDS.toNanos(3000), codec.sink.timeout().timeoutNanos());
        PooledConnection h2 = connect(Protocol.H2_PRIOR_KNOWLEDGE);
        h2.touchIdle();
        assertTrue(h2.newExchangeCodec(new OkHttpClient(), new RealInterceptorChain(1, 2, 3)) instanceof Http2ExchangeCodec);
    }

    @Test
    public void http2TakesPeerSettingsAndRefusesPeerStreams() throws Exception {
        PooledConnection connection = connect(Protocol.H2_PRIOR_KNOWLEDGE);
        connection.touchIdle();
        assertTrue(connection.isMultiplexed());
        Http2Connection peer = new Http2Connection.Builder(false, TaskRunner.INSTANCE)
                .socket(accepted, "peer", Okio.buffer(Okio.source(accepted)), Okio.buffer(Okio.sink(accepted)))
                .listener(Http2Connection.Listener.REFUSE_INCOMING_STREAMS).build();
        peer.start(true, TaskRunner.INSTANCE);
        peer.setSettings(new Settings().set(Settings.MAX_CONCURRENT_STREAMS, 7));
        // Polls for up to 200 × 10 ms = 2 s while the peer's SETTINGS frame is read on another
        // thread.
        for (int i = 0; i < 200 && connection.allocationLimit != 7; i++) {
            Thread.sleep(10);
        }
        // The peer's MAX_CONCURRENT_STREAMS of 7 becomes the allocation limit.
        assertEquals(7, connection.allocationLimit);
        // A client session hands the listener no peer stream of its own accord, so one is handed here.
        Http2Stream incoming = new Http2Stream(2, connection.http2Connection, false, false, Headers.of(":status", "200"));
        connection.onStream(incoming);
        // The connection refuses every stream the peer opens.
        assertEquals(ErrorCode.REFUSED_STREAM, incoming.getErrorCode$okhttp());
        // Refusing a stream does not make the connection unhealthy.
        assertTrue(connection.isHealthy(false));
    }

    @Test
    public void failuresMarkNoNewStreamsAndRecordRoutes() throws Exception {
        List<URI> told = new ArrayList<>();
        Proxy proxy = new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved("proxy.test", 8080));
        // The selector records each URI reported through connectFailed.
        Route proxied = new Route(new Address(HttpUrl.get("https://a.test/"), new ProxySelector() {
            public List<Proxy> select(URI uri) {
                return List.of(proxy);
            }

            public void connectFailed(URI uri, SocketAddress address, IOException e) {
                told.add(uri);
            }
        }, OkHostnameVerifier.INSTANCE, null), proxy, InetSocketAddress.createUnresolved("a.test", 443));
        PooledConnection connection = connect(Protocol.HTTP_1_1, proxied);
        OkHttpClient client = new OkHttpClient();
        Call call = new Call(client);
        connection.onFailure(call, new StreamResetException(ErrorCode.REFUSED_STREAM));
        // A single REFUSED_STREAM reset is tolerated.
        assertFalse(connection.noNewStreams);
        connection.onFailure(call, new StreamResetException(ErrorCode.REFUSED_STREAM));
        // A second REFUSED_STREAM reset stops new streams and counts as one failure.
        assertTrue(connection.noNewStreams);
        assertEquals(1, connection.failureCount);
        connection.noNewStreams = false;
        call.canceled = true;
        connection.onFailure(call, new StreamResetException(ErrorCode.CANCEL));
        // A CANCEL reset on a canceled call is not held against the connection.
        assertFalse(connection.noNewStreams);
        connection.onFailure(call, new IOException("reset"));
        // A plain IOException stops new streams and raises the count to 2.
        assertTrue(connection.noNewStreams);
        assertEquals(2, connection.failureCount);
        // Across the four failures the selector is told once, with the address URL.
        assertEquals(List.of(URI.create("https://a.test/")), told);
        // The proxied route is recorded in the client's failed-route database.
        assertTrue(client.routeDatabase().failedRoutes.contains(proxied));
    }

    @Test
    public void cancelClosesRawSocketAndToStringDescribes() throws Exception {
        PooledConnection connection = connect(Protocol.HTTP_1_1);
        // Expected form: host and port, proxy type, resolved host address, cipher suite and
        // protocol name.
        assertEquals("Connection{a.test:" + server.getLocalPort() + ", proxy=DIRECT hostAddress="
                + server.getLocalSocketAddress() + " cipherSuite=TLS_AES_128_GCM_SHA256 protocol=http/1.1}",
                connection.toString());
        connection.cancel();
        // cancel closes rawSocket, the fresh Socket passed in, not the loopback one.
        assertTrue(connection.rawSocket.isClosed());
    }
}
