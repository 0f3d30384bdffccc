/*
 * Opens whichever screen MainActivity stored as pending once an ad is closed or the user leaves
 * the app through it; the open listeners store that screen before asking for the ad.
 */
package app.speedmeter;

import com.google.android.gms.ads.AdListener;
import com.jaltevio.MainActivity;

public class MainActivityCallbacks extends AdListener {

    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        MainActivity.launchScreen(activity, MainActivity.getPendingScreen(activity));
    }

    @Override
    public void onAdLeftApplication() {
        MainActivity.launchScreen(activity, MainActivity.getPendingScreen(activity));
    }
}
