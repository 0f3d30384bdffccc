package app.speedmeter;

import b.c.b.a.a.b_2;

import com.jaltevio.MainActivity;

public class MainActivityCallbacks extends b_2 {

    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Both callbacks open the screen stored by setPendingScreen, so it must be set before either
     * can run.
     */
    @Override
    public void a() {
        MainActivity.launchScreen(activity, MainActivity.getPendingScreen(activity));
    }

    @Override
    public void k() {
        MainActivity.launchScreen(activity, MainActivity.getPendingScreen(activity));
    }
}
