/*
 * Raises the daily limit by 10 MB per tap with no upper bound, refreshes its label, saves it under
 * "lim" and, if the service is bound, passes it on.
 */
package app.speedmeter;

import android.view.View;

import com.jaltevio.PreferencesActivity;

public class IncreaseLimitListener implements View.OnClickListener {

    public final PreferencesActivity activity;

    public IncreaseLimitListener(PreferencesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        PreferencesActivity.setLimit(activity, PreferencesActivity.getLimit(activity) + 10);
        PreferencesActivity.getDailyLimitView(activity).setText("" + PreferencesActivity.getLimit(activity) + " MB");
        PreferencesActivity.getPrefs(activity).edit().putLong("lim", PreferencesActivity.getLimit(activity)).apply();
        // If the service is not bound yet, the new limit is only saved and shown.
        if(PreferencesActivity.getService(activity) != null)
        {
            PreferencesActivity.getService(activity).setLimit(PreferencesActivity.getLimit(activity));
        }
    }
}
