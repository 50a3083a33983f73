package app.imaging;

import java.util.Collections;
import java.util.List;

public final class ProviderLists {
    /** The default providers: none. */
    public static final List DEFAULTS = Collections.emptyList();

    private ProviderLists() {
    }
}
