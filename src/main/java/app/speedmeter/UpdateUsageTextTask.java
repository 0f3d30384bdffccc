/*
 * Writes mobile and wifi usage into MainActivity's two consumption views as a label line and an
 * amount in MB.
 */
package app.speedmeter;

import android.widget.TextView;

import com.jaltevio.MainActivity;

public class UpdateUsageTextTask implements Runnable {

    public final long mobileUsage, wifiUsage;

    public final ServiceSpeedDispatcher dispatcher;

    public UpdateUsageTextTask(ServiceSpeedDispatcher dispatcher, long mobile, long wifi) {

        this.dispatcher = dispatcher;
        this.mobileUsage = mobile;
        this.wifiUsage = wifi;
    }

    @Override
    public void run()
    {
        TextView textView = MainActivity.getMobileConsumption(dispatcher.connection.activity);
        String usage = "Mobile \n";
        // Integer division by 1000 drops the remainder: 1999 shows as 1 MB.
        textView.setText(usage + mobileUsage / 1000 + " MB");
        textView = MainActivity.getWifiConsumption(dispatcher.connection.activity);
        usage = "Wifi \n";
        textView.setText(usage + wifiUsage / 1000 + " MB");
    }
}
