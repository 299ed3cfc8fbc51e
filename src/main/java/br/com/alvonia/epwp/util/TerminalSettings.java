/*
 * Keeps the last two terminal-settings blocks and reloads the EMV core's AID list when either one
 * changes. Callers feed index 0 and then index 1. Index 0 clears the changed flag. Only the call
 * for index 1 deletes all AIDs and re-adds both slots, so slot 0 must already be filled by then.
 */
package br.com.alvonia.epwp.util;

import android.content.Context;
import android.util.Log;

import br.com.alvonia.epwp.Defines;

import sdk4.jalrarix.libemvbinder.EmvCore;

public class TerminalSettings implements Defines {
    public static final String TAG = "" + TerminalSettings.class.getSimpleName();
    public static TSData[] settings = new TSData[2];
    public static boolean changed = false;

    public static void update(int aidIndex, byte[] rawData, Context context, EmvCore emvCore) {
        TSData other = TSData.parseTS(rawData);

        try {
            if ( aidIndex == 0 ) {
                changed = false;
            }

            // A null slot never equals a parsed block, so the first update for each index always
            // counts as a change.
            if (!other.equals(settings[aidIndex]) ) {
                settings[aidIndex] = other;
                changed = true;
            }

            if ( aidIndex >= 1 && changed ) {
                Log.i(TAG, "[addAID] TS is different from previous one.");
                emvCore.delAllAID();
                TSData.setSettings( settings[0], context, emvCore );
                TSData.setSettings( settings[1], context, emvCore );
            }
        } catch( Exception e ) {
            e.printStackTrace();
        }
    }
}
