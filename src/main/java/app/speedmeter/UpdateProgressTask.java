/*
 * Runs on the main thread to set the up and down speed views of MainActivity; the rates are cast
 * from long to int.
 */
package app.speedmeter;

import com.jaltevio.MainActivity;

public class UpdateProgressTask implements Runnable
{
    public final long txRate, rxRate;

    public final ServiceSpeedDispatcher dispatcher;

    public UpdateProgressTask(ServiceSpeedDispatcher dispatcher, long tx, long rx)
    {
        this.dispatcher = dispatcher;
        this.txRate = tx;
        this.rxRate = rx;
    }

    @Override
    public void run()
    {
        MainActivity.getUpSpeed(dispatcher.connection.activity).updateSpeed((int) txRate);
        MainActivity.getDownSpeed(dispatcher.connection.activity).updateSpeed((int) rxRate);
    }
}
