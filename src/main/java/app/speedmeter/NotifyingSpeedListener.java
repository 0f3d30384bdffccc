/*
 * Turns each one-second traffic sample into output for the Service. updateUsage hands the
 * per-interval mobile and wifi amounts to the consumption repository's executor.
 * updateNotification shows the speed notification when speed display is on, forwards speed and
 * totals to the bound activity's dispatcher, and, when alerts are on, posts or cancels a
 * once-per-day limit alert from the repository's current mobile total. TrafficSampler calls
 * updateNotification before updateUsage on each tick.
 */
package app.speedmeter;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Pair;

import app.consumption.Consumption;
import app.consumption.ConsumptionRepository;
import app.consumption.ConsumptionUsageUpdater;

import app.common.Helpers;

import com.jaltevio.MainActivity;
import com.jaltevio.R;
import com.jaltevio.Service;

public class NotifyingSpeedListener implements SpeedMonitor.SpeedListener {

    public final Service owner;

    public NotifyingSpeedListener(Service owner)
    {
        this.owner = owner;
    }

    public void updateUsage(long mobileRx, long mobileTx, long wifiRx, long wifiTx)
    {
        // Submitted to the repository's executor, so the sampler does not wait for the write.
        ConsumptionRepository repo = ConsumptionRepository.getInstance();
        repo.executor.submit(new ConsumptionUsageUpdater(repo, mobileRx, mobileTx, wifiRx, wifiTx));
    }

    public void updateNotification(long rx, long tx)
    {
        // Speed is the sum of download and upload for this interval.
        Pair<String, String> speed = Helpers.shortAmount(rx + tx);
        Consumption usage = ConsumptionRepository.getInstance().current;
        // Empty pair is the fallback while the repository has no current record.
        Pair<String, String> usedData = new Pair<>("", "");
        if (usage!=null)
        {
            usedData = Helpers.shortAmount(usage.mobileDown + usage.mobileUp + usage.wifiDown + usage.wifiUp);
        }
        // Notification id 105 is reused, so each tick replaces the previous speed notification
        // instead of adding one.
        if (Service.isShowingSpeed(owner)) {
            NotificationHelper helper = Service.getNotificationHelper(owner);
            Pair<String, String> down = Helpers.shortAmount(rx);
            Pair<String, String> up = Helpers.shortAmount(tx);
            ((NotificationManager) helper.context.getSystemService(Context.NOTIFICATION_SERVICE))
                    .notify(105, helper.buildNotification(speed, down, up, usedData));
        }
        // Null until a listener is registered; the cast requires it to be a
        // ServiceSpeedDispatcher, as ActivityServiceConnection registers.
        if (Service.getListener(owner) != null)
        {
            ((ServiceSpeedDispatcher) Service.getListener(owner)).postSpeed(rx, tx);
            // Passes the wifi total first and mobile down plus up second, matching postUsage's
            // wifi, mobile order.
            if (usage != null)
            {
                ((ServiceSpeedDispatcher) Service.getListener(owner)).postUsage(usage.getWifiTotal(),usage.mobileDown + usage.mobileUp);
            }
        }
        if (Service.isShowingAlert(owner))
        {
            if (usage != null)
            {
                // Mobile total is divided by 1000 before comparing with the limit; for example
                // 150000 gives 150, which exceeds a limit of 100.
                if (((usage.mobileDown + usage.mobileUp) / 1000) > Service.getLimit(owner))
                {
                    // The alert text records the day key the alert was last posted for. While it
                    // matches, the alert is not posted again.
                    if (!Helpers.todayKey().equals(Service.getAlertText(owner)))
                    {
                        NotificationHelper helper = Service.getNotificationHelper(owner);
                        long limit = Service.getLimit(owner);
                        // Builds the alert on the same channel as the speed notification but posts
                        // it under its own id 282, so both can show at once.
                        Notification.Builder builder = new Notification.Builder(helper.context)
                                .setSmallIcon(helper.createSpeedIcon("!", "limit"))
                                .setOnlyAlertOnce(true)
                                .setContentTitle("" + helper.context.getString(R.string.limit_exceeded))
                                .setContentText("" + helper.context.getString(R.string.you_set_limit) + limit + " MB")
                                .setPriority(Notification.PRIORITY_DEFAULT);
                        Intent intent = new Intent(helper.context, MainActivity.class);
                        builder.setContentIntent(
                                PendingIntent.getActivity(helper.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        {
                            builder.setChannelId(helper.channelId);
                        }
                        helper.notificationManager.notify(282, builder.build());
                        Service.setAlertText(owner, Helpers.todayKey());
                    }
                }
                // Both comparisons are strict: when the scaled total exactly equals the limit, the
                // alert is neither posted nor cancelled.
                if (((usage.mobileDown + usage.mobileUp) / 1000) < (Service.getLimit(owner)))
                {
                    // Cancels only an alert posted for today's key, then clears the marker so the
                    // alert can fire again.
                    if (Helpers.todayKey().equals(Service.getAlertText(owner)))
                    {
                        Service.getNotificationHelper(owner).notificationManager.cancel(282);
                        Service.setAlertText(owner, "");
                    }
                }
            }
        }
    }
}
