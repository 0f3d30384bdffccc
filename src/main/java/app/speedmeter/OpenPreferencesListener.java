/*
 * Marks preferences as the pending screen and calls showAdOrOpen with it; the ad's close callback
 * later opens that same stored screen.
 */
package app.speedmeter;

import android.view.View;

import com.jaltevio.MainActivity;

public class OpenPreferencesListener implements View.OnClickListener {

    public final MainActivity activity;

    public OpenPreferencesListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        MainActivity.setPendingScreen(activity, MainActivity.Screen.Preferences);
        MainActivity.showAdOrOpen(activity, MainActivity.getPendingScreen(activity));
    }

}
