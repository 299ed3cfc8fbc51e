package br.com.alvonia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import br.com.alvonia.epwp.Main;
import br.com.alvonia.epwp.util.CAPKData;
import br.com.alvonia.epwp.util.TSData;
import br.com.alvonia.epwp.util.TerminalSettings;
import br.com.alvonia.ppcomp.PPComp;

import java.util.concurrent.atomic.AtomicReference;

import jalrarix.sdk4.emv.service.BinderPoolService;
import jalrarix.sdk4.emv.service.Core;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import sdk4.jalrarix.libemvbinder.EmvBinder;

/**
 * Starts the library as a terminal app does, against the stand-ins in stubs/.
 */
public final class TestTerminal {
    private TestTerminal() {
    }

    /**
     * Registers the EMV service stand-in for EmvBinder's intent (the host's part), then gets PPComp
     * on a worker thread while this thread runs the main looper, where onServiceConnected arrives.
     */
    public static PPComp start() throws InterruptedException {
        Main.emv = null;
        Main.input = null;
        EmvBinder.mBinderPool = null;
        PPComp.instance = null;
        TerminalSettings.settings = new TSData[2];
        CAPKData.lastData = null;

        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("jalrarix.sdk4.emv.service.BinderPoolService")
                .setPackage("jalrarix.sdk4.emv");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, BinderPoolService.class),
                Robolectric.setupService(BinderPoolService.class).onBind(intent));

        AtomicReference<PPComp> ppcomp = new AtomicReference<>();
        Thread thread = new Thread(() -> ppcomp.set(PPComp.getInstance(app)));
        thread.start();
        while (thread.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            thread.join(5);
        }
        return ppcomp.get();
    }

    /** The EMV service stand-in's core that Main.emv reaches. */
    public static Core core() {
        return (Core) Main.emv.mIEmvCoreInterface;
    }
}
