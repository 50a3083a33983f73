/*
 * Opens a session from the wrapped source on each call, through either the untyped provide or the
 * typed provideSession, and passes it through Preconditions.checkNotNull before returning it.
 */
package app.imaging;

public final class DataSourceProvider implements InstanceProvider {
    public final SessionSource delegate;

    public DataSourceProvider(SessionSource delegate) {
        this.delegate = delegate;
    }

    /**
     * No session is cached, so each call to either method opens another one.
     */
    @Override
    public final Object provide() {
        Session openSession = this.delegate.openSession();
        Preconditions.checkNotNull(openSession);
        return openSession;
    }

    public final Session provideSession() {
        Session session = this.delegate.openSession();
        Preconditions.checkNotNull(session);
        return session;
    }
}
