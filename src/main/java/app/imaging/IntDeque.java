/*
 * A growable first-in-first-out queue of ints kept in a circular array: addLast writes at tail,
 * removeFirst reads at head, and both wrap with mask.
 */
package app.imaging;

import java.util.NoSuchElementException;

public final class IntDeque {
    public int[] elements;
    public int tail;
    public int mask;

    // Invariant: elements.length is a power of two (that is, (1 << N) for some N >= 0).
    // Invariant: 0 <= head < elements.length
    // Invariant: 0 <= size <= elements.length
    public int head;
    public int size;

    public IntDeque() {
        elements = new int[16];
        mask = elements.length - 1;
        head = 0;
        // Starting at -1 makes the first addLast compute (-1 + 1) & mask and write slot 0.
        tail = -1;
        size = 0;
    }

    public final int removeFirst() {
        if (size == 0) {
            throw new NoSuchElementException();
        }
        int result = elements[head];
        // With 16 slots, head 15 wraps to 0.
        head = (head + 1) & mask;
        size--;
        return result;
    }

    public final void addLast(int element) {
        if (size == elements.length) {
            int newCapacity = elements.length + elements.length;
            // Doubling past the int range overflows to a negative value.
            if (newCapacity < 0) {
                throw new IllegalStateException();
            }
            int[] newElements = new int[newCapacity];
            int head = this.head;
            int headPart = elements.length - head;
            // The two copies put the oldest element at index 0 and the rest in order after it.
            System.arraycopy(elements, head, newElements, 0, headPart);
            System.arraycopy(elements, 0, newElements, headPart, head);
            this.head = 0;
            // The array was full, so the newest element now sits at size - 1.
            this.tail = size - 1;
            this.elements = newElements;
            this.mask = this.elements.length - 1;
        }
        tail = (tail + 1) & mask;
        elements[tail] = element;
        size++;
    }

    public final void clear() {
        head = 0;
        tail = -1;
        size = 0;
    }

    public final boolean isEmpty() {
        return size == 0;
    }
}
