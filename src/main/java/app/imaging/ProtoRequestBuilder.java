/*
 * Builder around a message instance created by n2.N(). Each setter first calls ensureMutable, then
 * passes the instance and the value to a static n2 method, and returns this, so calls can be
 * chained.
 */
package app.imaging;

public final class ProtoRequestBuilder extends MessageBuilder implements MessageView {
    public ProtoRequestBuilder() {
        // The superclass keeps this new instance as instance, which each setter casts back to n2.
        super(com.google.android.gms.internal.ads.n2.N());
    }

    public final ProtoRequestBuilder setRequestProto(com.google.android.gms.internal.ads.l2 adRequestProto) {
        ensureMutable();
        com.google.android.gms.internal.ads.n2.T((com.google.android.gms.internal.ads.n2) instance, adRequestProto);
        return this;
    }

    public final ProtoRequestBuilder setRequestInfo(RequestInfo requestInfo) {
        ensureMutable();
        com.google.android.gms.internal.ads.n2.U((com.google.android.gms.internal.ads.n2) instance, requestInfo);
        return this;
    }

    public final ProtoRequestBuilder setFlags(int flags) {
        ensureMutable();
        com.google.android.gms.internal.ads.n2.S((com.google.android.gms.internal.ads.n2) instance, flags);
        return this;
    }
}
