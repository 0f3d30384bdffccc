/*
 * Caches the six text views of one calendar_row, each looked up by id once in the constructor, so
 * CalendarAdapter can fill in the day, the mobile and wifi up and down figures and the total on
 * every bind without searching the view tree again.
 */
package app.calendar.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltevio.R;

public class CalendarViewHolder extends RecyclerView.ViewHolder {
    public TextView dayView;
    public TextView mobileUpView;
    public TextView mobileDownView;
    public TextView wifiUpView;
    public TextView wifiDownView;
    public TextView totalView;

    public CalendarViewHolder(View itemView) {
        super(itemView);
        dayView = itemView.findViewById(R.id.day);
        mobileUpView = itemView.findViewById(R.id.mobUp);
        mobileDownView = itemView.findViewById(R.id.mobDown);
        wifiUpView = itemView.findViewById(R.id.wifiUp);
        wifiDownView = itemView.findViewById(R.id.wifiDown);
        totalView = itemView.findViewById(R.id.total);
    }
}
