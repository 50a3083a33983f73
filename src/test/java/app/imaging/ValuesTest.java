/*
 * Unit checks for several small value types: UTF-8 multi-byte decoding, a one-element immutable
 * set, a sample size table read through ByteReader, the ImageRequest builder and the undefined
 * script value. Each test drives its type directly with hand-built input and compares the result
 * with literal expected values. The class runs under Robolectric because the PCM case uses
 * Android's AudioFormat constants.
 */
package app.imaging;

import static org.junit.Assert.*;

import android.media.AudioFormat;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValuesTest {

    /**
     * Routes 2, 3 or 4 bytes to the matching Utf8Decoder method; the shorter forms fill one char,
     * while four bytes fill both slots of out as a surrogate pair, so the whole array becomes the
     * string.
     */
    private static String decode(int... bytes) throws ProtoParseException {
        char[] out = new char[2];
        byte[] b = new byte[bytes.length];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) bytes[i];
        }
        if (b.length == 2) {
            Utf8Decoder.decodeTwoByte(b[0], b[1], out, 0);
            return new String(out, 0, 1);
        } else if (b.length == 3) {
            Utf8Decoder.decodeThreeByte(b[0], b[1], b[2], out, 0);
            return new String(out, 0, 1);
        }
        Utf8Decoder.decodeFourByte(b[0], b[1], b[2], b[3], out, 0);
        return new String(out);
    }

    @Test
    public void utf8DecoderDecodesValidAndRejectsMalformedSequences() throws Exception {
        assertEquals("\u00e9", decode(0xC3, 0xA9));
        assertEquals("\u20ac", decode(0xE2, 0x82, 0xAC));
        assertEquals("\ud83d\ude00", decode(0xF0, 0x9F, 0x98, 0x80));
        // By UTF-8 rules each row breaks one constraint: a non-continuation byte, an overlong form
        // (C1 BF, E0 80 80, F0 80 80 80), a surrogate (ED A0 80) or a code point above U+10FFFF
        // (F4 90 80 80); each must give the invalid-UTF-8 message.
        int[][] malformed = {
            {0xC3, 0x41}, {0xC1, 0xBF}, {0xE0, 0x80, 0x80}, {0xED, 0xA0, 0x80}, {0xE2, 0x82, 0x41},
            {0xF0, 0x80, 0x80, 0x80}, {0xF4, 0x90, 0x80, 0x80}, {0xF0, 0x9F, 0x98, 0x41}};
        for (int[] bytes : malformed) {
            ProtoParseException e = assertThrows(ProtoParseException.class, () -> decode(bytes));
            assertEquals(ProtoParseException.invalidUtf8().getMessage(), e.getMessage());
        }
    }

    @Test
    public void singletonSetBehavesAsOneElementSet() {
        SingletonImmutableSet set = new SingletonImmutableSet("a");
        assertTrue(set.contains("a"));
        assertFalse(set.contains(null));
        // Equality must hold in both directions against java.util sets, and the hash must equal
        // the element's own hash, as the Set contract gives for one element.
        assertEquals(new HashSet<>(Collections.singleton("a")), set);
        assertEquals(set, Collections.singleton("a"));
        assertFalse(set.equals(new HashSet<>(Arrays.asList("a", "b"))));
        assertEquals("a".hashCode(), set.hashCode());
        assertEquals("[a]", set.toString());
        Iterator it = set.iterator();
        assertEquals("a", it.next());
        assertFalse(it.hasNext());
        assertThrows(UnsupportedOperationException.class, () -> set.unmodifiableIterator().remove());
        Object[] arr = new Object[3];
        // copyIntoArray writes at the given offset and returns the next free index, here 1 + 1.
        assertEquals(2, set.copyIntoArray(arr, 1));
        assertEquals("a", arr[1]);
        assertEquals(Collections.singletonList("a"), set.asImmutableList());
        assertThrows(NullPointerException.class, () -> new SingletonImmutableSet(null));
    }

    /**
     * Builds a reader over a table body: 12 zero bytes before the data, then the given ints
     * big-endian, read as the constant size, the sample count and any per-sample sizes.
     */
    private static ByteReader stsz(int... ints) {
        ByteBuffer b = ByteBuffer.allocate(12 + ints.length * 4);
        b.position(12);
        for (int i : ints) {
            b.putInt(i);
        }
        return new ByteReader(b.array());
    }

    @Test
    public void sampleSizeTableReadsConstantOrPerSampleSizes() {
        TrackFormat video = new TrackFormat("video/avc", 0, 0, 0);
        SampleSizeTable constant = new SampleSizeTable(new SampleTableContext(stsz(500, 3)), video);
        assertEquals(500, constant.getSampleSize());
        assertEquals(3, constant.getSampleCount());
        assertEquals(500, constant.resolveSampleSize());

        SampleSizeTable table = new SampleSizeTable(new SampleTableContext(stsz(0, 2, 10, 20)), video);
        // A constant size of 0 means per-sample sizes: getSampleSize reports -1, and each
        // resolveSampleSize call returns the next listed size.
        assertEquals(-1, table.getSampleSize());
        assertEquals(2, table.getSampleCount());
        assertEquals(10, table.resolveSampleSize());
        assertEquals(20, table.resolveSampleSize());
    }

    @Test
    public void sampleSizeTableFallsBackToPcmFrameSize() {
        // 16-bit stereo: 4 bytes a frame, whatever the sample rate.
        TrackFormat pcm = new TrackFormat("audio/raw", 2, 44100, AudioFormat.ENCODING_PCM_16BIT);
        // For 16-bit stereo PCM a stored 8 is kept, while 6 or 0 is replaced by the 4-byte frame
        // size.
        assertEquals(8, new SampleSizeTable(new SampleTableContext(stsz(8, 1)), pcm).getSampleSize());
        assertEquals(4, new SampleSizeTable(new SampleTableContext(stsz(6, 1)), pcm).getSampleSize());
        assertEquals(4, new SampleSizeTable(new SampleTableContext(stsz(0, 1)), pcm).getSampleSize());
    }

    @Test
    public void imageRequestBuilderRoundTripsEveryField() throws Exception {
        ImageRequest defaults = new ImageRequestBuilder().build();
        assertEquals(-1, defaults.width);
        assertEquals(-1, defaults.pageCount);
        assertEquals(-1.0f, defaults.aspectRatio, 0f);
        assertEquals(Long.MAX_VALUE, defaults.deadlineMillis);
        assertEquals(1.0f, defaults.scale, 0f);
        assertEquals(0, defaults.category);
        assertEquals(0, defaults.flags);

        ImageRequestBuilder builder = new ImageRequestBuilder();
        int n = 0;
        // Gives each public builder field a distinct value, chosen by its type and numbered by n;
        // any other type gets a proxy whose handler answers true only when passed itself, so
        // assertEquals holds only for that same instance.
        for (Field field : ImageRequestBuilder.class.getFields()) {
            Class<?> type = field.getType();
            n++;
            field.set(builder, type == int.class ? n : type == long.class ? (long) n : type == float.class ? (float) n
                    : type == String.class ? "v" + n : type == List.class ? List.of(n) : type == byte[].class
                    ? new byte[] {(byte) n} : Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> p == a[0]));
        }
        ImageRequest request = builder.build();
        // build must copy each field to the ImageRequest field of the same name, and the copying
        // constructor must bring each one back.
        ImageRequestBuilder copy = new ImageRequestBuilder(request, null);
        for (Field field : ImageRequestBuilder.class.getFields()) {
            assertEquals(field.get(builder), ImageRequest.class.getField(field.getName()).get(request));
            assertEquals(field.get(builder), field.get(copy));
        }
        assertEquals("image/webp", new ImageRequestBuilder().setContentType("image/webp").build().contentType);
    }

    @Test
    public void undefinedValueIsUndefined() {
        UndefinedValue value = new UndefinedValue();
        assertEquals("undefined", value.asString());
        assertTrue(value.asNumber().isNaN());
        assertFalse(value.asBoolean());
        // copy returns the shared UNDEFINED constant rather than a new object, and invoking
        // anything on it is a state error.
        assertSame(ScriptValue.UNDEFINED, value.copy());
        assertEquals(value, ScriptValue.UNDEFINED);
        assertThrows(IllegalStateException.class, () -> value.invoke("f", null, null));
    }
}
