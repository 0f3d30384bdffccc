/*
 * Runnable that wraps the item list in a new CalendarAdapter and installs it on the callback's
 * RecyclerView; CalendarResultCallback posts it to the main looper, so this view change happens on
 * the main thread.
 */
package app.consumption;

import app.calendar.ui.CalendarAdapter;

import java.util.List;

public class AdapterSetter implements Runnable {
    public final CalendarResultCallback callback;
    public final List items;

    public AdapterSetter(CalendarResultCallback callback, List items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void run() {
        CalendarAdapter adapter = new CalendarAdapter(callback.activity, items);
        callback.recyclerView.setAdapter(adapter);
    }
}
