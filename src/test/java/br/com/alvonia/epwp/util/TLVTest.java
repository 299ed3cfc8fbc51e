package br.com.alvonia.epwp.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.HexFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TLVTest {

    private static byte[] hex(String hex) {
        return HexFormat.of().parseHex(hex);
    }

    @Test
    public void multiByteTagAndLongFormLength() {
        TLV amount = TLV.getTLV(hex("9F0206000000012345"), 0);
        assertArrayEquals(hex("9F02"), amount.tag);
        assertArrayEquals(hex("000000012345"), amount.value);
        assertEquals(9, amount.getTotalSize());

        byte[] buffer = new byte[3 + 200];
        System.arraycopy(hex("7081C8"), 0, buffer, 0, 3);
        TLV record = TLV.getTLV(buffer, 0);
        assertEquals(200, record.value.length);
        assertEquals(buffer.length, record.getTotalSize());
    }

    @Test
    public void truncatedBuffersAreRejected() {
        assertThrows("tag", IllegalArgumentException.class, () -> TLV.getTLV(hex("9F"), 0));
        assertThrows("length", IllegalArgumentException.class, () -> TLV.getTLV(hex("5A8201"), 0));
        assertThrows("value", IllegalArgumentException.class, () -> TLV.getTLV(hex("5A0512"), 0));
    }

    @Test
    public void tlvMapGettersConvertHeldTagsAndDefaultMissingOnes() {
        TLVMap map = TLVMap.Parse(hex("9F0206000000012345" + "5F2A020986" + "9F1A020076"));
        assertEquals("0986", map.getStringValue("5F2A", "x"));
        assertEquals(12345L, map.getBcdValue("9F02", -1L));
        assertEquals(0x76, map.getIntValue("9F1A", -1));

        assertEquals("x", map.getStringValue("9F03", "x"));
        assertEquals(-1L, map.getBcdValue("9F03", -1L));
        assertEquals(-1, map.getIntValue("9F03", -1));
        assertArrayEquals(hex("FF"), map.getValue("9F03", hex("FF")));
    }
}
