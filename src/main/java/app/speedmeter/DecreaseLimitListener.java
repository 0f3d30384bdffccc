/*
 * Lowers the daily limit by 10 MB per tap, saves it and passes it to the service if one is bound.
 */
package app.speedmeter;

import android.view.View;

import com.jaltevio.PreferencesActivity;

public class DecreaseLimitListener implements View.OnClickListener {

    public final PreferencesActivity activity;

    public DecreaseLimitListener(PreferencesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Steps down only from 20 or more, so taps never take the limit below 10: at 20 it becomes
        // 10, and at 10 it stays.
        if (PreferencesActivity.getLimit(activity) >= 20)
        {
            PreferencesActivity.setLimit(activity, PreferencesActivity.getLimit(activity) - 10);
            PreferencesActivity.getDailyLimitView(activity).setText("" + PreferencesActivity.getLimit(activity) + " MB");
        }
        // Saved under "lim" and sent to the service even when the limit did not change.
        PreferencesActivity.getPrefs(activity).edit().putLong("lim", PreferencesActivity.getLimit(activity)).apply();
        if(PreferencesActivity.getService(activity) != null)
        {
            PreferencesActivity.getService(activity).setLimit(PreferencesActivity.getLimit(activity));
        }
    }
}
