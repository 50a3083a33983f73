package app.imaging;

/**
 * Wraps an object so that it can be handed across to a remote service.
 */
public final class ObjectWrappers {
    public final Object object;

    public ObjectWrappers(Object object) {
        this.object = object;
    }

    /**
     * Wraps the object as is; null is accepted and wrapped too.
     */
    public static ObjectWrappers wrap(Object object) {
        return new ObjectWrappers(object);
    }
}
