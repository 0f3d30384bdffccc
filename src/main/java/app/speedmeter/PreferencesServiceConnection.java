/*
 * Keeps PreferencesActivity's reference to the in-process Service: set from the local binder on
 * connect and cleared on disconnect, so preference listeners act on the service only while it is
 * bound.
 */
package app.speedmeter;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.jaltevio.PreferencesActivity;
import com.jaltevio.Service;

public class PreferencesServiceConnection implements ServiceConnection {

    public final PreferencesActivity activity;

    public PreferencesServiceConnection(PreferencesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service)
    {
        // Unlike the main activity's connection, no speed listener is registered here.
        PreferencesActivity.setService(activity, ((Service.LocalBinder) service).service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name)
    {
        // The limit and toggle listeners null-check this service.
        PreferencesActivity.setService(activity, null);
    }
}
