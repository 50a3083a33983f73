package app.imaging;

import java.util.Map;

/**
 * Data stored per account id.
 */
public final class AccountStore {
    /**
     * The map is kept as given, not copied, so changes to it show in fetches.
     */
    public final Map<String, Object> data;

    public AccountStore(Map<String, Object> data) {
        this.data = data;
    }

    /**
     * What the store holds for the account, or null when it holds nothing.
     */
    public Object fetch(String accountId, FetchMode mode) {
        return this.data.get(accountId);
    }
}
