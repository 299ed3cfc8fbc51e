/*
 * Byte and text conversions shared by the TLV and settings code: hex encoding in both directions,
 * BCD and big-endian decoding, and a little-endian int encoder.
 */
package br.com.alvonia.epwp.util;

public class Utils {
    public static byte[] hexStringToByteArray(String str) {
        int len = str.length();
        // Takes two hex characters per byte, so "9F06" gives 9F 06; an odd length throws at the
        // last pair.
        byte[] data = new byte[len /2];

        for (int i=0; i < len; i+=2) {
            data[i/2] = (byte)((Character.digit(str.charAt(i), 16) << 4) + Character.digit(str.charAt(i+1), 16));
        }

        return data;
    }

    public static String byteArrayToHexString( byte[] buffer ) {
        if (buffer == null) {
            // Null gives the literal text "null", which then flows into fields instead of an
            // exception.
            return "null";
        }
        return byteArrayToHexString(buffer, 0, buffer.length);
    }

    public static String byteArrayToHexString( byte[] buffer, int size ) {
        return byteArrayToHexString( buffer, 0, size );
    }

    public static String byteArrayToHexString(byte[] buffer, int offset, int size) {
        StringBuilder sb = new StringBuilder();

        for (int i=offset; i < offset+size; i++) {
            sb.append(String.format("%02X", buffer[i]));
        }

        return sb.toString();
    }

    public static long byteArrayToBcd(byte[] raw) {

        return byteArrayToBcd( raw, 0, raw.length );
    }


    public static long byteArrayToBcd( byte[] buffer, int offset, int size ) {
        long ret = 0;

        for (int i=offset; i < offset+size; i++) {
            // Each byte adds two decimal digits, so 12 34 becomes 1234.
            ret = ret*100 + ((buffer[i]&0xF0) >> 4)*10 + (buffer[i]&0x0F);
        }

        return ret;
    }

    public static int byteArrayToInt(byte[] buffer) {
        int result = 0;

        for (int i = 0, len = buffer.length; i < len; i++) {
            // Decodes unsigned big-endian; beyond four bytes the high bytes overflow out of the
            // int.
            result = result*256 + (buffer[i]&0xff);
        }

        return result;
    }

    public static byte [] int2Bytes(int num) {
        byte[] byteArray =	new byte[4];
        // Little-endian, so 0x01020304 becomes 04 03 02 01, the reverse of byteArrayToInt's order.
        byteArray[3] = (byte)((num>>24) & 0xFF);
        byteArray[2] = (byte)((num>>16) & 0xFF);
        byteArray[1] = (byte) ((num>>8) & 0xFF);
        byteArray[0] = (byte) (num & 0xFF);
        return byteArray;
    }
}
