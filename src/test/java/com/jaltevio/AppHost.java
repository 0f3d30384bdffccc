/*
 * Test scaffolding plays the platform's part around the app. startService clears the static state,
 * builds the service that Appl asked to start, and registers its binder so that later bindService
 * calls get it. launch and open build activities through their full lifecycle. tick advances the
 * main looper's clock by one second and then waits, through flush, for the repository's executor
 * and the main looper to drain. A test that starts the service must do so before it launches an
 * activity.
 */
package com.jaltevio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import app.consumption.ConsumptionRepository;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Plays the host's part for the tests as the start does: the service that Appl starts is created
 * and its binder handed to whoever binds; the clock and the repository's thread are run on demand.
 */
public class AppHost {
    /** Statics outlive a test in Robolectric's sandbox: the repository and the ad flag start anew. */
    public static void reset() {
        // A null instance makes the next getInstance build a fresh repository.
        ConsumptionRepository.instance = null;
        MainActivity.adShown = false;
    }

    public static Service startService() {
        // The statics are cleared before the service exists, so nothing it creates sees the
        // previous test's state.
        reset();
        Appl app = (Appl) RuntimeEnvironment.getApplication();
        // This is the intent Appl started when the application was created, and it is reused for
        // building and binding the service.
        Intent intent = shadowOf(app).getNextStartedService();
        Service service = Robolectric.buildService(Service.class, intent).create().get();
        // Robolectric would not otherwise connect bindService to this service instance. Here the
        // binder from onBind is handed to every bind on that component.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, Service.class), service.onBind(intent));
        return service;
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs create, start and resume. The idle afterwards runs the work those steps
        // posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    public static MainActivity launch() {
        Appl app = (Appl) RuntimeEnvironment.getApplication();
        // The package's launcher intent opens the main screen the way a user's launch would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(MainActivity.class, launch);
    }

    /** Runs the sampler's next tick and waits for the usage it hands to the database. */
    public static void tick() throws Exception {
        // One second of clock time runs the sampler's next scheduled tick on the main looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        flush();
    }

    public static void flush() throws Exception {
        // The empty task is submitted after the pending writes, so waiting on it returns once the
        // executor has reached them.
        ConsumptionRepository.getInstance().executor.submit(() -> { }).get();
        // Idling again delivers any results that the executor posted back to the main thread.
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
