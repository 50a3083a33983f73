package app.imaging;

/**
 * Builds on a message. It starts on the shared default instance and copies it before the first
 * write, so that the default instance never changes.
 */
public abstract class MessageBuilder {
    public final ProtoMessage defaultInstance;
    public ProtoMessage instance;

    protected MessageBuilder(ProtoMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance;
    }

    /**
     * Call before every write; without it the first write would change the default instance every
     * builder starts from. Later calls find a copy and do nothing.
     */
    protected final void ensureMutable() {
        if (this.instance == this.defaultInstance) {
            this.instance = this.defaultInstance.mutableCopy();
        }
    }
}
