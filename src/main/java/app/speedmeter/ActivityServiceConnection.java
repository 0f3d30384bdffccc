/*
 * Binds MainActivity to the in-process Service, storing the service from its local binder when
 * connected and clearing it when disconnected.
 */
package app.speedmeter;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.jaltevio.MainActivity;
import com.jaltevio.Service;

public class ActivityServiceConnection implements ServiceConnection {

    public final MainActivity activity;

    public ActivityServiceConnection(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service)
    {
        MainActivity.setService(activity, ((Service.LocalBinder) service).service);
        // Reads back the service stored just above and registers a dispatcher on it, so the
        // service's speed and usage updates reach this activity.
        MainActivity.getService(activity).setListener(new ServiceSpeedDispatcher(this));
    }

    @Override
    public void onServiceDisconnected(ComponentName name)
    {
        MainActivity.setService(activity, null);
    }
}
