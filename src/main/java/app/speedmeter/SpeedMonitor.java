/*
 * Shared state for TrafficSampler: byte baselines, the handler it reposts on, and the listener it
 * casts to NotifyingSpeedListener.
 */
package app.speedmeter;

import android.os.Handler;

public class SpeedMonitor {

    public final Runnable sampler = new TrafficSampler(this);

    public SpeedListener listener;

    public Handler handler;

    public long lastRxBytes = 0, lastTxBytes = 0, lastMobileRxBytes = 0, lastMobileTxBytes = 0;

    public interface SpeedListener {

    }
}
