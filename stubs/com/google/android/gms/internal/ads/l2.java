// Stand-in for the ads SDK's internal ad request proto (obfuscated name kept). It holds nothing
// of its own here; a request message only refers to it.
package com.google.android.gms.internal.ads;

public final class l2 {
}
