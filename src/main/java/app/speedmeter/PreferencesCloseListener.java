/*
 * Closes the preferences screen by finishing PreferencesActivity when the attached view is
 * clicked.
 */
package app.speedmeter;

import android.view.View;

import com.jaltevio.PreferencesActivity;

public class PreferencesCloseListener implements View.OnClickListener {

    public final PreferencesActivity activity;

    public PreferencesCloseListener(PreferencesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
