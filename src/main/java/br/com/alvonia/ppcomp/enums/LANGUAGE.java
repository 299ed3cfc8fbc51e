/*
 * Three language choices, each carrying a fixed integer code from 0 to 2.
 */
package br.com.alvonia.ppcomp.enums;

public enum LANGUAGE {
    PT(0),
    EN(1),
    SP(2);
    public int value;

    private LANGUAGE(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
