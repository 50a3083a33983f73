/*
 * Exercises Segment, a fixed-size byte buffer linked into a circular list, together with
 * SegmentPool. Each test builds rings by hand with ring() and then checks how split, compact,
 * writeTo, push, unlink and shareCopy move bytes between segments. They also check when segments
 * share one backing array instead of copying, and how the shared and owner flags decide whether
 * bytes may be moved or written.
 */
package app.imaging;

import static org.junit.Assert.*;

import org.junit.Test;

public class SegmentTest {

    /**
     * Makes a one-segment ring whose next and prev point to itself, and fills it with bytes 0, 1,
     * 2 and so on, so each byte's value tells its index.
     */
    private static Segment ring(int bytes) {
        Segment s = new Segment();
        s.next = s;
        s.prev = s;
        for (int i = 0; i < bytes; i++) {
            s.data[s.limit++] = (byte) i;
        }
        return s;
    }

    @Test
    public void splitSharesLargePrefixAndCopiesSmallOne() {
        Segment s = ring(3000);
        // A 2000-byte prefix of 3000 is shared, not copied: both segments use one array, the
        // prefix segment is not the owner, and it is linked just before s, which now starts at
        // 2000.
        Segment big = s.split(2000);
        assertSame(s.data, big.data);
        assertTrue(big.shared && s.shared && !big.owner);
        assertEquals(2000, big.limit);
        assertEquals(2000, s.pos);
        assertSame(big, s.prev);
        assertSame(s, big.prev);

        Segment t = ring(100);
        // A 10-byte prefix is copied into a new array instead, so t keeps sole use of its data;
        // index 9 holds 9 because ring() wrote each index's own value.
        Segment small = t.split(10);
        assertNotSame(t.data, small.data);
        assertEquals(9, small.data[9]);
        assertEquals(10, small.limit - small.pos);
        assertSame(small, t.prev);
        assertFalse(t.shared);
    }

    @Test
    public void compactMovesBytesIntoPrevAndRecyclesSegment() {
        Segment head = ring(0);
        head.pos = 1000;
        head.limit = 6000;
        Segment tail = head.push(new Segment());
        tail.limit = 3000;
        tail.data[0] = 42;
        tail.compact();
        // 3000 bytes fit after prev shifts its 5000 bytes down to 0.
        assertEquals(0, head.pos);
        assertEquals(8000, head.limit);
        assertEquals(42, head.data[5000]);
        assertSame(head, head.next);
        // The emptied tail goes back to the pool, so the next take returns that same object.
        assertSame(tail, SegmentPool.take());

        Segment shared = ring(0);
        shared.pos = 1000;
        shared.limit = 6000;
        shared.shared = true;
        Segment big = shared.push(new Segment());
        big.limit = 3000;
        // The byte counts are the same as in the first case, but prev is shared, so its bytes may
        // not be shifted and the tail stays in the ring.
        big.compact();
        assertEquals(6000, shared.limit);
        assertSame(big, shared.next);

        Segment notOwner = ring(0);
        notOwner.owner = false;
        Segment one = notOwner.push(new Segment());
        one.limit = 1;
        one.compact();
        assertSame(one, notOwner.next);

        // A lone segment is its own prev, which compact rejects.
        assertThrows(IllegalStateException.class, () -> ring(1).compact());
    }

    @Test
    public void writeToAppendsShiftingTheSinkAndRefusesWhatCannotFit() {
        Segment source = ring(1000);
        source.data[0] = 7;
        Segment sink = new Segment();
        sink.pos = 5000;
        sink.limit = 8000;
        // The sink's 3000 bytes sit at 5000 to 8000, so 1000 more fit only after they are shifted
        // to 0; source byte 0 lands at 3000 and source.pos advances by the count.
        source.writeTo(sink, 1000);
        assertEquals(0, sink.pos);
        assertEquals(4000, sink.limit);
        assertEquals(7, sink.data[3000]);
        assertEquals(1000, source.pos);

        Segment notOwner = new Segment(new byte[Segment.SIZE], 0, 0, false, false);
        // A sink that does not own its array is a state error, while a shared sink that would need
        // shifting, or a sink holding 7990 bytes plus 500 more, is an argument error.
        assertThrows(IllegalStateException.class, () -> ring(1).writeTo(notOwner, 1));
        Segment sharedSink = new Segment(new byte[Segment.SIZE], 1000, 8000, true, true);
        assertThrows(IllegalArgumentException.class, () -> ring(500).writeTo(sharedSink, 500));
        Segment full = new Segment(new byte[Segment.SIZE], 10, 8000, false, true);
        assertThrows(IllegalArgumentException.class, () -> ring(500).writeTo(full, 500));
    }

    @Test
    public void pushUnlinkAndShareCopyKeepRingAndOwnership() {
        Segment a = ring(10);
        Segment b = a.push(new Segment());
        Segment c = b.push(new Segment());
        assertSame(b, a.next);
        assertSame(c, b.next);
        assertSame(a, c.next);
        assertSame(c, b.unlink());
        assertSame(c, a.next);
        assertSame(a, c.prev);
        assertNull(b.next);
        assertNull(ring(0).unlink());

        Segment copy = a.shareCopy();
        assertTrue(a.shared && a.owner);
        assertTrue(copy.shared && !copy.owner);
        assertSame(a.data, copy.data);
        assertEquals(a.limit, copy.limit);
    }
}
