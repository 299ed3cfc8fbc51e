package br.com.alvonia.ppcomp;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Display callbacks that the library's caller hands to PP_SetDspCallbacks. PPCompBase forwards the
 * native side's Clear, Text, MenuStart and MenuShow calls to them.
 */
public interface IPPCompDSPCallbacks {
    void Clear();

    void Text(long flags, String text1, String text2);

    /**
     * The flags may be changed; they are handed back to the native side.
     */
    int MenuStart(String menu, AtomicLong flags);

    /**
     * Unlike MenuStart, the flags here are a plain value, so any change is not handed back.
     */
    int MenuShow(long flags, List<String> items, int selectedIndex);
}
