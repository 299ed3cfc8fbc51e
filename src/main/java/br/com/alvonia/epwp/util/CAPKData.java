/*
 * Turns a TLV-encoded bundle of certification-authority public keys into CAPKData records and
 * loads them into the EMV core. parseCAPKData unwraps the outer TLV. When its value matches the
 * static lastData from the previous successful parse, it skips the work; otherwise it reads each
 * inner template into hex-string fields. SetCAPKs then clears the core's keys and adds only the
 * records whose RID is one of two accepted values. Because lastData is shared static state,
 * repeated calls with the same bytes change nothing until a failure resets it.
 */
package br.com.alvonia.epwp.util;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import sdk4.jalrarix.libemvbinder.CAPK;
import sdk4.jalrarix.libemvbinder.EmvCore;

public class CAPKData {
    public String rid;
    public String keyId;
    public String modulus;
    public String exponent;
    public String checksumData;

    public static final String TAG = "" + CAPKData.class.getSimpleName();
    /**
     * Outer value of the last bundle parsed; while it is null the next bundle is always parsed.
     */
    public static byte[] lastData = null;

    // Returns null when the data is the same as the last parsed one, or can't be parsed
    public static List<CAPKData> parseCAPKData( byte[] buffer ) {
        List<CAPKData> list = new ArrayList<>();

        try {
            TLV head = TLV.getTLV(buffer, 0);

            Log.d("", "Comparing capkddata.");
            if (!Arrays.equals(head.value, lastData)) {
                Log.d("", "Comparing capkddata finished: different.");

                List<TLV> caps = TLV.Parse( head.value );

                for (int i = 0; i < caps.size(); i++) {
                    TLV next = caps.get(i);
                    CAPKData d = new CAPKData();
                    // A tag missing from a template makes get return null, and
                    // byteArrayToHexString turns that into the literal text "null" rather than
                    // failing.
                    HashMap<String, byte[]> msgObj = TLVMap.Parse(next.value);

                    d.rid = Utils.byteArrayToHexString( msgObj.get( "9F06" ) );
                    d.keyId = Utils.byteArrayToHexString( msgObj.get( "9F22" ) );
                    d.modulus = Utils.byteArrayToHexString( msgObj.get( "DF02" ) );
                    d.exponent = Utils.byteArrayToHexString( msgObj.get( "DF04" ) );
                    d.checksumData = Utils.byteArrayToHexString( msgObj.get( "DF03" ) );

                    list.add( d );
                }

                // Updated only after every template has parsed, so a bundle that throws part way
                // is parsed again on the next call.
                lastData = head.value;
                return list;
            } else {
                Log.d("", "Comparing capkddata finished: same.");
                return null;
            }
        } catch( Exception e ) {
            e.printStackTrace();
        }

        return null;
    }

    public static int SetCAPKs( byte[] capkData, Context context, EmvCore emvCore ) {
        try {
            List<CAPKData> list = parseCAPKData( capkData );

            if (list != null) {
                emvCore.delAllCAPK();

                for (CAPKData data : list) {
                    if (data.rid.equals("A000000003") || data.rid.equals("A000000004")) {
                        CAPK capk = new CAPK(context);

                        capk.setRID(data.rid);
                        capk.setKeyID(data.keyId);
                        capk.setModul(data.modulus);
                        capk.setExponent(data.exponent);
                        // Keeps the first 40 hex characters, i.e. 20 bytes; a shorter checksum
                        // throws and lands in the catch below.
                        capk.setCheckSum(data.checksumData.substring(0, 40));
                        capk.setExpDate("");
                        capk.setArithInd("01");
                        capk.setHashInd("01");

                        byte[] b = capk.toByteArray();

                        Log.e(TAG, "capkSize-->" + b.length + "\n" + capk.print());

                        // The result code of addCAPK is only logged; SetCAPKs still returns 0.
                        int rt = emvCore.addCAPK(b);

                        Log.e(TAG, "" + rt);
                    }
                }
            }
        } catch( Exception ex ) {
            ex.printStackTrace();
            // Clearing the cache makes the next call with the same bundle parse and load it again
            // instead of returning early as unchanged.
            lastData = null;
            return -1;
        }
        return 0;
    }
}
