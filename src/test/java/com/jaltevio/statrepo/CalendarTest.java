/*
 * Checks under Robolectric that the calendar screen shows one row per stored consumption day, with
 * each row's four traffic figures and their total, and that its Back button finishes the activity.
 * The test stores two rows directly through the DAO's insertion adapter on the repository's
 * executor and waits for that work to finish. It then opens the activity through AppHost, flushes
 * pending work and lays out the list by hand so that row views exist to read.
 */
package com.jaltevio.statrepo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.consumption.Consumption;
import app.consumption.ConsumptionDaoImpl;
import app.consumption.ConsumptionRepository;

import com.jaltevio.AppHost;
import com.jaltevio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.DateFormat;
import java.util.Date;

/** Job 11: the calendar lists every stored day from the database, and Back closes it. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    /**
     * Fills a Consumption's public fields directly, so test rows can be stored without any other
     * part of the app producing them.
     */
    private static Consumption row(String id, long date, long mobileDown, long mobileUp, long wifiDown, long wifiUp) {
        Consumption row = new Consumption();
        row.id = id;
        row.date = date;
        row.mobileDown = mobileDown;
        row.mobileUp = mobileUp;
        row.wifiDown = wifiDown;
        row.wifiUp = wifiUp;
        return row;
    }

    /**
     * Reads a child's text from the row bound at the given adapter position;
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so this needs
     * the measure and layout steps first.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void listsEachStoredDayAndBackCloses() throws Exception {
        AppHost.reset();
        ConsumptionRepository repo = ConsumptionRepository.getInstance();
        ConsumptionDaoImpl dao = (ConsumptionDaoImpl) repo.database.getConsumptionDao();
        long first = 1_700_000_000_000L;
        // The second day is exactly 24 hours (86,400,000 ms) after the first.
        long second = first + 86_400_000L;
        // Running both inserts on the repository's executor and blocking on get() means both rows
        // are stored before the activity reads them, and get() rethrows any insert failure.
        repo.executor.submit(() -> {
            dao.insertionAdapter.insert(row("2023-11-14", first, 5000, 1000, 20000, 2000));
            dao.insertionAdapter.insert(row("2023-11-15", second, 0, 0, 7000, 0));
        }).get();

        CalendarActivity calendar = AppHost.open(CalendarActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CalendarActivity.class));
        AppHost.flush();
        RecyclerView list = calendar.findViewById(R.id.recycler);
        // Giving the list a 1000 by 1000 layout creates view holders for both rows; without it
        // text() would dereference null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);

        // Two rows were stored, so the adapter must hold exactly two, with the earlier day
        // expected at position 0.
        assertEquals(2, list.getAdapter().getItemCount());
        // The expected label uses the default locale's medium date format, so the check holds
        // whatever locale the run uses.
        DateFormat day = DateFormat.getDateInstance(DateFormat.MEDIUM);
        assertEquals(day.format(new Date(first)), text(list, 0, R.id.day));
        // The expected texts follow the stored counters in thousands: 1000 and 5000 on mobile,
        // 2000 and 20000 on Wi-Fi.
        assertEquals("1 MB", text(list, 0, R.id.mobUp));
        assertEquals("5 MB", text(list, 0, R.id.mobDown));
        assertEquals("2 MB", text(list, 0, R.id.wifiUp));
        assertEquals("20 MB", text(list, 0, R.id.wifiDown));
        // The total is 5000 + 1000 + 20000 + 2000 = 28000, so 28 MB; the second row's lone 7000
        // gives 7 MB.
        assertEquals("28 MB", text(list, 0, R.id.total));
        assertEquals(day.format(new Date(second)), text(list, 1, R.id.day));
        assertEquals("7 MB", text(list, 1, R.id.total));

        // performClick runs the Back button's listener at once, and isFinishing turns true once
        // finish() has been called.
        calendar.findViewById(R.id.back).performClick();
        assertTrue(calendar.isFinishing());
    }
}
