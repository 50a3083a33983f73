package app.imaging;

import android.content.Context;

/**
 * Holds the application context, which the app hands it when it starts.
 */
public final class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    public Context context;

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Keeps the application context, not the one passed in, so an activity passed here is not
        // held. Before init, getContext returns null.
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return this.context;
    }
}
