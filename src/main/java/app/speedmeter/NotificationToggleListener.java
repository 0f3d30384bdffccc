package app.speedmeter;

import android.view.View;

import com.jaltevio.PreferencesActivity;

public class NotificationToggleListener implements View.OnClickListener {

    public final PreferencesActivity activity;

    public NotificationToggleListener(PreferencesActivity activity)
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
        if (PreferencesActivity.isShowAlert(activity))
        {
            PreferencesActivity.getService(activity).disableAlert();
        }
        else
        {
            PreferencesActivity.getService(activity).enableAlert();
        }
        PreferencesActivity.setShowAlert(activity, !PreferencesActivity.isShowAlert(activity));
        PreferencesActivity.updateAlertToggleText(activity);
    }
}
