// Stand-in for the terminal's device API (GEDI), which the terminal brings and no registry
// serves. It holds what it is given and drives no hardware; it is left out of the library's jar.
package br.com.alvonia.gedi;

import android.content.Context;

/**
 * The device API's entry point: one shared instance with its keyboard and key store.
 */
public class GEDI {
    private static GEDI instance;

    private final KBD kbd = new KBD();
    private final KMS kms = new KMS();

    public static synchronized GEDI getInstance(Context context) {
        if (instance == null) {
            instance = new GEDI();
        }
        return instance;
    }

    public KBD getKBD() {
        return kbd;
    }

    public KMS getKMS() {
        return kms;
    }
}
