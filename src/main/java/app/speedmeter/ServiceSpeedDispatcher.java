/*
 * Receives speed and usage from NotifyingSpeedListener and posts view-updating runnables to the
 * main looper, since Android views must be changed on the main thread.
 */
package app.speedmeter;

import android.os.Handler;
import android.os.Looper;

import com.jaltevio.Service;

public class ServiceSpeedDispatcher implements Service.SpeedListener {

    public final ActivityServiceConnection connection;

    public ServiceSpeedDispatcher(ActivityServiceConnection connection)
    {
        this.connection = connection;
    }

    public void postSpeed(long rx, long tx)
    {
        new Handler(Looper.getMainLooper()).post(new UpdateProgressTask(this, tx, rx));
    }

    public void postUsage(long wifi, long mobile)
    {
        // Argument order flips here: the task takes mobile before wifi.
        new Handler(Looper.getMainLooper()).post(new UpdateUsageTextTask(this, mobile, wifi));
    }
}
