/*
 * Runs off the main thread to resolve the typed domain, then starts pinging it: on failure it
 * posts a toast; on success it replaces PingActivity's timer with one that runs the ping task
 * every second and posts the button change.
 */
package app.speedmeter;

import android.os.Handler;
import android.os.Looper;

import com.jaltevio.PingActivity;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Timer;
import java.util.TimerTask;

public class ResolveHostTask implements Runnable{

    public final PingToggleListener listener;
    public final String domain;

    public ResolveHostTask(PingToggleListener listener, String domain)
    {
        this.listener = listener;
        this.domain = domain;
    }

    @Override
    public void run() {
        String host;
        try {
            InetAddress inetAddress = InetAddress.getByName(domain);
            host = inetAddress.getHostAddress();
        } catch (UnknownHostException e) {
            // Toasts need the main looper, so the toast is posted rather than shown from this
            // thread.
            new Handler(Looper.getMainLooper()).post(new InvalidDomainToast(this));
            e.printStackTrace();
            return;
        }
        TimerTask task = PingActivity.pingTaskFor(listener.activity, host);
        // A start tapped again before this ran left its timer here; it is cancelled, not lost.
        if (PingActivity.getTimer(listener.activity) != null)
        {
            PingActivity.getTimer(listener.activity).cancel();
        }
        PingActivity.setTimer(listener.activity, new Timer());
        // Delay 0 and period 1000 ms: first ping at once, then one per second.
        PingActivity.getTimer(listener.activity).schedule(task, 0, 1000);
        new Handler(Looper.getMainLooper()).post(new PingStartedRunnable(this));
    }
}
