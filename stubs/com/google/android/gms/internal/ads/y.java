// Stand-in for the ads SDK's internal ad event class (obfuscated name kept): the ad data that
// listener events carry. It holds nothing of its own here.
package com.google.android.gms.internal.ads;

public final class y {
}
