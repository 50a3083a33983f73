/*
 * Writes a stored version string into an Android Bundle under the key "omid_v"; writeTo casts its
 * argument to Bundle.
 */
package app.imaging;

import android.os.Bundle;

public final class OmidVersionWriter implements BundleParamWriter {
    public final String omidVersion;

    public OmidVersionWriter(String omidVersion) {
        this.omidVersion = omidVersion;
    }

    @Override
    public final void writeTo(Object bundle) {
        BundleUtils.putString((Bundle) bundle, "omid_v", this.omidVersion);
    }
}
