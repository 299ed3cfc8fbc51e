package br.com.alvonia.gpos;

import android.content.Context;

import br.com.alvonia.gedi.GEDI;
import br.com.alvonia.gedi.enums.GEDI_KMS_e_KEYPURPOSE;
import br.com.alvonia.gedi.enums.GEDI_KMS_e_KEYTYPE;
import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gpos.constants.KeyPurpose;
import br.com.alvonia.gpos.constants.KeyType;

public class GPOS {
	 public volatile GEDI gedi;
	 
	/**
	 * The GEDI instance is fetched on a background thread, so the constructor returns before gedi
	 * is set. Until that thread finishes, gedi stays null.
	 */
	public GPOS(Context context){
			new Thread(){
				@Override
				public void run() {
					// gedi is volatile so this write is seen by the thread that later calls
					// KeyPresenceTest.
					gedi = GEDI.getInstance(context);
				}
			}.start();
	}
	/**
	 * This method tests the presence of a valid key at the specified index.
	 *
     * @param type type of the key being tested.
     * @param purpose purpose of the key.
     * @param index key index.
     *  
     * @return <code>true</code> if key present or <code>false</code> otherwise.
     *  
	 * @throws RuntimeException if the key test fails.
	 */
	public boolean KeyPresenceTest(KeyType type, KeyPurpose purpose, int index)
	{
		// Callers must wait until gedi has been set. Otherwise getKMS() is called on null.
		try {
			// Each wrapper enum is turned into the matching GEDI enum through its int code. The
			// two code sets must stay in step.
			return gedi.getKMS().KeyPresenceTest(GEDI_KMS_e_KEYTYPE.valueOf(type.getValue()), GEDI_KMS_e_KEYPURPOSE.valueOf(purpose.getValue()), index);
		} catch (GediException e) {
			// The GediException is also kept as the cause of the unchecked exception thrown next.
			e.printStackTrace();
			throw new RuntimeException("KeyPresenceTest error.", e);
		}
	}
}
