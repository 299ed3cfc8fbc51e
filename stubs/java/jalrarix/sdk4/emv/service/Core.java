// Stand-in for the terminal's EMV service: its core. It keeps what it is given in memory and runs
// a transaction as a reader with no card logic. Left out of the library's jar.
package jalrarix.sdk4.emv.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import jalrarix.sdk4.emv.ICallbackListener;
import jalrarix.sdk4.emv.IEmvCoreInterface;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

/**
 * The service's one core. Every call not written here answers its type's zero and writes nothing
 * (the generated Default).
 */
public class Core extends IEmvCoreInterface.Default {
    /** The callback command that asks the listener for the transaction amount. */
    static final int CALLBACK_AMOUNT = 2819;

    public final List<byte[]> aids = new ArrayList<>();
    public final List<byte[]> capks = new ArrayList<>();
    public final List<byte[]> pids = new ArrayList<>();
    public final List<byte[]> exceptPANs = new ArrayList<>();
    public final List<byte[]> ipkRevokes = new ArrayList<>();
    public final Map<Integer, byte[]> tlvs = new HashMap<>();
    public byte[] termConfig;
    public byte[] param = new byte[0];
    private boolean selected;

    private final Binder binder = new Binder();

    Core() {
        binder.attachInterface(this, IEmvCoreInterface.class.getName());
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /** Copies entry i and its length out: 0, or -1 past the last entry. */
    private static int copyOut(List<byte[]> list, int i, byte[] out, int[] len) {
        if (i < 0 || i >= list.size()) {
            return -1;
        }
        byte[] entry = list.get(i);
        System.arraycopy(entry, 0, out, 0, entry.length);
        len[0] = entry.length;
        return 0;
    }

    @Override
    public int addAID(byte[] param, int size) {
        aids.add(Arrays.copyOf(param, size));
        return 0;
    }

    @Override
    public int addAID_MC(byte[] aid, int len, byte[] ttq) {
        aids.add(Arrays.copyOf(aid, len));
        return 0;
    }

    @Override
    public int delAllAID() {
        aids.clear();
        return 0;
    }

    @Override
    public int getAID(int index, byte[] aid, int[] size) {
        return copyOut(aids, index, aid, size);
    }

    @Override
    public int addCapk(byte[] param, int size) {
        capks.add(Arrays.copyOf(param, size));
        return 0;
    }

    @Override
    public int delCapkAll() {
        capks.clear();
        return 0;
    }

    @Override
    public int getCapk(int index, byte[] data, int[] datalen) {
        return copyOut(capks, index, data, datalen);
    }

    @Override
    public int addPID(byte[] data, int dataLen) {
        pids.add(Arrays.copyOf(data, dataLen));
        return 0;
    }

    @Override
    public int delAllPID() {
        pids.clear();
        return 0;
    }

    @Override
    public int getPID(int index, byte[] data, int[] len) {
        return copyOut(pids, index, data, len);
    }

    @Override
    public int addExceptPAN(byte[] exceptData, int flag, int size) {
        exceptPANs.add(Arrays.copyOf(exceptData, size));
        return 0;
    }

    @Override
    public int delExceptPANAll() {
        exceptPANs.clear();
        return 0;
    }

    @Override
    public int getExceptPAN(int index, byte[] exceptData, int[] size) {
        return copyOut(exceptPANs, index, exceptData, size);
    }

    /**
     * Keeps a revocation as the revocation list holds it: the RID, the CA key index, then the
     * certificate serial number.
     */
    @Override
    public int addIPKRevoke(byte[] data, int data_len, byte[] tlv) {
        ByteArrayOutputStream entry = new ByteArrayOutputStream();
        entry.writeBytes(data);
        entry.write(data_len);
        entry.writeBytes(tlv);
        ipkRevokes.add(entry.toByteArray());
        return 0;
    }

    @Override
    public int delIPKRevokeAll() {
        ipkRevokes.clear();
        return 0;
    }

    @Override
    public int getIPKRevoke(int index, byte[] tlv, int[] data_len) {
        return copyOut(ipkRevokes, index, tlv, data_len);
    }

    @Override
    public int setTermConfig(byte[] term) {
        termConfig = term.clone();
        return 0;
    }

    @Override
    public void setParam(byte[] param, int size) {
        this.param = Arrays.copyOf(param, size);
    }

    @Override
    public void getParam(byte[] param, int[] len) {
        System.arraycopy(this.param, 0, param, 0, this.param.length);
        len[0] = this.param.length;
    }

    @Override
    public int setTLV(int tagNo, byte[] value, int len) {
        tlvs.put(tagNo, Arrays.copyOf(value, len));
        return 0;
    }

    @Override
    public int getTLV(int tagNo, byte[] value, int[] valueLen) {
        byte[] held = tlvs.get(tagNo);
        if (held == null) {
            return -1;
        }
        System.arraycopy(held, 0, value, 0, held.length);
        valueLen[0] = held.length;
        return 0;
    }

    @Override
    public void transInit() {
        tlvs.clear();
        selected = false;
    }

    @Override
    public int qPBOCPreProcess(ICallbackListener listener) {
        return 0;
    }

    /**
     * Selects the first AID record's application (tag 4F) and asks the listener for the amount,
     * which it keeps as tag 9F02 (6 bytes BCD). -6 when no AID is loaded.
     */
    @Override
    public int appSel(int trackmode, int time, ICallbackListener listener) throws RemoteException {
        if (aids.isEmpty()) {
            return -6;
        }
        String aid = "";
        for (String line : new String(aids.get(0), StandardCharsets.UTF_8).split("\n")) {
            if (line.startsWith("AID=")) {
                aid = line.substring(4);
            }
        }
        tlvs.put(0x4F, HexFormat.of().parseHex(aid));

        byte[] result = new byte[32];
        listener.emvCoreCallback(CALLBACK_AMOUNT, new byte[0], result, new int[1]);
        // Bytes 1 to 4 of the answer hold the amount, least significant first.
        long amount = (result[1] & 0xFFL) | (result[2] & 0xFFL) << 8 | (result[3] & 0xFFL) << 16
                | (result[4] & 0xFFL) << 24;
        tlvs.put(0x9F02, HexFormat.of().parseHex(String.format("%012d", amount)));
        selected = true;
        return 0;
    }

    @Override
    public int readAppData(ICallbackListener listener) {
        return selected ? 0 : -1;
    }

    @Override
    public int cardAuth() {
        return 0;
    }

    @Override
    public int procTrans(ICallbackListener listener) {
        return 0;
    }

    @Override
    public int procQPBOCTrans(ICallbackListener listener) {
        return 0;
    }

    /**
     * The outcome tags the TLV store holds (DF8129, DF8115, DF8116), as TLV bytes.
     */
    @Override
    public int getOutCome(byte[] outCome, int[] len) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int tag : new int[] {0xDF8129, 0xDF8115, 0xDF8116}) {
            byte[] value = tlvs.get(tag);
            if (value != null) {
                out.write(tag >> 16);
                out.write(tag >> 8);
                out.write(tag);
                out.write(value.length);
                out.writeBytes(value);
            }
        }
        byte[] bytes = out.toByteArray();
        System.arraycopy(bytes, 0, outCome, 0, bytes.length);
        len[0] = bytes.length;
        return 0;
    }

    /** No mag-stripe data. */
    @Override
    public int getMagTrackData_MC(int iType, byte[] trackData, int[] trackDataLen) {
        return -1;
    }
}
