// Stand-in for the terminal's device API (GEDI): the key store's key type. Left out of the
// library's jar.
package br.com.alvonia.gedi.enums;

public enum GEDI_KMS_e_KEYTYPE {
    DES(0),
    TDES(1),
    DUKPT_DES(2),
    DUKPT_TDES(3);

    public final int value;

    GEDI_KMS_e_KEYTYPE(int value) {
        this.value = value;
    }

    /**
     * The constant carrying the code, or null for a code with none.
     */
    public static GEDI_KMS_e_KEYTYPE valueOf(int value) {
        for (GEDI_KMS_e_KEYTYPE e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        return null;
    }
}
