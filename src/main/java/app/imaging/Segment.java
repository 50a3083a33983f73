package app.imaging;

/**
 * A segment of a buffer.
 *
 * Each segment in a buffer is a circularly-linked list node referencing the following and
 * preceding segments in the buffer.
 *
 * Only the owner segment may be written to, appending data at `limit` and beyond.
 */
public final class Segment {
    public boolean shared;
    public Segment prev;
    public Segment next;
    public boolean owner;

    public final byte[] data;
    public int pos;
    public int limit;

    public static final int SIZE = 8192;
    // Splits of at least this many bytes share the data instead of copying it.
    private static final int SEGMENTING_THRESHOLD = 1024;

    public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        NullChecks.checkNotNullParameter(data, "data");

        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    public Segment() {
        this.data = new byte[SIZE];
        this.pos = 0;
        this.limit = 0;
        this.shared = false;
        this.owner = true;
    }

    public final void compact() {
        // prev == this means this is the only segment in its ring, with nothing to merge into.
        if (prev == this) {
            throw new IllegalStateException("cannot compact");
        }
        NullChecks.checkNotNull(prev);

        // Bytes may only be moved into a segment that owns its data.
        if (!prev.owner) {
            return;
        }

        int byteCount = limit - pos;
        int availableByteCount = SIZE - prev.limit;
        // Space before prev's pos can only be reused if its data isn't shared
        int prevPos = prev.shared
            ? 0
            : prev.pos;

        // Example: 3000 bytes, prev.limit 6000, unshared prev.pos 1000 gives 2192 + 1000 = 3192,
        // so it fits after writeTo shifts prev.
        if (byteCount > (availableByteCount + prevPos)) {
            return;
        }
        writeTo(prev, byteCount);
        unlink();

        // This segment is detached and back in the pool; callers must not use it after compact.
        SegmentPool.recycle(this);
    }

    public final Segment unlink() {
        // Null when this was the only segment in the ring.
        Segment result = (next == this) ? null : next;

        NullChecks.checkNotNull(prev);
        prev.next = next;
        NullChecks.checkNotNull(next);
        next.prev = prev;

        next = null;
        prev = null;

        return result;
    }

    public final Segment push(Segment segment) {
        NullChecks.checkNotNullParameter(segment, "segment");

        segment.prev = this;
        // this.next must be read here before it is overwritten below.
        segment.next = this.next;
        NullChecks.checkNotNull(this.next);
        this.next.prev = segment;
        this.next = segment;

        return segment;
    }

    /**
     * Both segments end up shared, so writeTo refuses to shift either one's bytes.
     */
    public final Segment shareCopy() {
        // Share the content with the copy.
        this.shared = true;

        // Copy 'data', 'pos' and 'limit'. The copy is not the owner.
        return new Segment(this.data, this.pos, this.limit, true, false);
    }

    public final Segment split(int byteCount) {
        // byteCount must be between 1 and the readable bytes, inclusive.
        boolean isValidByteCount = (byteCount > 0) &&
                        (byteCount <= (limit - this.pos));
        if (!isValidByteCount) {
            throw new IllegalArgumentException("byteCount out of range");
        }

        Segment prefix;

        // We have two competing goals here:
        //  * avoid copying data in the body (it's really expensive).
        //  * avoid wasting memory by moving elements between pages.

        if (byteCount >= SEGMENTING_THRESHOLD) {
            // Share only the body with the returned segment.
            // Cost: one new segment (cheap).
            // Cost: body data is shared (copy on write).
            prefix = this.shareCopy();
        } else {
            // Copy the data to the returned segment.
            // Cost: new segment + copying data.
            prefix = SegmentPool.take();

            ByteArrays.copy(
                data,
                prefix.data,
                0,
                pos,
                pos + byteCount
            );
        }

        // Example with sharing: pos 100, byteCount 2000 gives a prefix covering 100..2100, and
        // this.pos becomes 2100.
        prefix.limit = prefix.pos + byteCount;
        this.pos = this.pos + byteCount;

        NullChecks.checkNotNull(this.prev);
        // Inserting before this keeps the prefix's bytes ahead of the remainder in ring order.
        this.prev.push(prefix);

        return prefix;
    }

    public final void writeTo(
        Segment sink,
        int byteCount
    ) {
        NullChecks.checkNotNullParameter(sink, "sink");
        if (!sink.owner)
            throw new IllegalStateException("only owner can write");

        // Example: sink.pos 5000, limit 8000, byteCount 1000 overflows 8192; 4000 bytes fit after
        // shifting, leaving limit 3000 and pos 0.
        if ((sink.limit + byteCount) > SIZE) {
            // We can't fit 'byteCount' bytes at the sink's current position. Shift sink first.
            if (sink.shared)
                throw new IllegalArgumentException();

            if (((sink.limit + byteCount) - sink.pos) > SIZE)
                throw new IllegalArgumentException();  // Total bytes can't fit in one segment.

            ByteArrays.copy(sink.data, sink.data, 0, sink.pos, sink.limit);
            sink.limit -= sink.pos;
            sink.pos = 0;
        }

        ByteArrays.copy(
            this.data,
            sink.data,
            sink.limit,
            this.pos,
            this.pos + byteCount
        );

        sink.limit = sink.limit + byteCount;
        this.pos = this.pos + byteCount;
    }
}
