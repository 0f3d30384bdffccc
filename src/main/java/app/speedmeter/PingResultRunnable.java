/*
 * Runs on the ping activity's handler with the time text cut out by PingTask and shows it on the
 * ping indicator.
 */
package app.speedmeter;

import com.jaltevio.PingActivity;

public class PingResultRunnable implements Runnable {

    public final PingTask task;
    public final String time;

    public PingResultRunnable(PingTask task, String time)
    {
        this.task = task;
        this.time = time;
    }

    @Override
    public void run()
    {
        // Fraction is truncated: "23.7" becomes 23.
        int result = (int) Float.valueOf(time).floatValue();
        PingActivity.getPingIndicator(task.activity).updateSpeed(result);
    }
}
