/*
 * Timer task that pings one host once per run. Each run checks the network, resolves the host,
 * runs the system ping for a single packet and reads all its output, then posts a no-network,
 * no-reply or result runnable to PingActivity's handler.
 */
package app.speedmeter;

import com.jaltevio.PingActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.TimerTask;

public class PingTask extends TimerTask {

    public final PingActivity activity;
    public final String host;

    public PingTask(PingActivity activity, String host)
    {
        this.activity = activity;
        this.host = host;
    }

    @Override
    public void run()
    {
        if(!PingActivity.isNetworkAvailable(activity))
        {
            PingActivity.getHandler(activity).post(new NoNetworkRunnable(this));
            return;
        }
        Process process = null;
        try
        {
            InetAddress address = InetAddress.getByName(host);
            String hostName = address.getHostAddress();
            process = Runtime.getRuntime().exec("/system/bin/ping -c 1 " + hostName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            StringBuffer echoInfo = new StringBuffer();
            int length;
            char[] data = new char[4096];
            while ((length = reader.read(data)) > 0)
            {
                echoInfo.append(data, 0, length);
            }
            reader.close();
            String info = echoInfo.toString();
            // No "time=" means no reply line in the output, so the indicator gets the no-reply
            // value.
            if (!info.contains("time="))
            {
                PingActivity.getHandler(activity).post(new NoReplyRunnable(this));
                return;
            }
            // Keeps the text between "time=" and " ms": from "...time=23.4 ms" the cuts give
            // "time=23.4 ms", then "time=23.4", then "23.4".
            info = info.substring(info.indexOf("time="), info.length());
            info = info.substring(0, info.indexOf(" ms"));
            info = info.substring(5, info.length());
            PingActivity.getHandler(activity).post(new PingResultRunnable(this, info));
        }
        catch (Throwable e) {
            e.printStackTrace();
        }
        finally
        {
            // Kills a ping that is still running and closes its streams.
            if (process != null)
            {
                process.destroy();
            }
        }
    }


}
