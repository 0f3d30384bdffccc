/*
 * Robolectric tests cover the preferences screen, opened from the main screen against a running
 * service. The daily limit is saved under "lim", the speed toggle under "ind" and the alert toggle
 * under "ale", all in the "Limits" shared preferences. Each change is also pushed to the bound
 * service. The speed toggle takes effect on the next tick. While the service is unbound, the
 * toggles leave their labels unchanged.
 */
package com.jaltevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

/** Jobs 6 to 9: the daily limit, the speed and alert toggles, about, privacy and back. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    /**
     * The service comes from startService, so the tests can check that settings reach it.
     */
    private Service service;
    private PreferencesActivity preferences;

    @Before
    public void openFromTheMainScreen() {
        service = AppHost.startService();
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.openPreferences).performClick();
        preferences = AppHost.open(PreferencesActivity.class, shadowOf(main).getNextStartedActivity());
    }

    private void click(int id) {
        preferences.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) preferences.findViewById(id)).getText().toString();
    }

    /**
     * The file is read directly, so the stored value can be checked apart from the screen.
     */
    private SharedPreferences limits() {
        return preferences.getSharedPreferences("Limits", Context.MODE_PRIVATE);
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) preferences.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void plusAndMinusStepTheLimitByTenAndSaveIt() {
        // The limit starts at 250 MB, and each step changes it by 10.
        assertEquals("250 MB", text(R.id.dailyLimit));
        click(R.id.plus);
        assertEquals("260 MB", text(R.id.dailyLimit));
        assertEquals(260, limits().getLong("lim", 0));
        // The new limit is both saved and passed to the service.
        assertEquals(260, Service.getLimit(service));
        click(R.id.minus);
        assertEquals("250 MB", text(R.id.dailyLimit));
        assertEquals(250, limits().getLong("lim", 0));
        assertEquals(250, Service.getLimit(service));

        PreferencesActivity.setLimit(preferences, 10);
        click(R.id.minus);
        // Minus at 10 leaves the limit at 10, so it never drops below that.
        assertEquals(10, limits().getLong("lim", 0));
    }

    @Test
    public void speedToggleHidesAndShowsTheSpeedNotification() throws Exception {
        // A tick is needed before the speed notification is posted.
        AppHost.tick();
        assertNotNull(notifications().getNotification(105));
        // On this screen the openPreferences id belongs to the speed toggle button.
        click(R.id.openPreferences);
        // The hidden state only shows after the next tick.
        AppHost.tick();
        assertNull(notifications().getNotification(105));
        assertFalse(limits().getBoolean("ind", true));
        assertEquals("Enable Speed Indicator", text(R.id.openPreferences));

        click(R.id.openPreferences);
        AppHost.tick();
        assertNotNull(notifications().getNotification(105));
        assertTrue(limits().getBoolean("ind", false));
        assertEquals("Disable Speed Indicator", text(R.id.openPreferences));
    }

    @Test
    public void alertToggleCancelsAPostedAlert() {
        NotificationManager manager = (NotificationManager) preferences.getSystemService(Context.NOTIFICATION_SERVICE);
        // The alert is posted by hand under id 282, so the toggle's cancel can be seen.
        manager.notify(282, new Notification.Builder(preferences, "InternetSpeedMeter").build());
        click(R.id.disableAlert);
        assertNull(notifications().getNotification(282));
        assertFalse(limits().getBoolean("ale", true));
        assertFalse(service.isAlertEnabled());
        assertEquals("Enable Limit Alert", text(R.id.disableAlert));
        click(R.id.disableAlert);
        assertTrue(service.isAlertEnabled());
        assertEquals("Disable Limit Alert", text(R.id.disableAlert));
    }

    @Test
    public void togglesWaitForTheServiceWhileItIsNotBound() {
        // Calling onServiceDisconnected directly drops the binding. After that, clicks change
        // neither setting nor label.
        preferences.connection.onServiceDisconnected(null);
        click(R.id.openPreferences);
        click(R.id.disableAlert);
        assertEquals("Disable Speed Indicator", text(R.id.openPreferences));
        assertEquals("Disable Limit Alert", text(R.id.disableAlert));
    }

    @Test
    public void aboutPrivacyAndBack() {
        click(R.id.about);
        // About shows a dialog rather than starting an activity.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(R.id.privacy);
        Intent privacy = shadowOf(preferences).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // The intent's data is exactly the privacy_policy string resource.
        assertEquals(preferences.getString(R.string.privacy_policy), privacy.getDataString());
        click(R.id.back);
        assertTrue(preferences.isFinishing());
    }
}
