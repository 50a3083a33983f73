/*
 * Checks HashUtil's ordered hash combination and its null-aware equality and hashing.
 */
package app.imaging;

import static org.junit.Assert.*;

import org.junit.Test;

public class HashUtilTest {

    @Test
    public void combineHashDependsOnOrder() {
        assertNotEquals(HashUtil.combineHash(1, 2), HashUtil.combineHash(2, 1));
        // hashWith(seed, value) matches combineHash(seed, value.hashCode()).
        assertEquals(HashUtil.combineHash(7, "a".hashCode()), HashUtil.hashWith(7, "a"));
    }

    @Test
    public void nullsAreHandled() {
        assertTrue(HashUtil.equalsNullable(null, null));
        assertFalse(HashUtil.equalsNullable(null, "a"));
        assertFalse(HashUtil.equalsNullable("a", null));
        // A distinct String instance with equal content counts as equal, so the comparison is by
        // equals and not by identity.
        assertTrue(HashUtil.equalsNullable("a", new String("a")));
        // A null value hashes as 0.
        assertEquals(HashUtil.combineHash(7, 0), HashUtil.hashWith(7, null));
    }
}
