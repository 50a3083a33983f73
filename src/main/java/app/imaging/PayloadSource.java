package app.imaging;

/**
 * Gives the string a payload carries.
 */
public final class PayloadSource {
    public final String value;

    public PayloadSource(String value) {
        this.value = value;
    }

    /**
     * Returns the string it was made with, unchanged; it may be null.
     */
    public String getString() {
        return this.value;
    }
}
