package app.imaging;

/**
 * A message that a builder can copy before writing to it.
 */
public interface ProtoMessage {
    /**
     * Gives an instance a builder can write to without changing this one.
     */
    ProtoMessage mutableCopy();
}
