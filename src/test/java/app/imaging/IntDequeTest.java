/*
 * Checks that IntDeque keeps FIFO order when its indices wrap past the array end and when it
 * grows, and that removeFirst on an empty deque throws.
 */
package app.imaging;

import static org.junit.Assert.*;

import java.util.NoSuchElementException;

import org.junit.Test;

public class IntDequeTest {

    @Test
    public void keepsOrderAcrossWrapAroundAndGrowth() {
        IntDeque deque = new IntDeque();
        // Adding and then removing ten values moves the head off slot 0, so the next adds start
        // mid-array.
        for (int i = 0; i < 10; i++) {
            deque.addLast(i);
        }
        for (int i = 0; i < 10; i++) {
            assertEquals(i, deque.removeFirst());
        }
        // head is now 10: these wrap past the end of the 16 slots, then grow to 32.
        for (int i = 0; i < 40; i++) {
            deque.addLast(100 + i);
        }
        for (int i = 0; i < 40; i++) {
            assertEquals(100 + i, deque.removeFirst());
        }
        // Forty adds and forty removes leave the deque empty after the growth.
        assertTrue(deque.isEmpty());
    }

    @Test(expected = NoSuchElementException.class)
    public void removeFirstOnEmptyThrows() {
        IntDeque deque = new IntDeque();
        deque.addLast(1);
        // clear must leave the deque empty, so the next removeFirst has nothing to return.
        deque.clear();
        deque.removeFirst();
    }
}
