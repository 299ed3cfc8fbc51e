/*
 * Drives Main's EMV entry points against the EMV service TestTerminal starts and checks what lands
 * in its Core: stores of AIDs, CA keys, PIDs and revocations, stored tags, and the selection and
 * activation results. Each test starts the library afresh, builds BER-TLV input with the tlv
 * helper, and reads records back as UTF-8 text of Name=value lines. Some tests replace the core's
 * interface to force return codes or a dead service.
 */
package br.com.alvonia.epwp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.DeadObjectException;

import br.com.alvonia.TestTerminal;
import br.com.alvonia.epwp.Defines.EMV_Result;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HexFormat;
import java.util.Map;

import jalrarix.sdk4.emv.ICallbackListener;
import jalrarix.sdk4.emv.IEmvCoreInterface;
import jalrarix.sdk4.emv.service.Core;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import sdk4.jalrarix.libemvbinder.EmvCore;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /**
     * Shared out-parameters for the core's getters: the data goes into buf and its length into
     * len[0].
     */
    private final byte[] buf = new byte[1024];
    private final int[] len = new int[1];

    private Core core;

    @Before
    public void start() throws InterruptedException {
        // A full restart per test, so every core store begins empty.
        TestTerminal.start();
        core = TestTerminal.core();
    }

    static byte[] hex(String hex) {
        return HexFormat.of().parseHex(hex);
    }

    /** A BER-TLV, its value the parts one after another. */
    static byte[] tlv(String tag, byte[]... parts) {
        ByteArrayOutputStream value = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            value.writeBytes(part);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(hex(tag));
        // Length field: up to 127 is one byte, 128 to 255 is 81 plus one byte, more is 82 plus
        // two; the 176-byte modulus below gives DF02 81 B0.
        if (value.size() > 255) {
            out.write(0x82);
            // write keeps only the low 8 bits, so this is the high length byte and the write after
            // the branch the low one.
            out.write(value.size() >> 8);
        } else if (value.size() > 127) {
            out.write(0x81);
        }
        out.write(value.size());
        out.writeBytes(value.toByteArray());
        return out.toByteArray();
    }

    /** Terminal settings: entry 1 is the common configuration, entry 2 the AIDs (first skipped). */
    static byte[] terminalSettings(byte[] config, byte[] aid) {
        return tlv("E0", tlv("E1", tlv("DF01", hex("01")), tlv("E2", config),
                tlv("E3", tlv("DF01", hex("00")), tlv("E4", aid))));
    }

    /**
     * Through addAID, DF8124 000000010000 becomes CL_TransLimit=10000, DF8123 000000001000 becomes
     * CL_FloorLimit=1000 and 9F1A 0076 becomes CountryCode=0076.
     */
    static final byte[] VISA = terminalSettings(
            hex("DF810C0103" + "DF812406000000010000" + "9F1A020076"),
            hex("9F0607A0000000031010" + "DF812306000000001000"));

    /**
     * Here the limit sits in the AID entry: DF8124 000000030000 yields both CL_TransLimit and
     * RdClssTxnLmtNoONdevice of 30000, and 9F33 E068C8 yields TermCapab=14706888.
     */
    static final byte[] MASTERCARD = terminalSettings(hex("DF810C0102"),
            hex("9F0607A0000000041010" + "DF812406000000030000" + "9F3303E068C8"));

    static byte[] transactionInput(int type, String amount) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A type byte and a byte 2, then 18 bytes: a 12-digit amount, 12 zero digits, currency
        // 0986 and four zero bytes; type 0x20 shows up as TransType=32.
        out.writeBytes(new byte[] {(byte) type, 2});
        out.writeBytes(hex(amount + "000000000000" + "0986" + "00000000"));
        // Template 70 carries 9A and 9F21, which combinationSelection stores in the core
        // unchanged.
        out.writeBytes(tlv("70", tlv("9A", hex("261212")), tlv("9F21", hex("103000"))));
        return out.toByteArray();
    }

    private static String text(byte[] record) {
        return new String(record, StandardCharsets.UTF_8);
    }

    private static void assertHas(String record, String... lines) {
        for (String line : lines) {
            // Wrapping the record in newlines makes each expected line match a whole line, so
            // CL_TransLimit=1000 would not match CL_TransLimit=10000; the record's last line must
            // end in a newline too.
            assertTrue(line + " in\n" + record, ("\n" + record).contains("\n" + line + "\n"));
        }
    }

    @Test
    public void initBindsTheCoreAndDeleteConfsEmptiesOnlyTheMaskedStores() throws Exception {
        EmvCore emv = Main.emv;
        assertNotNull(emv);
        // -1 for index 0 is each store's empty answer on a fresh start.
        assertEquals(-1, emv.getAID(0, buf, len));
        assertEquals(-1, emv.getCAPK(0, buf, len));
        assertEquals(-1, emv.getPID(0, buf, len));
        assertEquals(-1, emv.getExceptPAN(0, buf, len));
        assertEquals(-1, emv.getIPKRevoke(0, buf, len));

        emv.addAID(new byte[] {1});
        emv.addCAPK(new byte[] {2});
        emv.addPID(new byte[] {3}, 1);
        // The CAPK mask empties the CA keys only; the AID and PID added above stay at index 0.
        assertEquals(0, Main.deleteConfs(Main.EPWP_CONF_CAPK));
        assertEquals(-1, emv.getCAPK(0, buf, len));
        assertEquals(0, emv.getAID(0, buf, len));
        assertEquals(0, emv.getPID(0, buf, len));

        assertEquals(0, Main.deleteAIDs());
        assertEquals(-1, emv.getAID(0, buf, len));
        // Deleting from an already empty CAPK store still answers 0.
        assertEquals(0, Main.deleteCAPKs());
    }

    @Test
    public void rebindServicePutsANewCoreOnTheSameService() throws Exception {
        EmvCore before = Main.emv;
        Main.rebindService();
        // rebindService replaces Main.emv asynchronously, so the test waits for the swap.
        while (Main.emv == before) {
            Thread.sleep(5);
        }
        Main.emv.addAID(new byte[] {7});
        // The old EmvCore sees the record added through the new one, so both reach the same
        // service store.
        assertEquals(0, before.getAID(0, buf, len));
        assertEquals(7, buf[0]);
    }

    @Test
    public void addAIDLoadsVisaAndMastercardRecordsOnceBothHaveCome() throws Exception {
        Main.addAID(0, VISA);
        assertEquals("applied when index 1 arrives", 0, core.aids.size());
        Main.addAID(1, MASTERCARD);

        assertEquals(2, core.aids.size());
        assertHas(text(core.aids.get(0)), "AID=A0000000031010", "CL_FloorLimit=1000",
                "CL_TransLimit=10000", "CL_CVMLimit=7500", "CountryCode=0076",
                "TermInfoEnableFlag=1");
        assertHas(text(core.aids.get(1)), "AID=A0000000041010", "CL_TransLimit=30000",
                "RdClssTxnLmtNoONdevice=30000", "RdClssTxnLmtONdevice=5000", "TermCapab=14706888",
                "TerminalType=34", "PPassTACDenial=0000000000", "UcMagSupportFlg=01");

        // A marker put straight into the core: a count of exactly 3 after resending both settings
        // shows nothing was deleted or added.
        core.aids.add(new byte[] {9});
        Main.addAID(0, VISA);
        Main.addAID(1, MASTERCARD);
        assertEquals("the same settings are not loaded again", 3, core.aids.size());
    }

    static byte[] caKey(String rid, String index, int modulusLength, String checksum) {
        byte[] modulus = new byte[modulusLength];
        for (int i = 0; i < modulus.length; i++) {
            // Bytes C0, C1, C2 and on, so a record's Modul line begins with C0C1C2.
            modulus[i] = (byte) (0xC0 + i);
        }
        return tlv("E1", tlv("9F06", hex(rid)), tlv("9F22", hex(index)), tlv("DF02", modulus),
                tlv("DF04", hex("03")), tlv("DF03", hex(checksum)));
    }

    @Test
    public void setCAPKLoadsTheVisaAndMastercardKeysOnce() throws Exception {
        String checksum = "00112233445566778899AABBCCDDEEFF00112233";
        // The Visa key's checksum has an extra 44 byte, yet its record shows only the 20-byte
        // checksum; the A000000025 key is left out, so two records result.
        byte[] capks = tlv("E0", caKey("A000000003", "92", 176, checksum + "44"),
                caKey("A000000004", "F1", 8, checksum), caKey("A000000025", "01", 8, checksum));

        assertEquals(0, Main.setCAPK(capks));
        assertEquals(2, core.capks.size());
        String visa = text(core.capks.get(0));
        assertHas(visa, "RID=A000000003", "KeyID=92", "Exponent=03", "CheckSum=" + checksum,
                "ArithInd=01", "HashInd=01");
        assertTrue(visa.contains("Modul=C0C1C2"));
        assertHas(text(core.capks.get(1)), "RID=A000000004", "KeyID=F1", "Modul=C0C1C2C3C4C5C6C7");

        core.capks.add(new byte[] {9});
        Main.setCAPK(capks);
        assertEquals("the same keys are not loaded again", 3, core.capks.size());

        // The trailing E1 05 9F06 claims five bytes but has two, so the whole list is rejected and
        // even the valid first key is not added.
        Main.setCAPK(tlv("E0", caKey("A000000003", "92", 8, checksum), hex("E1059F06")));
        assertEquals("a list that can't be parsed keeps the keys", 3, core.capks.size());
    }

    @Test
    public void configurationCallsReachTheCore() throws Exception {
        byte[] pan = hex("5413330089020011");
        Main.setExceptPAN(pan);
        assertArrayEquals(pan, core.exceptPANs.get(0));

        Main.setCAPKRevoke(hex("A000000003"), 0x92, hex("001234"));
        // The revocation record is the RID, then the index as one byte, then the serial, one after
        // another.
        assertArrayEquals(hex("A000000003" + "92" + "001234"), core.ipkRevokes.get(0));

        byte[] pid = new byte[51];
        pid[0] = (byte) 0xA0;
        Main.setPID(pid);
        assertArrayEquals(pid, core.pids.get(0));

        Main.setTermConfig(hex("0102"));
        assertArrayEquals(hex("0102"), core.termConfig);

        assertEquals(0, Main.setTLV(0x9F1A, hex("0076")));
        assertArrayEquals(hex("0076"), core.tlvs.get(0x9F1A));
    }

    @Test
    public void combinationSelectionSelectsTheApplicationWithTheInputsAmount() throws Exception {
        Main.addAID(0, VISA);
        Main.addAID(1, MASTERCARD);

        assertEquals(EMV_Result.OK,
                Main.combinationSelection(transactionInput(0x20, "000000012345")));
        Main.emv.getParam(buf, len);
        assertHas(new String(buf, 0, len[0], StandardCharsets.UTF_8), "TransType=32",
                "TransCurrCode=0986");
        assertArrayEquals(hex("261212"), core.tlvs.get(0x9A));
        assertArrayEquals(hex("103000"), core.tlvs.get(0x9F21));
        assertArrayEquals(hex("A0000000031010"), core.tlvs.get(0x4F));
        assertArrayEquals("amount asked through Callback", hex("000000012345"),
                core.tlvs.get(0x9F02));

        // An input of ten zero bytes, shorter than any transactionInput, must give GeneralError.
        assertEquals(EMV_Result.GeneralError, Main.combinationSelection(new byte[10]));
        Main.deleteAIDs();
        // With the AIDs deleted the same kind of input finds no candidate.
        assertEquals(EMV_Result.EmptyCandidateList,
                Main.combinationSelection(transactionInput(0, "000000000100")));
    }

    @Test
    public void combinationSelectionMapsTheAppSelectionCodes() {
        int[] answer = new int[1];
        // An interface whose appSel answers whatever answer[0] holds, so each code can be fed in
        // turn.
        Main.emv.mIEmvCoreInterface = new IEmvCoreInterface.Default() {
            @Override
            public int appSel(int trackmode, int time, ICallbackListener listener) {
                return answer[0];
            }
        };
        // Several appSel codes fold into one result: 0, -27 and -34 all count as OK, and -3 and -6
        // both mean an empty candidate list.
        Map<Integer, Integer> expected = Map.of(0, EMV_Result.OK, -27, EMV_Result.OK,
                -34, EMV_Result.OK, -21, EMV_Result.CardBlocked, -3, EMV_Result.EmptyCandidateList,
                -6, EMV_Result.EmptyCandidateList, -1, EMV_Result.GeneralError);
        expected.forEach((code, result) -> {
            answer[0] = code;
            assertEquals("appSel " + code, (int) result,
                    Main.combinationSelection(transactionInput(0, "000000000100")));
        });
    }

    @Test
    public void kernelActivationNeedsASelectionAndSetsTheCurrency() throws Exception {
        assertEquals(EMV_Result.GeneralError, Main.kernelActivation());

        Main.addAID(0, VISA);
        Main.addAID(1, MASTERCARD);
        Main.combinationSelection(transactionInput(0, "000000000100"));
        assertEquals(EMV_Result.OK, Main.kernelActivation());
        // The input's currency 0986 is set as tag 5F2A.
        assertArrayEquals(hex("0986"), core.tlvs.get(0x5F2A));

        EmvCore before = Main.emv;
        before.mIEmvCoreInterface = new IEmvCoreInterface.Default() {
            @Override
            public int readAppData(ICallbackListener listener) throws DeadObjectException {
                throw new DeadObjectException();
            }
        };
        // A DeadObjectException from readAppData makes activation fail and sets off a rebind; the
        // loop below waits for it to replace Main.emv.
        assertEquals("the service died", EMV_Result.GeneralError, Main.kernelActivation());
        while (Main.emv == before) {
            Thread.sleep(5);
        }
    }

    @Test
    public void getTLVReadsStoredTagsWithItsFallbacks() {
        byte[] data = new byte[64];
        Main.setTLV(0x9F26, hex("1122334455667788"));
        assertEquals(0, Main.getTLV(0x9F26, data, len));
        assertEquals(8, len[0]);
        assertEquals(0x11, data[0]);

        Main.setTLV(0x4F, hex("A0000000041010"));
        assertEquals("84 falls back to 4F", 0, Main.getTLV(0x84, data, len));
        assertEquals(7, len[0]);

        // An absent tag answers 24 and leaves len[0] at 0.
        assertEquals(24, Main.getTLV(0x9F27, data, len));
        assertEquals(0, len[0]);

        // The value starts with the card number that the log check below looks for.
        Main.setTLV(0x9F6B, hex("5413330089020011D25122"));
        assertEquals("no mag-stripe track: the stored 9F6B", 0, Main.getTLV(0x9F6B, data, len));
        assertEquals(11, len[0]);
        assertTrue("card data stays out of the log", ShadowLog.getLogs().stream()
                .noneMatch(log -> log.msg.contains("5413330089020011")));
    }

    @Test
    public void getOutcomeCopiesTheOutcomeTags() {
        Main.setTLV(0xDF8129, hex("1020F00000000000"));
        Main.setTLV(0xDF8115, hex("0001000000FF"));
        byte[] uiRequest1 = new byte[8];
        byte[] uiRequest2 = new byte[6];
        byte[] errorIndication = new byte[22];
        // A nonzero byte shows that getOutcome zero-fills this buffer when its tag is missing,
        // rather than leaving it as it was.
        errorIndication[0] = 0x55;

        assertEquals(0, Main.getOutcome(uiRequest1, uiRequest2, errorIndication));
        assertArrayEquals(hex("1020F00000000000"), uiRequest1);
        assertArrayEquals(hex("0001000000FF"), uiRequest2);
        assertArrayEquals("missing from the outcome", new byte[22], errorIndication);
    }
}
