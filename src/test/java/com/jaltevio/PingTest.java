/*
 * Robolectric tests cover the ping screen, opened from the main screen's button. start types an
 * address, clicks the button, waits on the activity's executor for name resolution, and then idles
 * the main looper. Pings then run on a Timer, and the indicator is polled until a real time
 * appears. The tests also cover a stop that comes after two quick starts, an unresolvable name, no
 * active network, and the back button.
 */
package com.jaltevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Timer;
import java.util.TimerTask;

/** Job 10: the pinger resolves the host off the main thread and pings it once a second. */
@RunWith(RobolectricTestRunner.class)
public class PingTest {
    private PingActivity pinger;

    @Before
    public void openFromTheMainScreen() {
        AppHost.startService();
        MainActivity main = AppHost.launch();
        main.findViewById(R.id.startPinger).performClick();
        // The intent that the main screen started is reused, so the activity receives exactly what
        // the click sent.
        pinger = AppHost.open(PingActivity.class, shadowOf(main).getNextStartedActivity());
    }

    private String button() {
        return ((TextView) pinger.findViewById(R.id.startPinger)).getText().toString();
    }

    private String indicator() {
        return pinger.pingIndicator.getText().toString();
    }

    private void start(String address) throws Exception {
        pinger.domainInput.setText(address);
        pinger.findViewById(R.id.startPinger).performClick();
        // The empty task is submitted after the resolution work, so waiting on it means the host
        // has been resolved or has failed.
        pinger.executor.submit(() -> { }).get();
        AppHost.idle();
    }

    @Test
    public void pingsTheHostOfAnAddressUntilStopped() throws Exception {
        // -1 is preset so the loop below can tell when a real ping time arrives.
        pinger.pingIndicator.updateSpeed(-1);
        start("http://localhost/any/path");
        assertEquals("Stop pinger", button());
        // The loop polls for up to 100 rounds of 100 ms, about ten seconds, while the timer
        // thread's result is posted to the main looper.
        for (int i = 0; i < 100 && indicator().equals("-1"); i++) {
            Thread.sleep(100);
            AppHost.idle();
        }
        int time = Integer.parseInt(indicator());
        assertTrue("a loopback ping takes well under a second: " + time, time >= 0 && time < 1000);

        pinger.findViewById(R.id.startPinger).performClick();
        assertEquals("Start pinger", button());
        // Stopping resets the indicator to 0.
        assertEquals("0", indicator());
    }

    @Test
    public void aSecondStartBeforeTheFirstResolvesLeavesNoTimerRunningAfterStop() throws Exception {
        pinger.domainInput.setText("localhost");
        pinger.findViewById(R.id.startPinger).performClick();
        // Submitted after the first start's resolution, this task reads the timer that the first
        // start created.
        Timer first = pinger.executor.submit(() -> pinger.timer).get();
        start("localhost");
        pinger.findViewById(R.id.startPinger).performClick();
        assertNull(pinger.timer);
        try {
            // A cancelled java.util.Timer throws IllegalStateException on schedule. Reaching fail
            // means the first start's timer survived the stop.
            first.schedule(new TimerTask() { public void run() { } }, 0);
            fail("the first start's timer still runs after stop");
        } catch (IllegalStateException cancelled) {
        }
    }

    @Test
    public void unknownDomainShowsAToast() throws Exception {
        // Names under .invalid are reserved and never resolve, so resolution fails.
        start("no-such-host.invalid");
        assertEquals("Input correct domain name", ShadowToast.getTextOfLatestToast());
        assertEquals("Start pinger", button());
    }

    @Test
    public void noNetworkShows9999() {
        // A null active network makes the device look offline.
        shadowOf((ConnectivityManager) pinger.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The task is run on the test thread, so no timer is involved.
        PingActivity.pingTaskFor(pinger, "127.0.0.1").run();
        AppHost.idle();
        assertEquals("9999", indicator());
    }

    @Test
    public void backCloses() {
        pinger.findViewById(R.id.back).performClick();
        assertTrue(pinger.isFinishing());
    }
}
