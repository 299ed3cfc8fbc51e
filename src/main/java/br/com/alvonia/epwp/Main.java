/*
 * Exposes the EMV service as static calls for configuration and for a contactless transaction.
 * init must run first: it creates the shared EmvCore and stores the application context that later
 * calls use. Configuration methods change AIDs, keys, PIDs and exception lists. A transaction runs
 * combinationSelection, then kernelActivation, then getTLV or getOutcome to read results.
 * combinationSelection stores the parsed input in a static field that kernelActivation and
 * Callback read. When the service dies, rebindService swaps in a new EmvCore on a background
 * thread.
 */
package br.com.alvonia.epwp;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import br.com.alvonia.epwp.util.CAPKData;
import br.com.alvonia.epwp.util.TLVMap;
import br.com.alvonia.epwp.util.TerminalSettings;
import br.com.alvonia.epwp.util.Utils;

import java.util.Arrays;

import sdk4.jalrarix.libemvbinder.EmvCore;
import sdk4.jalrarix.libemvbinder.EmvParam;

public class Main implements Defines {
    public static final String TAG = "EPWP|" + Main.class.getSimpleName();
    /**
     * Stays null until init runs. rebindService replaces it later.
     */
    public static EmvCore emv = null;
    public static Context
            context = null;
    public static Callback
            callback = new Callback();
    /**
     * Set by combinationSelection. Read by kernelActivation and by Callback command 2819.
     */
    public static EMV_TransactionInput
            input;

    /**
     * Initialize EPWP library
     */
    public native static void init();

    /**
     * Initialize EMV Core
     *
     * @param context context whose application context is used
     */
    public static void init(Context context) {
        // A second call does nothing once emv is set; there is no locking. The first call runs
        // native init and then clears every stored configuration, so each process starts with
        // none.
        if (emv == null) {
            Main.context = context.getApplicationContext();
            emv = new EmvCore(context.getApplicationContext());
            init();
            deleteConfs(EPWP_CONF_ALL);
        }
    }

    /**
     * Each bit selects one delete call. EPWP_CONF_ALL is ~0, which is byte -1 with all eight bits
     * set, so it passes every test in deleteConfs.
     */
    public static byte
        EPWP_CONF_AID = 1,
        EPWP_CONF_CAPK = 2,
        EPWP_CONF_PID = 4,
        EPWP_CONF_EXCEPT_PAN = 8,
        EPWP_CONF_IPKREVOKE = 16,
        EPWP_CONF_ALL = ~0;

