// Stand-in for the ads SDK's internal request message (obfuscated name kept): a message with a
// shared default instance and static setters for its three fields.
package com.google.android.gms.internal.ads;

import app.imaging.ProtoMessage;
import app.imaging.RequestInfo;

public final class n2 implements ProtoMessage {
    private static final n2 DEFAULT_INSTANCE = new n2();

    public l2 requestProto;
    public RequestInfo requestInfo;
    public int flags;

    /** The shared default instance. */
    public static n2 N() {
        return DEFAULT_INSTANCE;
    }

    public static void T(n2 message, l2 requestProto) {
        message.requestProto = requestProto;
    }

    public static void U(n2 message, RequestInfo requestInfo) {
        message.requestInfo = requestInfo;
    }

    public static void S(n2 message, int flags) {
        message.flags = flags;
    }

    @Override
    public n2 mutableCopy() {
        n2 copy = new n2();
        copy.requestProto = this.requestProto;
        copy.requestInfo = this.requestInfo;
        copy.flags = this.flags;
        return copy;
    }
}
