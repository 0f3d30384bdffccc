package app.calendar.ui;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import app.consumption.Consumption;

import java.util.List;

/**
 * Adapter over Consumption rows. items must not be null, because the count is read from it
 * directly.
 */
public class CalendarAdapter extends RecyclerView.a_2<CalendarViewHolder> {

    public LayoutInflater inflater;
    public List<Consumption> items;

    public CalendarAdapter(Context context, List<Consumption> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int a() {
        return items.size();
    }
}
