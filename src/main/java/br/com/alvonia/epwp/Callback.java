/*
 * Receives command callbacks from the EMV service during the steps that Main passes it to. Each
 * command code picks what, if anything, is written into the caller's result buffer and into
 * len[0]. The method returns 0 in every case, and codes it does not list are ignored.
 */
package br.com.alvonia.epwp;

import android.os.RemoteException;
import android.util.Log;

import br.com.alvonia.epwp.util.Utils;

import jalrarix.sdk4.emv.ICallbackListener;

public class Callback extends ICallbackListener.Stub {
    public final String tag = Callback.class.getName();

    @Override
    public int emvCoreCallback(int cmd, byte[] data, byte[] result, int[] len) throws RemoteException {
        Log.d(tag, "emvCoreCallback。command==" + cmd);
        String out;
        switch (cmd) {
            case 2821:
                out = "0030300631363133303600";
                // A fixed reply is converted from hex and copied to the start of result. len[0]
                // reports its byte count, so result must be at least that long.
                byte[] outBytes = Utils.hexStringToByteArray(out);
                System.arraycopy(outBytes, 0, result, 0, outBytes.length);
                len[0] = outBytes.length;
                break;
            case 2818:
                Log.i(tag, String.format("Core.CALLBACK_PIN. Data0=%d.", data[0]));
                break;
            case 2830:
                Log.d(tag, "callback code==2830");
                break;
            case 2819:
                // Reads Main.input, which combinationSelection sets before it passes this callback
                // on. The long amount is narrowed to int, which keeps only its low 32 bits. The
                // first four bytes of that conversion go into result after a leading zero byte.
                byte[] input = Utils.int2Bytes((int) Main.input.getAmount());
                result[0] = 0x00;
                System.arraycopy(input, 0, result, 1, 4);
                len[0] = 1 + 4 + 4;
                Log.d(tag, String.format("[Callback] cmd=0x%X; result=%s", cmd, Utils.byteArrayToHexString(result, len[0])));
                break;
            default:
                break;
        }
        return 0;
    }

}
