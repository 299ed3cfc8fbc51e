package sdk4.jalrarix.libemvbinder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import br.com.alvonia.TestTerminal;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    private Context context;

    @Before
    public void start() throws InterruptedException {
        TestTerminal.start();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void exceptPANKeepsItsValuesAndRoundTripsItsBytes() throws Exception {
        ExceptPAN pan = new ExceptPAN(context);
        pan.setPANASCII("5413330089020011");
        pan.setPANASCIILen(16);
        pan.setPANSeq("01");
        assertEquals("5413330089020011", pan.getPANASCII());

        ExceptPAN copy = new ExceptPAN(context);
        copy.parseByteArray(Arrays.copyOf(pan.toByteArray(), 256));
        assertEquals("5413330089020011", copy.getPANASCII());
        assertEquals(16, copy.getPANASCIILen());
        assertEquals("01", copy.getPANSeq());
    }

    @Test
    public void payPassRecordsKeepTheirValuesAndRoundTripTheirBytes() throws Exception {
        PayPassPreProcInterInfo info = new PayPassPreProcInterInfo(context);
        info.setAucAID(new byte[] {(byte) 0xA0, 0, 0, 0, 4, 0x10, 0x10});
        info.setUcAidLen(new byte[] {7});
        PayPassPreProcInterInfo infoCopy = new PayPassPreProcInterInfo(context);
        infoCopy.parseByteArray(info.toByteArray());
        assertArrayEquals(new byte[] {(byte) 0xA0, 0, 0, 0, 4, 0x10, 0x10}, infoCopy.getAucAID());
        assertArrayEquals(new byte[] {7}, infoCopy.getUcAidLen());

        PayPassTermConfig config = new PayPassTermConfig(context);
        config.setUcKernelID("02");
        config.setUcKernelIDFlg("1");
        PayPassTermConfig configCopy = new PayPassTermConfig(context);
        configCopy.parseMCByteArray(config.toByteArray());
        assertEquals("02", configCopy.getUcKernelID());
        assertEquals("1", configCopy.getUcKernelIDFlg());
    }

    @Test
    public void pidPacksItsFieldsAtTheirOffsets() {
        PID pid = new PID();
        pid.setmProID("A0000000031010");
        pid.setmProIDLen("07");
        pid.setmEnableFlag("01");
        pid.setmFloorLimitCheckFlag("01");
        pid.setmPaywaveTransLimit("1000");
        pid.setmPaywaveCVMLimit("0500");
        pid.setmPaywaveFloorLimit("0100");
        pid.setmTermQuali_byte2("80");
        pid.setmCLNotAllowFlag("01");

        byte[] record = pid.toByteArray();
        assertEquals(51, record.length);
        assertEquals((byte) 0xA0, record[0]);
        assertEquals(0x10, record[6]);
        assertEquals(7, record[17]);
        assertEquals(1, record[18]);
        assertEquals(1, record[24]);
        assertEquals("amounts right-aligned", 0x10, record[31]);
        assertEquals(0x05, record[39]);
        assertEquals(0x01, record[47]);
        assertEquals((byte) 0x80, record[49]);
        assertEquals(1, record[50]);

        PID copy = new PID();
        copy.parseByteArray(record);
        assertEquals("a0000000031010" + "00".repeat(10), copy.getmProID());
        assertEquals("0000000000001000", copy.getmPaywaveTransLimit());
        assertEquals("80", copy.getmTermQuali_byte2());
    }
}