    /**
     * Delete configurations selected by a mask
     *
     * @param confMask the mask used to set what conf will be deleted.
     * @return 0 - Ok.
     */
    public static int deleteConfs(byte confMask) {
        // Deletions run in bit order. An exception stops the remaining ones, and 0 is still
        // returned.
        try {
            if ((confMask & EPWP_CONF_AID) != 0)
                emv.delAllAID();

            if ((confMask & EPWP_CONF_CAPK) != 0)
                emv.delAllCAPK();

            if ((confMask & EPWP_CONF_PID) != 0)
                emv.delAllPID();

            if ((confMask & EPWP_CONF_EXCEPT_PAN) != 0)
                emv.delExceptPANAll();

            if ((confMask & EPWP_CONF_IPKREVOKE) != 0)
                emv.delIPKRevokeAll();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Delete Application Identifier configuration
     *
     * @return 0 - Ok.
     */
    public static int deleteAIDs() {
        try {
            // Returns the service's own result code, or -1 if the call throws.
            return emv.delAllAID();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return -1;
    }

    /**
     * Delete Certification Authority Public Keys
     *
     * @return 0 - Ok.
     */
    public static int deleteCAPKs() {
        try {
            return emv.delAllCAPK();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return -1;
    }

    /**
     * Read-modify-write: the current parameter block is read into a 1024-byte buffer and parsed.
     * TerminalSettings then applies the AID settings. Type, capabilities and PSE support are
     * overwritten, and the block is written back. Returns 0 only if every step completes, and -1
     * otherwise.
     */
    public static int addAID(int aidIndex, byte[] aid) {
        int result = -1;
        byte[] parm = new byte[1024];
        int[] parmLen = new int[1];
        try {
            EmvParam emvParam = new EmvParam(context);

            emv.getParam(parm, parmLen);
            //Get current terminal param
            emvParam.parseByteArray(parm);
            //set param
            TerminalSettings.update(aidIndex, aid, context, emv);

            emvParam.setTransType(0);
            emvParam.setTermCapab(14743752);
            emvParam.setSupportPSESel(1);

            emv.setParam(emvParam.toByteArray());
            result = 0;
            Log.d("EmvParam", emvParam.print());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * @param capk Certification Authority Public Keys.
     * @return 0 - Ok.
     */
    public static int setCAPK(byte[] capk) {
        return CAPKData.SetCAPKs(capk, context, emv);
    }

    /**
     * Adds an issuer public key certificate to the revocation list
     * @param rid Registered Application Provider Identifier
     * @param capkIndexId Certification Authority Public Key index
     * @param certSN certificate serial number
     * @return -1000
     */
    public static int setCAPKRevoke(byte[] rid, int capkIndexId, byte[] certSN) {
        try {
            // The service result is only logged; this method returns -1000 whatever it is.
            int ret = emv.addIPKRevoke(rid, capkIndexId, certSN);
            Log.d(TAG, "[setCAPKRevoke] ret=" + ret);
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
        return -1000;
    }

    /**
     *  Adds PAN to exception file list
     * @param pan PAN to add
     * @return 0
     */
    public static int setExceptPAN(byte[] pan) {
        int bExcept = 1;
        try {
            // A null pan throws NullPointerException to the caller, because only RemoteException
            // is caught.
            emv.addExceptPAN(pan, bExcept, pan.length);
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Sets terminal configuration parameters
     * @param termConfs byte array of configuration parametes
     * @return 0
     */
    public static int setTermConfig(byte[] termConfs) {
        int ret = 0;
        try {
            ret = emv.setTermConfig(termConfs);
            Log.e("setTermConfig", "result == " + ret);
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Sets Payment_Information_Data.
     * @param pid Payment_Information_Data
     * @return 0
     */
    public static int setPID(byte[] pid) {
        int ret = 0;
        try {
            ret = emv.addPID(pid, pid.length);
            Log.e("SetPID", "result == " + ret);
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Sets Tag-Length-Value
     * @param tagID TLV Tag ID
     * @param value TLV Value
     * @return 0 - successful, non-zero error code
     */
    public static int setTLV(int tagID, byte[] value) {
        int ret = -1;
        try {
            // Keeps -1 if the service call throws.
            ret = emv.setTLV(tagID, value);
        } catch (RemoteException ex) {
            ex.printStackTrace();
        }
        return ret;
    }

    /**
     * Writes type and currency into the parameter block with the same read-modify-write steps as
     * addAID, then sets date and time as separate tags. ret is never reassigned, so this returns
     * -1 on every path; combinationSelection ignores it.
     */
    public static int setTransactionInput(EMV_TransactionInput transactionInput) {
        int ret = -1;
        byte[] parm = new byte[1024];
        int[] parmLen = new int[1];
        try {
            EmvParam emvParam = new EmvParam(context);

            emv.getParam(parm, parmLen);
            emvParam.parseByteArray(parm);

            emvParam.setTransType(transactionInput.getTransactionType());
            emvParam.setTransCurrCode(transactionInput.getCurrencyCode());
            emv.setParam(emvParam.toByteArray());

            emv.setTLV(EMVTag.TransactionDate, transactionInput.getTransactionDate());
            emv.setTLV(EMVTag.TransactionTime, transactionInput.getTransactionTime());

            Log.d(TAG, "[setTransactionInput] emvParam: " + emvParam.print());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ret;
    }
    /**
     * Returns an EMV_Result code. Service codes map as follows: -34 and -27 give OK, -21 gives
     * CardBlocked, -6 and -3 give EmptyCandidateList (35), and any other non-zero code gives
     * GeneralError. If parsing throws, input keeps its previous value.
     */
    public static int combinationSelection(byte[] transactionInput) {
        int ret = EMV_Result.OK;
        int ret2 = 0;
        try {
            Log.d(TAG, "transaction input: " + Utils.byteArrayToHexString(transactionInput));
            input = EMV_TransactionInput.create(transactionInput);
            // transInit comes before the parameters are applied, and the same input is set again
            // after preprocessing, just before application selection.
            emv.transInit();
            setTransactionInput(input);
            ret2 = emv.preProcessForContactless(callback);
            if(ret2 != 0) {
                ret = EMV_Result.GeneralError;
                Log.e(TAG, "[combinationSelection] preProcessForContactless ret=" + ret2);
                return ret;
            }
            setTransactionInput(input);
            ret2 = emv.appSel(0x02, 0x01, callback);
            Log.e(TAG, "[combinationSelection] appSel ret=" + ret2);
            switch (ret2){
                case -34:
                case -27:
                    // reported as OK
                    break;
                case -21:
                    ret = EMV_Result.CardBlocked;
                    break;
                case -6:
                case -3:
                    ret = EMV_Result.EmptyCandidateList;
                    break;
                case 0:
                    ret = EMV_Result.OK;
                    break;
                default:
                    ret = EMV_Result.GeneralError;
                    break;
            }
        } catch(DeadObjectException deadObjEx) {
            Log.e(TAG, "[combinationSelection] Error: " + deadObjEx.toString());
            // Rebinding happens asynchronously, so this call still fails with GeneralError and a
            // later call gets the new instance.
            rebindService();
            ret = EMV_Result.GeneralError;
        } catch (Exception ex) {
            ex.printStackTrace();
            ret = EMV_Result.GeneralError;
        }
        Log.e(TAG, "[combinationSelection] ret=" + ret);
        return ret;
    }

    /**
     * Requires combinationSelection to have set input; a null input ends in the generic catch with
     * GeneralError. Steps run in order: read application data, authenticate the card, then process
     * the transaction. Only the first two steps abort on a non-zero code.
     */
    public static int kernelActivation() {
        int ret = EMV_Result.OK;
        try {
            byte[] data = Utils.hexStringToByteArray(input.getCurrencyCode());
            // Transaction Currency Code tag
            int setTLV_result = emv.setTLV(0x5F2A, data);
            Log.d(TAG, "[kernelActivation] setTLV TransactionCurrencyCode: " + input.getCurrencyCode() + "; ret:" + setTLV_result);
            int ret2 = emv.readAppData(callback);
            if(ret2 != 0) {
                ret = EMV_Result.GeneralError;
                Log.e(TAG, "[kernelActivation] readAppData ret=" + ret2);
                return ret;
            }
            ret2 = emv.cardAuth();
            if(ret2 != 0) {
                ret = EMV_Result.GeneralError;
                Log.e(TAG, "[kernelActivation] cardAuth ret=" + ret2);
                return ret;
            }
            ret2 = emv.procContactlessTrans(callback);
            if(ret2 != 0) {
                // A failure here is only logged, and the method still returns OK.
                Log.e(TAG, "[kernelActivation] procTrans ret=" + ret2);
            }
        } catch(DeadObjectException deadObjEx) {
            Log.e(TAG, "[kernelActivation] Error: " + deadObjEx.toString());
            rebindService();
            ret = EMV_Result.GeneralError;
        } catch(Exception ex) {
            ex.printStackTrace();
            // This returns directly, skipping the "finished" log, while the DeadObjectException
            // branch falls through to it.
            return EMV_Result.GeneralError;
        }
        Log.e(TAG, "[kernelActivation] finished.");
        return ret;
    }

    public static int getTLV(int tagId, byte[] data, int[] len) {
        int ret = 0;

        try {
            // len[0] starts at 0 so no earlier length survives a failed lookup.
            len[0] = 0;
            switch (tagId) {
                case EMVTag.Track1Data:
                    ret = getTrack1Data(data, len);
                    break;

                case EMVTag.Track2Data:
                    ret = getTrack2Data(data, len);
                    break;

                default:
                    ret = emv.getTLV(tagId, data, len);
                    break;
            }

            // When the DF name is unavailable, the ADF name is fetched into the same buffer and
            // returned in its place.
            if (tagId == EMVTag.DFName && ret != 0)
                ret = emv.getTLV(EMVTag.ADFName, data, len);

            // Any failure becomes TagNotFoundError, and len[0] is reset to 0 below.
            ret = (ret == 0) ? 0 : EMV_Result.TagNotFoundError;
            Log.d(TAG, String.format("[getTLV] tag=0x%X; len=%d; ret=%d.", tagId, len[0], ret));
        } catch (Exception ex) {
            ex.printStackTrace();
            ret = EMV_Result.GeneralError;
        }

        if (ret != 0)
            len[0] = 0;

        return ret;
    }


    /**
     * Reads up to 128 bytes of outcome TLV data. When any are returned, it copies three values
     * into the caller's arrays, which must hold at least 8, 6 and 22 bytes. A missing tag copies
     * zeros. A value shorter than its count makes arraycopy throw, which yields GeneralError.
     */
    public static int getOutcome(byte[] clssUIRequest1, byte[] clssUIRequest2, byte[] errorIndication) {
        int retCode = -99;

        byte[] outcomeData = new byte[128];
        int[] outcomeDataLen = new int[1];

        try {
            retCode = emv.getOutCome(outcomeData, outcomeDataLen);
            byte[] tmp = Arrays.copyOf(outcomeData, outcomeDataLen[0]);
            Log.d(TAG, String.format("[getOutcome] value=%s; len=%d; ret=%d.",
                    Utils.byteArrayToHexString(outcomeData, outcomeDataLen[0]), outcomeDataLen[0], retCode));

            if (tmp.length > 0) {
                TLVMap tlvs = TLVMap.Parse(outcomeData);
                System.arraycopy(tlvs.getValue("DF8129", new byte[8]), 0, clssUIRequest1, 0, 8);
                System.arraycopy(tlvs.getValue("DF8115", new byte[6]), 0, clssUIRequest2, 0, 6);
                System.arraycopy(tlvs.getValue("DF8116", new byte[22]), 0, errorIndication, 0, 22);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            retCode = EMV_Result.GeneralError;
        }
        return retCode;
    }

    public static int getTrack1Data(byte[] data, int[] len) throws RemoteException{
        int ret = -99;

        // Tries the magnetic-stripe track data first and falls back to tag 0x56. A RemoteException
        // reaches getTLV, which catches it.
        ret = emv.getMagTrackData_MC(1, data, len);
        ret = (ret == 0) ? 0 : emv.getTLV(EMVTag.Track1Data, data, len);
        return ret;
    }


    public static int getTrack2Data(byte[] data, int[] len) throws RemoteException{
        int ret = -99;
        byte[] tmp = new byte[40];

        // The track comes back as hex characters in a 40-byte buffer. Conversion halves it, so 38
        // characters become 19 bytes in data. The fallback is tag 0x9F6B.
        ret = emv.getMagTrackData_MC(2, tmp, len);
        if (ret == 0) {
            tmp = Utils.hexStringToByteArray(new String(tmp, 0, len[0]));
            len[0] = tmp.length;
            System.arraycopy(tmp, 0, data, 0, len[0]);
            ret = 0;
        } else {
            ret = emv.getTLV(EMVTag.Track2Data, data, len);
        }
        return ret;
    }

    /**
     * Returns at once, and emv keeps the dead instance until the thread assigns a new one.
     * Requires init to have stored a context.
     */
    public static void rebindService()
    {

        Thread thread = new Thread() {
            @Override
            public void run() {
                emv = new EmvCore(context.getApplicationContext());
            }
        };
        thread.start();

    }


}
