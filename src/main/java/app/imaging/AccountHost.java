package app.imaging;

/**
 * Holds the signed-in account and the store of its data.
 */
public final class AccountHost {
    public final AccountStore store;
    public final Account account;

    /**
     * Keeps the store and account as given; neither is checked for null.
     */
    public AccountHost(AccountStore store, Account account) {
        this.store = store;
        this.account = account;
    }

    public AccountStore getStore() {
        return this.store;
    }

    public Account getAccount() {
        return this.account;
    }
}
