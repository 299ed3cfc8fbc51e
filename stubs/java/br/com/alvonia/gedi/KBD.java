// Stand-in for the terminal's device API (GEDI): the keyboard. Left out of the library's jar.
package br.com.alvonia.gedi;

import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.structs.GEDI_KBD_st_Info;

/**
 * Keeps the on-screen keys that a PIN entry would use.
 */
public class KBD {
    public volatile GEDI_KBD_st_Info info;

    public void Set(GEDI_KBD_st_Info info) throws GediException {
        this.info = info;
    }
}
