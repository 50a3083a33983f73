package app.imaging;

/**
 * The result service of an account host.
 */
public final class ResultServiceImpl implements ResultService {
    /**
     * The host it answers for, fixed at construction.
     */
    public final AccountHost host;

    public ResultServiceImpl(AccountHost host) {
        this.host = host;
    }
}
