/*
 * Stores the calendar as the pending screen, then shows an ad or opens it; MainActivityCallbacks
 * reads the same pending screen once the ad ends.
 */
package app.speedmeter;

import android.view.View;

import com.jaltevio.MainActivity;

public class OpenCalendarListener  implements View.OnClickListener {

    public final MainActivity activity;

    public OpenCalendarListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        MainActivity.setPendingScreen(activity, MainActivity.Screen.Calendar);
        MainActivity.showAdOrOpen(activity, MainActivity.getPendingScreen(activity));
    }
}
