/*
 * Decodes tag-length-value items from byte arrays. getTLV reads one item at an offset, uses
 * getLength for the length field, and copies the tag and value out. Parse and ParseToMap walk a
 * buffer item by item, advancing by getTotalSize until the end. Truncated or oversized input
 * raises IllegalArgumentException.
 */
package br.com.alvonia.epwp.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class TLV {
    public byte[] tag;
    /**
     * Holds the number of bytes in the length field, not the value length, which is what
     * getTotalSize needs.
     */
    public int length;
    public byte[] value;

    /**
     * Bytes the item took in its source buffer: for 9F 06 05 plus five value bytes this is 2 + 1 +
     * 5 = 8.
     */
    public int getTotalSize() {
        return tag.length + length + value.length;
    }

    static class LengthInfo {
        public int lengthBytes;
        public int decodedLength;

        public LengthInfo() {}
    }

    public static LengthInfo getLength(byte[] buffer, int startIndex) {
        LengthInfo ret = new LengthInfo();
        int index = startIndex;

        if (index < 0 || index >= buffer.length) {
            throw new IllegalArgumentException("Truncated TLV length");
        }

        // Bit 7 clear means this byte itself is the length, 0 to 127.
        if ((buffer[index] & 0x80) == 0) {
            ret.lengthBytes = 1;
            ret.decodedLength = buffer[index];
        } else {
            // Long form: the low nibble counts the following length bytes, and lengthBytes also
            // includes this first byte, so 82 01 00 gives lengthBytes 3 and decodedLength 256.
            ret.lengthBytes = (buffer[index++] & 0x0F) + 1;

            for (int i = 1; i < ret.lengthBytes; i++) {
                if (index >= buffer.length) {
                    throw new IllegalArgumentException("Truncated TLV length");
                }
                // Stops before the next shift and add could carry the value past
                // Integer.MAX_VALUE.
                if (ret.decodedLength > (Integer.MAX_VALUE - 0xFF) / 0x100) {
                    throw new IllegalArgumentException("TLV length out of range");
                }
                ret.decodedLength *= 0x100;
                ret.decodedLength += buffer[index++] & 0xFF;
            }
        }

        return ret;
    }

    public static TLV getTLV(byte[] buffer, int startIndex) {
        TLV tlv = new TLV();
        int index = startIndex;

        // Low five bits all set means more tag bytes follow, each with bit 7 set except the last,
        // so 9F 06 is a two-byte tag and DF 81 0C a three-byte one.
        if ((buffer[index++] & 0x1F) == 0x1F) {
            do {
                if (index >= buffer.length) {
                    throw new IllegalArgumentException("Truncated TLV tag");
                }
            } while ((buffer[index++] & 0x80) != 0);
        }

        tlv.tag = Arrays.copyOfRange(buffer, startIndex, index);

        // note that buffer index already incremented
        LengthInfo lenInfo = getLength(buffer, index);
        index += lenInfo.lengthBytes;
        if (lenInfo.decodedLength < 0 || lenInfo.decodedLength > buffer.length - index) {
            throw new IllegalArgumentException("TLV value exceeds buffer");
        }
        tlv.length = lenInfo.lengthBytes;
        tlv.value = Arrays.copyOfRange(buffer, index, index + lenInfo.decodedLength);
        return tlv;
    }

    public static List<TLV> Parse(byte[] buffer) {
        List<TLV> ret = new ArrayList<>();
        int index = 0;
        TLV data;

        while (index < buffer.length) {
            ret.add(data = getTLV(buffer, index));
            index += data.getTotalSize();
        }

        return ret;
    }

    public static HashMap<String, byte[]> ParseToMap(byte[] buffer) {
        HashMap<String, byte[]> ret = new HashMap<>();
        int index = 0;

        while (index < buffer.length) {
            TLV data = getTLV(buffer, index);
            ret.put(Utils.byteArrayToHexString(data.tag), data.value);
            index += data.getTotalSize();
        }

        return ret;
    }
}
