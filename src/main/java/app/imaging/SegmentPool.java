package app.imaging;

/**
 * A pool of unused segments, so that buffers don't allocate a new array for every segment. Holds
 * at most MAX_SIZE bytes; shared segments are never pooled, since their data may still be read.
 */
public final class SegmentPool {
    public static final int MAX_SIZE = 64 * 1024;

    private static Segment next;
    private static int byteCount;

    private SegmentPool() {
    }

    public static synchronized Segment take() {
        Segment result = next;
        if (result == null) {
            return new Segment();
        }
        // Unlink the head and clear its next pointer so the caller gets a detached segment.
        next = result.next;
        result.next = null;
        byteCount -= Segment.SIZE;
        return result;
    }

    public static void recycle(Segment segment) {
        // Only detached segments may be pooled, and a linked one throws IllegalArgumentException.
        if (segment.next != null || segment.prev != null) {
            throw new IllegalArgumentException();
        }
        if (segment.shared) {
            return;
        }
        synchronized (SegmentPool.class) {
            // Past the 65536-byte cap, a segment is dropped and left to the garbage collector.
            if (byteCount + Segment.SIZE > MAX_SIZE) {
                return;
            }
            byteCount += Segment.SIZE;
            segment.next = next;
            // pos and limit are reset so that a taken segment starts empty.
            segment.pos = 0;
            segment.limit = 0;
            next = segment;
        }
    }
}
