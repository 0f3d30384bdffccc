/*
 * Click listener that finishes the CalendarActivity passed to it, closing that screen when the
 * view it is set on is tapped.
 */
package app.consumption;

import android.view.View;

import com.jaltevio.statrepo.CalendarActivity;

public class FinishClickListener implements View.OnClickListener {
    public final CalendarActivity activity;

    public FinishClickListener(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
