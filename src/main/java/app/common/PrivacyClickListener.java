/*
 * A click handler for the preferences screen opens the privacy policy in whatever app handles a
 * view intent.
 */
package app.common;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.jaltevio.PreferencesActivity;
import com.jaltevio.R;

/**
 * Opens the privacy policy, whose address is held in a string resource.
 */
public class PrivacyClickListener implements View.OnClickListener {

    /**
     * The activity is used both to read the string resource and to start the viewer.
     */
    public final PreferencesActivity activity;

    public PrivacyClickListener(PreferencesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // If no installed app can view the address, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy))));
    }
}
