// Stand-in for the terminal's device API (GEDI): the key store. Left out of the library's jar.
package br.com.alvonia.gedi;

import br.com.alvonia.gedi.enums.GEDI_KMS_e_KEYPURPOSE;
import br.com.alvonia.gedi.enums.GEDI_KMS_e_KEYTYPE;
import br.com.alvonia.gedi.exceptions.GediException;

import java.util.HashSet;
import java.util.Set;

/**
 * Starts empty; a key-loading tool injects keys into it, and KeyPresenceTest answers whether a key
 * of that type and purpose sits at the index.
 */
public class KMS {
    private final Set<String> keys = new HashSet<>();

    public synchronized void InjectKey(GEDI_KMS_e_KEYTYPE type, GEDI_KMS_e_KEYPURPOSE purpose,
            int index) {
        keys.add(type + "/" + purpose + "/" + index);
    }

    public synchronized boolean KeyPresenceTest(GEDI_KMS_e_KEYTYPE type,
            GEDI_KMS_e_KEYPURPOSE purpose, int index) throws GediException {
        if (type == null || purpose == null) {
            throw new GediException();
        }
        return keys.contains(type + "/" + purpose + "/" + index);
    }
}
