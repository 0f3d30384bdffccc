package app.speedmeter;

import android.view.View;

import com.jaltevio.PreferencesActivity;

public class MonitorToggleListener implements View.OnClickListener {

    public final PreferencesActivity activity;

    public MonitorToggleListener(PreferencesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Reads the stored flag before flipping it, so the service call matches the old state. Until
        // the service is bound the tap changes nothing.
        if (PreferencesActivity.getService(activity) == null)
        {
            return;
        }
        if (PreferencesActivity.isShowSpeed(activity))
        {
            PreferencesActivity.getService(activity).hideSpeed();
        }
        else
        {
            PreferencesActivity.getService(activity).showSpeed();
        }
        PreferencesActivity.setShowSpeed(activity, !PreferencesActivity.isShowSpeed(activity));
        PreferencesActivity.updateSpeedToggleText(activity);
    }
}
