/*
 * Turns a list of Consumption records into calendar rows, one per record in list order.
 * onCreateViewHolder inflates calendar_row into a CalendarViewHolder, and onBindViewHolder writes
 * the record at each position into its cached views.
 */
package app.calendar.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.consumption.Consumption;

import com.jaltevio.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarViewHolder> {

    public LayoutInflater inflater;
    /**
     * Held by reference and read on every bind and count, so a change to it needs a matching
     * notify call before rows show it.
     */
    public List<Consumption> items;

    public CalendarAdapter(Context context, List<Consumption> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public CalendarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CalendarViewHolder(inflater.inflate(R.layout.calendar_row, parent, false));
    }

    /**
     * Shows the row's day and its use in MB, counted as the main screen counts it.
     */
    @Override
    public void onBindViewHolder(CalendarViewHolder holder, int position) {
        Consumption item = items.get(position);
        // date is read as epoch milliseconds and shown in the medium date style of the device
        // locale.
        holder.dayView.setText(DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(item.date)));
        // Integer division truncates: 1999 shows as 1 MB.
        holder.mobileUpView.setText(item.mobileUp / 1000 + " MB");
        holder.mobileDownView.setText(item.mobileDown / 1000 + " MB");
        holder.wifiUpView.setText(item.wifiUp / 1000 + " MB");
        holder.wifiDownView.setText(item.wifiDown / 1000 + " MB");
        // The sum is divided once, so it can exceed the shown parts: four counters of 600 each
        // show 0 MB, but the total is 2400 / 1000 = 2 MB.
        holder.totalView.setText((item.mobileUp + item.mobileDown + item.getWifiTotal()) / 1000 + " MB");
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
