package br.com.alvonia.gpos;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import br.com.alvonia.gedi.GEDI;
import br.com.alvonia.gedi.enums.GEDI_KMS_e_KEYPURPOSE;
import br.com.alvonia.gedi.enums.GEDI_KMS_e_KEYTYPE;
import br.com.alvonia.gpos.constants.KeyPurpose;
import br.com.alvonia.gpos.constants.KeyType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GPOSTest {

    @Test
    public void keyPresenceTestAnswersWhetherTheKeyWasInjected() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        GPOS gpos = new GPOS(context);
        while (gpos.gedi == null) {
            Thread.sleep(5);
        }

        assertFalse(gpos.KeyPresenceTest(KeyType.DUKPT_TDES, KeyPurpose.DATA, 7));

        GEDI.getInstance(context).getKMS()
                .InjectKey(GEDI_KMS_e_KEYTYPE.DUKPT_TDES, GEDI_KMS_e_KEYPURPOSE.DATA, 7);

        assertTrue(gpos.KeyPresenceTest(KeyType.DUKPT_TDES, KeyPurpose.DATA, 7));
        assertFalse(gpos.KeyPresenceTest(KeyType.DUKPT_TDES, KeyPurpose.PIN, 7));
    }
}
