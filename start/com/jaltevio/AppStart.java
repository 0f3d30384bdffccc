/*
 * Drives the app's start by hand: Robolectric records startService and bindService calls but does
 * not run them, so the code takes the queued service intent, builds and starts that Service, and
 * registers its binder for later binds. It then opens whatever activity the manifest names as
 * launcher, advances the main looper and renders the decor view to a bitmap.
 */
package com.jaltevio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start under Robolectric, its host here: the manifest's application is created, the
 * host's part is played for the service that it starts and MainActivity binds, the launcher
 * activity opens, the clock runs a few seconds so the sampler ticks, and the screen is written to
 * target/screens/main.png. Run with `mvn test-compile exec:exec@start`; it is no test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp")
public class AppStart {
    @Test
    public void start() throws Exception {
        Appl app = (Appl) RuntimeEnvironment.getApplication();
        // getNextStartedService takes the oldest intent the application passed to startService and
        // removes it from the recorded queue.
        Intent serviceIntent = shadowOf(app).getNextStartedService();
        // startCommand(0, 1) passes no flags and start id 1, as for a first start.
        Service service = Robolectric.buildService(Service.class, serviceIntent).create()
                .startCommand(0, 1).get();
        // Registering this binder under the Service's component name means MainActivity's later
        // bindService receives this same instance's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, Service.class), service.onBind(serviceIntent));

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is read from the manifest's launch intent and loaded by name;
        // asSubclass throws ClassCastException if it is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so the window is attached
        // and laid out before it is drawn.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Idling for 3 seconds of virtual time runs every message posted with a delay inside that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        View screen = activity.getWindow().getDecorView();
        // The NATIVE graphics mode and the w400dp-h720dp qualifiers give the decor view a real
        // size; a width or height of 0 would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screens/main.png");
        // mkdirs creates target/screens when it is missing; its result is ignored, so an existing
        // folder does no harm.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + launcher.getName() + "; screen written to " + file.getAbsolutePath());
    }
}
