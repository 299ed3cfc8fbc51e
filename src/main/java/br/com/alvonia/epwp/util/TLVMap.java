/*
 * A HashMap from uppercase hex tag strings to raw values. Parse builds it from a flat sequence of
 * TLV items. Its getters decode a value as hex text, BCD or a big-endian int, and fall back to the
 * caller's default when the tag is absent.
 */
package br.com.alvonia.epwp.util;

import android.util.Log;

import java.util.HashMap;

public class TLVMap extends HashMap<String, byte[]> {
    public static final String TAG = "" + TLVMap.class.getSimpleName();

    public static TLVMap Parse(byte[] buffer) {
        TLVMap ret = new TLVMap();
        int index = 0;

        while (index < buffer.length) {
            TLV data = TLV.getTLV(buffer, index);
            // A repeated tag overwrites the earlier value, so the last occurrence wins.
            ret.put(Utils.byteArrayToHexString(data.tag), data.value);
            index += data.getTotalSize();
        }

        return ret;
    }

    public byte[] getValue(String tag, byte[] defVal) {
        byte[] ret = get(tag);

        if (ret == null) {
            ret = defVal;
        }

        return ret;
    }

    public String getStringValue(String tag, String defVal) {
        String ret;
        byte[] raw = get(tag);

        if (raw != null) {
            ret = Utils.byteArrayToHexString(raw);
        } else {
            ret = defVal;
        }

        Log.e(TAG, "[StringValue] tag=" + tag + "; value=" + ret);
        return ret;
    }

    public long getBcdValue(String tag, long defVal) {
        long ret;
        byte[] raw = get(tag);

        if (raw != null) {
            // Each byte gives two decimal digits, so 00 50 00 reads as 5000.
            ret = Utils.byteArrayToBcd(raw, 0, raw.length);
        } else {
            ret = defVal;
        }

        Log.e(TAG, "[BcdValue] tag=" + tag + "; value=" + ret);
        return ret;
    }

    public int getIntValue(String tag, int defVal) {
        int ret;
        byte[] raw = get(tag);

        if (raw != null) {
            // Reads the bytes as unsigned big-endian, so 00 22 gives 34.
            ret = Utils.byteArrayToInt(raw);
        } else {
            ret = defVal;
        }

        Log.e(TAG, "[IntValue] tag=" + tag + "; value=" + ret);
        return ret;
    }
}
