/*
 * Closes the ping screen by finishing PingActivity on any click of the view it is attached to.
 */
package app.speedmeter;

import android.view.View;

import com.jaltevio.PingActivity;

public class PingCloseListener implements View.OnClickListener {

    public final PingActivity activity;

    public PingCloseListener(PingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
