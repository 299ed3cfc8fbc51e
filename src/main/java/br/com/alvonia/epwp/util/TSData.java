/*
 * Holds one terminal-settings block decoded from nested TLV and pushes it into the EMV core as
 * application entries. parseTS keeps the outer value in data for comparison and reads the kernel
 * ID from tag DF810C. It takes a configuration map from the second inner item and one TLVMap per
 * application from the third. setSettings then walks appList and, depending on kernelID, fills an
 * EmvAppList either with a short set of fields or with a longer set sent in both standard and MC
 * encodings. Every tag lookup goes through getValue, which prefers the application entry and falls
 * back to the shared configuration.
 */
package br.com.alvonia.epwp.util;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import br.com.alvonia.epwp.Defines;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sdk4.jalrarix.libemvbinder.EmvAppList;
import sdk4.jalrarix.libemvbinder.EmvCore;

public class TSData {
    /**
     * Raw outer value; equals compares only this, so two blocks with the same bytes count as equal
     * whatever was parsed.
     */
    public byte[] data = null;
    /**
     * Stays 0 when parsing fails before DF810C is read.
     */
    public int kernelID;
    public TLVMap configMap;
    public List<TLVMap> appList = new ArrayList<>();

    public static final String TAG = "" + TSData.class.getSimpleName();

    public static TSData parseTS(byte[] buffer) {
        TSData tsData = new TSData();

        try {
            TLV tlv = TLV.getTLV( buffer, 0 );

            // Set before the inner parsing, so a later failure still leaves these bytes for
            // comparison.
            tsData.data = tlv.value;

            if( tlv.value.length > 0 ) {
                tlv = TLV.getTLV(tlv.value, 0);

                List<TLV> tlvList = TLV.Parse(tlv.value);

                // The inner list is positional: item 1 is the common configuration and item 2 the
                // application list, while item 0 is not read.
                tsData.configMap = TLVMap.Parse(tlvList.get(1).value);
                // Only the first byte of DF810C is used; a missing tag throws here, is caught
                // below and leaves appList empty.
                tsData.kernelID = tsData.configMap.get("DF810C")[0];

                List<TLV> tlvMapList = TLV.Parse(tlvList.get(2).value);

                // Starts at 1, so the first item of the application list is never turned into an
                // entry.
                for (int i = 1; i < tlvMapList.size(); i++) {
                    tsData.appList.add(TLVMap.Parse(tlvMapList.get(i).value));
                }
            }
        } catch( Exception e ) {
            // Any failure still returns the partly filled object rather than null, so callers
            // always have something to compare.
            e.printStackTrace();
        }

        return tsData;
    }

