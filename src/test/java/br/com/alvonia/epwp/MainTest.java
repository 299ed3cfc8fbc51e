package br.com.alvonia.epwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import br.com.alvonia.TestTerminal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sdk4.jalrarix.libemvbinder.EmvCore;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private final byte[] buf = new byte[1024];
    private final int[] len = new int[1];

    @Before
    public void start() throws InterruptedException {
        TestTerminal.start();
    }

    @Test
    public void initBindsTheCoreAndDeleteConfsEmptiesOnlyTheMaskedStores() throws Exception {
        EmvCore emv = Main.emv;
        assertNotNull(emv);
        assertEquals(-1, emv.getAID(0, buf, len));
        assertEquals(-1, emv.getCAPK(0, buf, len));
        assertEquals(-1, emv.getPID(0, buf, len));
        assertEquals(-1, emv.getExceptPAN(0, buf, len));
        assertEquals(-1, emv.getIPKRevoke(0, buf, len));

        emv.addAID(new byte[] {1});
        emv.addCAPK(new byte[] {2});
        emv.addPID(new byte[] {3}, 1);
        assertEquals(0, Main.deleteConfs(Main.EPWP_CONF_CAPK));
        assertEquals(-1, emv.getCAPK(0, buf, len));
        assertEquals(0, emv.getAID(0, buf, len));
        assertEquals(0, emv.getPID(0, buf, len));

        assertEquals(0, Main.deleteAIDs());
        assertEquals(-1, emv.getAID(0, buf, len));
        assertEquals(0, Main.deleteCAPKs());
    }

    @Test
    public void rebindServicePutsANewCoreOnTheSameService() throws Exception {
        EmvCore before = Main.emv;
        Main.rebindService();
        while (Main.emv == before) {
            Thread.sleep(5);
        }
        Main.emv.addAID(new byte[] {7});
        assertEquals(0, before.getAID(0, buf, len));
        assertEquals(7, buf[0]);
    }
}
