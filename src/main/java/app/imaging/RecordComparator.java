package app.imaging;

import java.util.Comparator;

/**
 * Orders records by the position of their sentence in the text.
 */
public final class RecordComparator implements Comparator<Record> {
    public final ShingleDigester digester;

    public RecordComparator(ShingleDigester digester) {
        this.digester = digester;
    }

    @Override
    public final int compare(Record first, Record second) {
        // Integer.compare avoids the overflow that subtracting indices could hit, and the order is
        // ascending.
        return Integer.compare(first.index(), second.index());
    }
}