    public static void setSettings(TSData data, Context context, EmvCore emvCore ) {
        // The Visa kernel branch sends a smaller set of fields through addAID; every other kernel
        // ID goes to the branch below.
        if (data.kernelID == Defines.EMV_KernelID.VisaKAID) {
            for (int i = 0; i < data.appList.size(); i++) {
                Log.d( TAG,"");
                try {
                    EmvAppList emvApp = new EmvAppList(context);

                    // A missing AID passes null to setAID; the other text fields default to an
                    // empty string.
                    emvApp.setAID( data.getStringValue(i, "9F06", null));
                    emvApp.setCountryCode(data.getStringValue(i, "9F1A", ""));
                    emvApp.setTransCurrCode(data.getStringValue(i, "5F2A", ""));
                    emvApp.setMerchName(data.getStringValue(i, "9F4E", ""));
                    emvApp.setTermTransQuali(data.getStringValue(i, "9F66", ""));
                    // Limits are BCD-decoded, so a DF8123 of 00 00 00 01 00 00 becomes 10000;
                    // absent tags use 5000, 20000 and 7500.
                    emvApp.setCL_FloorLimit( data.getBcdValue(i, "DF8123", 5000L) );
                    emvApp.setCL_TransLimit( data.getBcdValue(i, "DF8124", 20000L) );
                    emvApp.setCL_CVMLimit( data.getBcdValue(i, "DF8126", 7500L) );
                    emvApp.setSelFlag("");
                    emvApp.setFloorLimitCheck(1);
                    emvApp.setCL_bFloorLimitCheck("");
                    emvApp.setCL_bAmount0Check("");
                    emvApp.setCL_bAmount0Option("");
                    emvApp.setCL_bCVMLimitCheck("");
                    emvApp.setCL_bTransLimitCheck( "" );
                    emvApp.setTermInfoEnableFlag(1);

                    byte[] b = emvApp.toByteArray();

                    Log.e(TAG, Utils.byteArrayToHexString(b) + "");
                    emvCore.addAID( b );
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        } else {
            for (int i = 0; i < data.appList.size(); i++) {
                Log.d( TAG,"");

                try {
                    EmvAppList emvApp = new EmvAppList(context);

                    emvApp.setAID( data.getStringValue(i, "9F06", null) );
                    emvApp.setExTermCapab(data.getStringValue(i, "9F40", ""));
                    emvApp.setVersion(data.getStringValue(i, "9F09", ""));
                    emvApp.setUcCardDataInputCap( data.getValue(i, "DF8117", new byte[]{}) );
                    emvApp.setUcCVMCap( data.getValue(i, "DF8118", new byte[]{}) );
                    emvApp.setUcCVMCapNoCVM( data.getValue(i, "DF8119", new byte[]{}) );
                    emvApp.setUDOL( data.getValue(i, "DF811A", new byte[]{} ) );
                    emvApp.setUDOLLen(new byte[]{} );
                    emvApp.setUcKernelConfig(data.getValue(i, "DF811B", new byte[]{}));
                    emvApp.setMagAvn(data.getValue(i, "9F6D", new byte[]{}));
                    emvApp.setUcMagStrCVMCapWithCVM(data.getValue(i, "DF811E", new byte[]{}));
                    emvApp.setUcMagStrCVMCapNoCVM( data.getValue(i, "DF812C", new byte[]{}) );
                    emvApp.setRiskManData(data.getStringValue(i, "9F1D", ""));
                    emvApp.setTDOL(data.getStringValue(i, "97", ""));
                    emvApp.setDDOL(data.getStringValue(i, "9F49", ""));
                    emvApp.setPPassRdClssTxnLmtNoONdeviceFlg("");
                    // DF8124 feeds both the no-on-device limit and the general contactless
                    // transaction limit.
                    emvApp.setRdClssTxnLmtNoONdevice( data.getBcdValue(i, "DF8124", 0L) );
                    emvApp.setCL_TransLimit(data.getBcdValue(i, "DF8124", 0L));
                    emvApp.setPPassRdClssTxnLmtONdeviceFlg("");
                    emvApp.setRdClssTxnLmtONdevice( data.getBcdValue(i, "DF8125", 5000L) );
                    emvApp.setCL_FloorLimit( data.getBcdValue(i, "DF8123", 0L) );
                    emvApp.setCL_CVMLimit( data.getBcdValue(i, "DF8126", 0L) );
                    emvApp.setSecurityCap( data.getValue(i, "DF811F", new byte[]{}) );
                    emvApp.setTACDefault( data.getStringValue(i, "DF8120", "") );
                    emvApp.setPPassTACDefault( data.getStringValue(i, "DF8120", "") );
                    emvApp.setTACDenial( data.getStringValue(i, "DF8121", "") );
                    // The PPass TAC variants default to ten zero hex digits, while the plain
                    // variants default to empty.
                    emvApp.setPPassTACDenial( data.getStringValue(i, "DF8121", "0000000000") );
                    emvApp.setTACOnline( data.getStringValue(i, "DF8122", "") );
                    emvApp.setPPassTACOnline( data.getStringValue(i, "DF8122", "0000000000") );
                    emvApp.setCountryCode( data.getStringValue(i, "9F1A", "0000") );
                    emvApp.setTransCurrCode( data.getStringValue(i, "5F2A", "") );
                    // Reads big-endian, so a 9F33 of E0 60 C8 yields 0xE060C8, the same as the
                    // default.
                    emvApp.setTerminalType( data.getIntValue(i, "9F35", 0x22) );
                    emvApp.setTermCapab( data.getIntValue(i, "9F33", 0xE060C8) );
                    emvApp.setSelFlag("");
                    emvApp.setPPassTermFLmtFlg("");
                    emvApp.setPPassRdClssTxnLmtFlg("");
                    emvApp.setPPassRdCVMLmtFlg("");
                    emvApp.setPPassRdClssFLmtFlg("");
                    emvApp.setFloorLimitCheck( 1 );
                    emvApp.setCL_bFloorLimitCheck("");
                    emvApp.setCL_bAmount0Check("");
                    emvApp.setCL_bAmount0Option("");
                    emvApp.setCL_bCVMLimitCheck("");
                    emvApp.setCL_bTransLimitCheck("");
                    emvApp.setUcMagSupportFlg(new byte[]{0x01});
                    emvApp.setTermInfoEnableFlag( 1 );

                    // Both encodings are built from the same object and sent together through
                    // addAID_MC.
                    byte[] mc = emvApp.toMCByteArray();
                    byte[] b = emvApp.toByteArray();

                    Log.e(TAG, Utils.byteArrayToHexString( mc ) + "");
                    Log.e(TAG, Utils.byteArrayToHexString( b ) + "");

                    emvCore.addAID_MC( b, mc );
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public byte[] getValue(int aidIndex, String tag, byte[] defVal) {
        byte[] ret;

        ret = getValue(aidIndex, tag);

        if (ret == null) {
            ret = defVal;
        }

        Log.e(TAG, "" + tag + "" + Utils.byteArrayToHexString(ret));

        return ret;
    }

    // Looks the tag up in the application entry first, then in the common configuration
    public byte[] getValue(int aidIndex, String tag) {
        byte[] ret = null;

        try {
            if (appList.get(aidIndex).containsKey(tag)) {
                ret = appList.get(aidIndex).get(tag);
            } else {
                ret = configMap.get(tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    public String getStringValue(int aidIndex, String tag, String defVal) {
        String ret;
        byte[] raw = getValue(aidIndex, tag);

        if (raw != null) {
            ret = Utils.byteArrayToHexString(raw);
        } else {
            ret = defVal;
        }

        Log.e(TAG, "" + tag + "" + ret);

        return ret;
    }

    public long getBcdValue(int aidIndex, String tag, long defVal) {
        long ret;
        byte[] raw = getValue(aidIndex, tag);

        if (raw != null) {
            ret = Utils.byteArrayToBcd(raw, 0, raw.length);
        } else {
            ret = defVal;
        }

        Log.e(TAG, "" + tag + "" + ret);

        return ret;
    }

    public int getIntValue(int aidIndex, String tag, int defVal) {
        int ret;
        byte[] raw = getValue(aidIndex, tag);

        if (raw != null) {
            ret = Utils.byteArrayToInt(raw);
        } else {
            ret = defVal;
        }

        Log.e(TAG, String.format("", tag, ret));

        return ret;
    }

    /**
     * This overloads Object.equals rather than overriding it, so it runs only where the argument's
     * static type is TSData; two objects whose data are both null compare equal.
     */
    public boolean equals(TSData other) {
        boolean ret = other != null;

        if (ret) {
            ret = Arrays.equals(data, other.data);
        }

        return ret;
    }
}
