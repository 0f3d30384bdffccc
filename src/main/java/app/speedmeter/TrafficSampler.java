/*
 * Samples device traffic once per second and reports it. Each run turns the total and mobile byte
 * counters into per-interval amounts divided by 1000, sends total rates to updateNotification,
 * then sends mobile and derived wifi amounts to updateUsage, and reposts itself on the monitor's
 * handler.
 */
package app.speedmeter;

import android.net.TrafficStats;

public class TrafficSampler implements Runnable {

    public final SpeedMonitor owner;

    public TrafficSampler(SpeedMonitor owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        // A zero baseline means no sample yet, so the first run reports 0 instead of the whole
        // counter.
        if (owner.lastRxBytes == 0) {
            owner.lastRxBytes = TrafficStats.getTotalRxBytes();
        }
        // A counter below the baseline, as after a reset, rebases and reports 0 rather than a
        // negative amount.
        if (owner.lastRxBytes > TrafficStats.getTotalRxBytes()) {
            owner.lastRxBytes = TrafficStats.getTotalRxBytes();
        }
        // For example, baseline 5000000 and counter 5250000 give 250; the remainder below 1000 is
        // not carried over.
        long rx = (TrafficStats.getTotalRxBytes() - owner.lastRxBytes) / 1000;
        owner.lastRxBytes = TrafficStats.getTotalRxBytes();
        if (owner.lastTxBytes == 0) {
            owner.lastTxBytes = TrafficStats.getTotalTxBytes();
        }
        if (owner.lastTxBytes > TrafficStats.getTotalTxBytes()) {
            owner.lastTxBytes = TrafficStats.getTotalTxBytes();
        }
        long tx = (TrafficStats.getTotalTxBytes() - owner.lastTxBytes) / 1000;
        owner.lastTxBytes = TrafficStats.getTotalTxBytes();
        ((NotifyingSpeedListener) owner.listener).updateNotification(rx, tx);
        if (owner.lastMobileRxBytes == 0) {
            owner.lastMobileRxBytes = TrafficStats.getMobileRxBytes();
        }
        if (owner.lastMobileRxBytes > TrafficStats.getMobileRxBytes()) {
            owner.lastMobileRxBytes = TrafficStats.getMobileRxBytes();
        }
        long mobileRx = (TrafficStats.getMobileRxBytes() - owner.lastMobileRxBytes) / 1000;
        if (owner.lastMobileTxBytes == 0) {
            owner.lastMobileTxBytes = TrafficStats.getMobileTxBytes();
        }
        if (owner.lastMobileTxBytes > TrafficStats.getMobileTxBytes()) {
            owner.lastMobileTxBytes = TrafficStats.getMobileTxBytes();
        }
        long mobileTx = (TrafficStats.getMobileTxBytes() - owner.lastMobileTxBytes) / 1000;
        owner.lastMobileRxBytes = TrafficStats.getMobileRxBytes();
        owner.lastMobileTxBytes = TrafficStats.getMobileTxBytes();
        ((NotifyingSpeedListener) owner.listener).updateUsage(mobileRx, mobileTx, rx - mobileRx, tx - mobileTx);
        owner.handler.postDelayed(this, 1000);
    }
}
