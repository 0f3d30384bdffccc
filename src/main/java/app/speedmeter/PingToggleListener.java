/*
 * Starts or stops pinging from one button whose Boolean tag is the running flag; the tag must be
 * set before the first click.
 */
package app.speedmeter;

import android.view.View;

import com.jaltevio.PingActivity;

public class PingToggleListener implements View.OnClickListener {

    public final PingActivity activity;

    public PingToggleListener(PingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        if ((boolean) PingActivity.getPingButton(activity).getTag())
        {
            PingActivity.getPingButton(activity).setText("Start pinger");
            PingActivity.getPingButton(activity).setTag(false);
            // Cancels and drops the timer so a later start creates a new one; the indicator is
            // reset to 0.
            PingActivity.getTimer(activity).cancel();
            PingActivity.getTimer(activity).purge();
            PingActivity.setTimer(activity, null);
            PingActivity.getPingIndicator(activity).updateSpeed(0);
        }
        else
        {
            String hostInput = PingActivity.getDomainInput(activity).getText().toString();
            String host = PingActivity.hostOf(activity, hostInput);
            // Lookup runs on the executor because it may touch the network; the button changes
            // only once ResolveHostTask succeeds.
            PingActivity.getExecutor(activity).submit(new ResolveHostTask(this, host));
        }
    }
}
