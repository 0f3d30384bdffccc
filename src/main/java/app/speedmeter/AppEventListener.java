package app.speedmeter;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.jaltevio.Appl;

/**
 * Ignores the Appl argument, and onInitializationComplete does nothing, so status callbacks have no effect.
 */
public class AppEventListener implements OnInitializationCompleteListener {

    public AppEventListener(Appl appl) {

    }

    public void onInitializationComplete(InitializationStatus status) {
    }
}
