/*
 * Declares nine abstract operations on message objects passed as plain Object. All behavior lives
 * in subclasses, so these signatures fix only the parameter and return types each implementation
 * must follow.
 */
package app.imaging;

public abstract class FieldSchema {
    public abstract int sizeOf(Object proto);
    public abstract int sizeOfUnknown(Object proto);
    public abstract Object getFieldValue(Object proto);
    public abstract Object getMessageDefault(Object proto);
    public abstract Object mergeFields(Object proto1, Object proto2);
    public abstract void putLongField(Object object, int fieldNumber, long value);
    public abstract void makeImmutable(Object proto);
    public abstract void copyField(Object dest, Object src);
    public abstract void writeFields(Object proto, FieldWriter writer);
}
