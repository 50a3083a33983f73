/*
 * Describes a call target: its URL plus the proxy selector, hostname verifier and certificate
 * pinner that a connection uses. Every field is public and final, and each has an accessor.
 * equalsNonHost compares two addresses on everything except the URL's host.
 */
package app.imaging;

import java.net.ProxySelector;

import javax.net.ssl.HostnameVerifier;

import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;

/**
 * A server that calls are made to, with what a connection needs to reach and trust it.
 */
public final class Address {
    public final HttpUrl url;
    public final ProxySelector proxySelector;
    public final HostnameVerifier hostnameVerifier;
    public final CertificatePinner certificatePinner;

    public Address(HttpUrl url, ProxySelector proxySelector, HostnameVerifier hostnameVerifier,
            CertificatePinner certificatePinner) {
        this.url = url;
        this.proxySelector = proxySelector;
        this.hostnameVerifier = hostnameVerifier;
        this.certificatePinner = certificatePinner;
    }

    public HttpUrl url() {
        return this.url;
    }

    public ProxySelector proxySelector() {
        return this.proxySelector;
    }

    public HostnameVerifier hostnameVerifier() {
        return this.hostnameVerifier;
    }

    public CertificatePinner certificatePinner() {
        return this.certificatePinner;
    }

    /**
     * True when everything but the host is equal.
     */
    public boolean equalsNonHost(Address that) {
        // Only the URL's scheme and port are compared, so path and query differences are ignored
        // as well. The other three parts go through NullChecks.areEqual, where two nulls match and
        // otherwise equals decides. For example, two https addresses on port 443 with the same
        // selector, verifier and pinner match even when their hosts differ.
        return NullChecks.areEqual(this.url.scheme(), that.url.scheme())
                && this.url.port() == that.url.port()
                && NullChecks.areEqual(this.proxySelector, that.proxySelector)
                && NullChecks.areEqual(this.hostnameVerifier, that.hostnameVerifier)
                && NullChecks.areEqual(this.certificatePinner, that.certificatePinner);
    }
}
