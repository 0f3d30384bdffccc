/*
 * Receives the loaded Consumption list, which may arrive on a background thread, and moves the UI
 * step to the main thread by posting an AdapterSetter to a Handler bound to the main looper.
 */
package app.consumption;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;

import androidx.recyclerview.widget.RecyclerView;

import com.jaltevio.statrepo.CalendarActivity;

import java.util.List;

public class CalendarResultCallback implements ValueCallback {
    public final CalendarActivity activity;
    public final RecyclerView recyclerView;


    public CalendarResultCallback(CalendarActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onReceiveValue(Object value) {
        // The value must be a List; anything else fails this cast with a ClassCastException.
        List list = (List) value;

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new AdapterSetter(this, list));
    }
}
