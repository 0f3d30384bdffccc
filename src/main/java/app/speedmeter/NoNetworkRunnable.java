/*
 * Run on the ping activity's handler when no network is available, setting the ping indicator to
 * 9999.
 */
package app.speedmeter;

import com.jaltevio.PingActivity;

public class NoNetworkRunnable implements Runnable {

    public final PingTask task;

    public NoNetworkRunnable(PingTask task)
    {
        this.task = task;
    }

    @Override
    public void run()
    {
        PingActivity.getPingIndicator(task.activity).updateSpeed(9999);
    }
}
