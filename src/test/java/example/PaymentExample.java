package example;

import android.content.Context;

import br.com.alvonia.TestTerminal;
import br.com.alvonia.epwp.Main;
import br.com.alvonia.epwp.util.Utils;
import br.com.alvonia.ppcomp.IPPCompDSPCallbacks;
import br.com.alvonia.ppcomp.PPComp;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The library at work, as a terminal app calls it; run it with
 * {@code mvn test -Dtest=PaymentExample}. Robolectric is the Android host; the terminal's EMV
 * service and pinpad library are the stand-ins in stubs/. An example, not a test: it prints one
 * line a step and asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentExample {

    // Terminal settings: an outer TLV (E0) around a list (E1) of a first entry, the common
    // configuration (E2: kernel ID DF810C, transaction limit, country and currency) and the AIDs
    // (E3, whose first entry is skipped; E4: one AID's own tags).
    static final String VISA_SETTINGS = "E04E" + "E14C" + "DF010101"
            + "E219" + "DF810C0103" + "DF812406000000010000" + "9F1A020076" + "5F2A020986"
            + "E32B" + "DF010100"
            + "E425" + "9F0607A0000000031010" + "DF812306000000000000" + "DF812606000000005000"
            + "9F660436004000";
    static final String MASTERCARD_SETTINGS = "E047" + "E145" + "DF010101"
            + "E219" + "DF810C0102" + "DF812406000000010000" + "9F1A020076" + "5F2A020986"
            + "E324" + "DF010100"
            + "E41E" + "9F0607A0000000041010" + "DF812506000000050000" + "9F3303E068C8"
            + "9F350122";

    // CA keys: a list (E0) of keys (E1: RID 9F06, index 9F22, modulus DF02, exponent DF04,
    // checksum DF03); demo keys with short moduli.
    static final String CA_KEYS = "E078"
            + "E13A" + "9F0605A000000003" + "9F220192" + "DF0210B0E3A1F2C4D5E6F708192A3B4C5D6E7F"
            + "DF040103" + "DF031400112233445566778899AABBCCDDEEFF00112233"
            + "E13A" + "9F0605A000000004" + "9F2201F1" + "DF0210A0F1E2D3C4B5A6978869504132231405"
            + "DF040103" + "DF031400112233445566778899AABBCCDDEEFF00112233";

    // Transaction: purchase (00), exponent 2, amount 12.34, no other amount, currency 0986 (BRL),
    // four unused bytes, then date 9A and time 9F21 in a TLV.
    static final String PURCHASE = "00" + "02" + "000000001234" + "000000000000" + "0986"
            + "00000000" + "700B" + "9A03261212" + "9F2103103000";

    private static void step(String call, Object result) {
        System.out.println(String.format("%-36s %s", call, result));
    }

    private static String tag(int tag) {
        byte[] data = new byte[64];
        int[] len = new int[1];
        int ret = Main.getTLV(tag, data, len);
        return ret == 0 ? Utils.byteArrayToHexString(data, len[0]) : "not found (" + ret + ")";
    }

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The host's part: the EMV service answers EmvBinder's bind, and getInstance, which waits
        // for it, runs off the main thread while the main looper delivers the connection.
        TestTerminal.registerEmvService();
        PPComp pinpad = TestTerminal.offMainThread(() -> PPComp.getInstance(context));
        step("PPComp.getInstance", "ready, EMV core bound: " + (Main.emv != null));

        step("PP_GetInfo(\"00\")", pinpad.PP_GetInfo("00"));
        pinpad.PP_SetDspCallbacks(new IPPCompDSPCallbacks() {
            public void Clear() {
            }

            public void Text(long flags, String text1, String text2) {
                step("  pinpad display", "[" + text1 + "] [" + text2 + "]");
            }

            public int MenuStart(String menu, AtomicLong flags) {
                return 0;
            }

            public int MenuShow(long flags, List<String> items, int selectedIndex) {
                return 0;
            }
        });
        pinpad.PP_Display("WELCOME");
        step("PP_Display(\"WELCOME\")", "done");

        Main.addAID(0, Utils.hexStringToByteArray(VISA_SETTINGS));
        Main.addAID(1, Utils.hexStringToByteArray(MASTERCARD_SETTINGS));
        byte[] record = new byte[2048];
        int[] size = new int[1];
        for (int i = 0; Main.emv.getAID(i, record, size) == 0; i++) {
            String aid = new String(record, 0, size[0]).split("\n")[0];
            step("Main.addAID: record " + i, aid);
        }
        step("Main.setCAPK", Main.setCAPK(Utils.hexStringToByteArray(CA_KEYS)));
        step("Main.combinationSelection",
                Main.combinationSelection(Utils.hexStringToByteArray(PURCHASE)));
        step("Main.kernelActivation", Main.kernelActivation());
        step("Main.getTLV(4F) application", tag(0x4F));
        step("Main.getTLV(9F02) amount", tag(0x9F02));
        step("Main.getTLV(5F2A) currency", tag(0x5F2A));

        byte[] uiRequest1 = new byte[8];
        byte[] uiRequest2 = new byte[6];
        byte[] errorIndication = new byte[22];
        int outcome = Main.getOutcome(uiRequest1, uiRequest2, errorIndication);
        step("Main.getOutcome", outcome + ", UI request " + Utils.byteArrayToHexString(uiRequest1)
                + ", error indication " + Utils.byteArrayToHexString(errorIndication));
    }
}
