/*
 * Robolectric tests check that daily usage is stored and shown. Usage updates are submitted to the
 * repository's executor, and each get() waits for the write to finish. The DAO then reads the rows
 * back on the same executor. A second test moves the traffic counters, ticks the sampler and reads
 * the main screen's text.
 */
package app.consumption;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Pair;

import app.common.Helpers;

import com.jaltevio.AppHost;
import com.jaltevio.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrafficStats;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Job 3: each tick's use is added to today's row in the Room database, and shown on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class UsageRecordTest {
    @Test
    public void twoUpdatesOnOneDayLeaveOneRowWithTheirSum() throws Exception {
        // startService also clears the repository singleton, so the rows counted start from a
        // fresh repository.
        AppHost.startService();
        ConsumptionRepository repo = ConsumptionRepository.getInstance();
        // The four numbers are mobile down, mobile up, wifi down and wifi up, as the sums asserted
        // below show. Waiting on each future keeps the two updates in order.
        repo.executor.submit(new ConsumptionUsageUpdater(repo, 100, 10, 1000, 50)).get();
        repo.executor.submit(new ConsumptionUsageUpdater(repo, 200, 20, 3000, 50)).get();

        ConsumptionDaoImpl dao = (ConsumptionDaoImpl) repo.database.getConsumptionDao();
        // The read runs on the repository's executor, like the writes.
        List<Consumption> rows = repo.executor.submit(dao::getAll).get();
        assertEquals(1, rows.size());
        Consumption today = rows.get(0);
        // Both updates fall on today, so their values merge into the one row whose id is today's
        // key.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), today.id);
        assertEquals(300, today.mobileDown);
        assertEquals(30, today.mobileUp);
        assertEquals(4000, today.wifiDown);
        assertEquals(100, today.wifiUp);
        // A day that was never written has no row.
        assertNull(repo.executor.submit(() -> dao.findById("1999-01-01")).get());
    }

    @Test
    public void mainScreenShowsTheStoredTotalsInMegabytes() throws Exception {
        // Total and mobile counters both start at 1 MB, giving the baseline.
        ShadowTrafficStats.setTotalRxBytes(1_000_000);
        ShadowTrafficStats.setMobileRxBytes(1_000_000);
        AppHost.startService();
        MainActivity main = AppHost.launch();
        // Received bytes rise by 5,000,000 in total, of which 3,000,000 are mobile. That leaves
        // 2,000,000 counted as wifi.
        ShadowTrafficStats.setTotalRxBytes(6_000_000);
        ShadowTrafficStats.setMobileRxBytes(4_000_000);
        AppHost.tick();
        // The text is read after two ticks, so the totals have been written and flushed before the
        // screen shows them.
        AppHost.tick();

        // 3,000,000 bytes is 3000 KB, and shortAmount turns that into "3" MB.
        assertEquals("Mobile \n3 MB", main.mobileConsumption.getText().toString());
        assertEquals("Wifi \n2 MB", main.wifiConsumption.getText().toString());
    }

    @Test
    public void amountsAreShortenedByThousands() {
        assertEquals(new Pair<>("999", "KB"), Helpers.shortAmount(999));
        assertEquals(new Pair<>("2.5", "MB"), Helpers.shortAmount(2500));
        assertEquals(new Pair<>("25", "MB"), Helpers.shortAmount(25_000));
        // 1,200,000 KB divides down twice to 1.2, so it is shown as "1.2" GB.
        assertEquals(new Pair<>("1.2", "GB"), Helpers.shortAmount(1_200_000));
    }
}
