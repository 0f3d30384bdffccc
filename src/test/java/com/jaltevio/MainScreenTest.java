/*
 * Robolectric tests check the main screen and the service. Traffic is faked with
 * ShadowTrafficStats. The first tick after start sets the baseline, and a later tick turns the
 * change in counters into per-second figures. The speed notification, id 105, and the gauges must
 * show those figures. The limit alert, id 282, must appear only after mobile use passes the limit,
 * must be posted once, and must be cancelled when the limit is raised. The screen's buttons must
 * open their activities.
 */
package com.jaltevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.jaltevio.statrepo.CalendarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowTrafficStats;

/** Jobs 1, 2, 4 and 5: the start, live speed, the data-limit alert and the main screen's buttons. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The application's NotificationManager is the one that the service posts to.
     */
    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void trafficBetweenTwoTicksReachesTheNotificationAndTheGauges() throws Exception {
        ShadowTrafficStats.setTotalRxBytes(1_000_000);
        ShadowTrafficStats.setTotalTxBytes(400_000);
        AppHost.startService();
        MainActivity main = AppHost.launch();
        // This first tick takes the counters as a baseline.
        AppHost.tick();
        ShadowTrafficStats.setTotalRxBytes(1_250_000);
        ShadowTrafficStats.setTotalTxBytes(410_000);
        // Over the one-second tick, receive rises by 250,000 bytes and send by 10,000, so the
        // figures are 250 KB and 10 KB.
        AppHost.tick();

        Notification speed = notifications().getNotification(105);
        // The notification title uses two spaces between the down and up parts.
        assertEquals("Down 250 KB  Up 10 KB", speed.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("250", main.downSpeed.getText().toString());
        assertEquals("10", main.upSpeed.getText().toString());
    }

    @Test
    public void alertIsPostedOnceWhenMobileUsePassesTheLimitAndCancelledBelowIt() throws Exception {
        ShadowTrafficStats.setTotalRxBytes(1_000_000);
        ShadowTrafficStats.setMobileRxBytes(1_000_000);
        Service service = AppHost.startService();
        // A limit of 1 means 1 MB, as the alert text below shows.
        service.setLimit(1);
        AppHost.tick();
        // Mobile received bytes rise by 2,500,000, which is 2.5 MB and over the limit.
        ShadowTrafficStats.setTotalRxBytes(3_500_000);
        ShadowTrafficStats.setMobileRxBytes(3_500_000);
        AppHost.tick();
        // The alert is checked against stored use, which catches up on the next tick.
        assertNull("2.5 MB is recorded after this tick", notifications().getNotification(282));

        AppHost.tick();
        Notification alert = notifications().getNotification(282);
        assertNotNull(alert);
        assertEquals("Limit exceeded", alert.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("You set limit 1 MB", alert.extras.getString(Notification.EXTRA_TEXT));
        AppHost.tick();
        // The same Notification object shows that the alert was not posted again on the same day.
        assertSame("posted once a day", alert, notifications().getNotification(282));

        // Once the limit rises to 5 MB, the 2.5 MB used is below it, so the next tick cancels the
        // alert.
        service.setLimit(5);
        AppHost.tick();
        assertNull(notifications().getNotification(282));
    }

    @Test
    public void wifiUseDoesNotCountAgainstTheLimit() throws Exception {
        ShadowTrafficStats.setTotalRxBytes(1_000_000);
        Service service = AppHost.startService();
        service.setLimit(250);
        AppHost.tick();
        // Only the total counter rises, so the 300 KB counts as wifi use and mobile use stays at
        // zero.
        ShadowTrafficStats.setTotalRxBytes(1_300_000);
        AppHost.tick();
        AppHost.tick();
        assertNull(notifications().getNotification(282));
    }

    @Test
    public void eachButtonOpensItsScreen() {
        AppHost.startService();
        MainActivity main = AppHost.launch();

        main.findViewById(R.id.openPreferences).performClick();
        Intent preferences = shadowOf(main).getNextStartedActivity();
        assertEquals(PreferencesActivity.class.getName(), preferences.getComponent().getClassName());
        // The preferences screen is opened with an "ind" extra set to true.
        assertTrue(preferences.getBooleanExtra("ind", false));
        main.findViewById(R.id.startPinger).performClick();
        assertEquals(PingActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.openCalendar).performClick();
        assertEquals(CalendarActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
