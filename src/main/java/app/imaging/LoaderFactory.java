package app.imaging;

/**
 * Makes loaders and hands out the component's session; as a SessionSource it opens that session.
 */
public interface LoaderFactory extends SessionSource {
    Loader createLoader();

    Session getSession();

    /**
     * Opening a session hands back getSession's; no new session is made here.
     */
    @Override
    default Session openSession() {
        return getSession();
    }
}
