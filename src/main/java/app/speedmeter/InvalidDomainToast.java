/*
 * Shows a short toast asking for a correct domain name; ResolveHostTask posts it to the main
 * thread when lookup fails.
 */
package app.speedmeter;

import android.widget.Toast;

public class InvalidDomainToast implements Runnable {

    public final ResolveHostTask task;

    public InvalidDomainToast(ResolveHostTask task)
    {
        this.task = task;
    }

    @Override
    public void run()
    {
        Toast.makeText(task.listener.activity, "Input correct domain name", Toast.LENGTH_SHORT).show();
    }
}
