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
import java.util.function.Supplier;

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
     * A fresh start of the library against the stand-ins: PPComp's init thread runs Main.init.
     */
    public static PPComp start() throws InterruptedException {
        // Static state outlives a test in the same JVM, so it is cleared here to make every start
        // a first launch.
        Main.emv = null;
        Main.input = null;
        EmvBinder.mBinderPool = null;
        PPComp.instance = null;
        // A fresh array, so settings from an earlier test can't count as already loaded.
        TerminalSettings.settings = new TSData[2];
        CAPKData.lastData = null;

        // Register before getInstance, so the bind made from the init thread finds a service to
        // answer it.
        registerEmvService();
        return offMainThread(() -> PPComp.getInstance(RuntimeEnvironment.getApplication()));
    }

    /**
     * The host's part: the EMV service stand-in answers EmvBinder's intent.
     */
    public static void registerEmvService() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("jalrarix.sdk4.emv.service.BinderPoolService")
                .setPackage("jalrarix.sdk4.emv");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, BinderPoolService.class),
                Robolectric.setupService(BinderPoolService.class).onBind(intent));
    }

    /**
     * Runs the call on a worker thread while this thread runs the main looper, where
     * onServiceConnected arrives for the bind the call waits on.
     */
    public static <T> T offMainThread(Supplier<T> call) throws InterruptedException {
        AtomicReference<T> result = new AtomicReference<>();
        Thread thread = new Thread(() -> result.set(call.get()));
        thread.start();
        // A blocked main looper never delivers onServiceConnected, so it is idled between short
        // joins rather than waiting in one long join.
        while (thread.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            thread.join(5);
        }
        // This is null if the call threw, because the worker's exception is not passed back.
        return result.get();
    }

    /** The EMV service stand-in's core that Main.emv reaches. */
    public static Core core() {
        // The cast throws if a test has replaced Main.emv's interface, as some tests in MainTest
        // do.
        return (Core) Main.emv.mIEmvCoreInterface;
    }
}
