/*
 * Each click on the attached view opens PreferencesActivity's about dialog.
 */
package app.speedmeter;

import android.view.View;

import com.jaltevio.PreferencesActivity;

public class RefreshClickListener implements View.OnClickListener
{
    public final PreferencesActivity activity;

    public RefreshClickListener(PreferencesActivity originator)
    {
        activity = originator;
    }

    @Override
    public void onClick(View v)
    {
        PreferencesActivity.openAboutDialog(activity);
    }
}
