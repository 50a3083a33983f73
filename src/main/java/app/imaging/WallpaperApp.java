package app.imaging;

import android.app.Application;

/**
 * The app's Application: hands the app-wide pieces their context when the process starts.
 */
public final class WallpaperApp extends Application {
    public MeasurementClient measurement;

    @Override
    public void onCreate() {
        super.onCreate();
        // AppContext gets the application before anything else here is made, and onCreate runs
        // once per process.
        AppContext.getInstance().init(this);
        measurement = new MeasurementClient(this, SharedExecutors.DEFAULT);
    }
}
