package app.imaging;

/**
 * Points at one sentence of a text.
 */
public final class Record {
    /**
     * This is the sentence's position in the text, and RecordComparator orders by it.
     */
    public final int index;

    public Record(int index) {
        this.index = index;
    }

    public int index() {
        return this.index;
    }
}
