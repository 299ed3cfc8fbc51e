// Stand-in for the terminal's device API (GEDI): the key store's key purpose. Left out of the
// library's jar.
package br.com.alvonia.gedi.enums;

public enum GEDI_KMS_e_KEYPURPOSE {
    PIN(0),
    DATA(1);

    public final int value;

    GEDI_KMS_e_KEYPURPOSE(int value) {
        this.value = value;
    }

    /**
     * The constant carrying the code, or null for a code with none.
     */
    public static GEDI_KMS_e_KEYPURPOSE valueOf(int value) {
        for (GEDI_KMS_e_KEYPURPOSE e : values()) {
            if (e.value == value) {
                return e;
            }
        }
        return null;
    }
}
