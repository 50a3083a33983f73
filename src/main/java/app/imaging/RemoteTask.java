package app.imaging;

/**
 * A task that a measurement client runs against its service. Its token is the time it was made.
 */
public abstract class RemoteTask implements Runnable {
    public final MeasurementClient client;
    public final long token;
    public final boolean reportErrors;

    protected RemoteTask(MeasurementClient client, boolean reportErrors) {
        this.client = client;
        // The token is the creation time in milliseconds, so two tasks made in the same
        // millisecond share it.
        this.token = System.currentTimeMillis();
        this.reportErrors = reportErrors;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (RuntimeException e) {
            if (this.reportErrors) {
                Logger.error("Measurement task failed", e);
            }
        }
    }
}
