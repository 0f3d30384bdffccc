/*
 * Run on the ping activity's handler when ping output has no time, setting the indicator to 9999.
 */
package app.speedmeter;

import com.jaltevio.PingActivity;

public class NoReplyRunnable implements Runnable {

    public final PingTask task;

    public NoReplyRunnable(PingTask task)
    {
        this.task = task;
    }

    @Override
    public void run()
    {
        PingActivity.getPingIndicator(task.activity).updateSpeed(9999);
    }
}
