/*
 * After a successful lookup, switches the ping button to its stop label and sets its tag true,
 * which PingToggleListener reads as running.
 */
package app.speedmeter;

import com.jaltevio.PingActivity;

public class PingStartedRunnable implements Runnable {

    public final ResolveHostTask task;

    public PingStartedRunnable(ResolveHostTask task)
    {
        this.task = task;
    }

    @Override
    public void run()
    {
        PingActivity.getPingButton(task.listener.activity).setText("Stop pinger");
        PingActivity.getPingButton(task.listener.activity).setTag(true);
    }
}
