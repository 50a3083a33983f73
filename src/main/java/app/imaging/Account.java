/*
 * Holds an account's id, readable as a public field or through getId.
 */
package app.imaging;

public final class Account {
    public final String id;

    public Account(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }
}
