/*
 * Pinger screen: the user types a domain, and the start button, whose tag starts as Boolean false,
 * gets a PingToggleListener while back gets a PingCloseListener. extractHost cuts an address down
 * to its host, and newPingTask wraps that host in a PingTask for a Timer. The timer, the
 * single-thread executor and the main-looper handler are exposed through static accessors, and
 * onDestroy cancels the timer and stops the executor.
 */
package com.jaltevio;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import app.speedmeter.PingCloseListener;
import app.speedmeter.PingTask;
import app.speedmeter.PingToggleListener;

import com.github.capur16.digitspeedviewlib.DigitSpeedView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PingActivity extends Activity {
   public DigitSpeedView pingIndicator;
   public EditText domainInput;
   public Handler handler;
   /**
    * Created with the activity; after shutdownNow in onDestroy it accepts no new tasks and cannot
    * be reused.
    */
   public ExecutorService executor = Executors.newSingleThreadExecutor();
   /**
    * Null until setTimer stores one; onDestroy cancels it and resets it to null.
    */
   public Timer timer;
   public TextView pingButton;

   public static TextView getPingButton(PingActivity activity) {
      return activity.pingButton;
   }

   public static String hostOf(PingActivity activity, String address) {
      return activity.extractHost(address);
   }

   public static Timer setTimer(PingActivity activity, Timer timer) {
      activity.timer = timer;
      return timer;
   }

   public static Timer getTimer(PingActivity activity) {
      return activity.timer;
   }

   public static TimerTask pingTaskFor(PingActivity activity, String host) {
      return activity.newPingTask(host);
   }

   public static DigitSpeedView getPingIndicator(PingActivity activity) {
      return activity.pingIndicator;
   }

   public static EditText getDomainInput(PingActivity activity) {
      return activity.domainInput;
   }

   public static ExecutorService getExecutor(PingActivity activity) {
      return activity.executor;
   }

   public static Handler getHandler(PingActivity activity) {
      return activity.handler;
   }

   // strips the scheme and any path, leaving only the host part
   public final String extractHost(String address) {
      String withoutScheme = address;
      if (address.contains("://")) {
         withoutScheme = address.substring(address.indexOf("://") + "://".length());
      }

      address = withoutScheme;
      if (withoutScheme.contains("/")) {
         // indexOf finds the first slash, so every path segment after the host is dropped.
         address = withoutScheme.substring(0, withoutScheme.indexOf("/"));
      }

      return address;
   }

   public static boolean isNetworkAvailable(Context context) {
      // A network that is still connecting counts as available.
      ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
      // With no active network this is null, which counts as unavailable.
      NetworkInfo info = manager.getActiveNetworkInfo();
      boolean available;
      if (info != null && info.isConnectedOrConnecting()) {
         available = true;
      } else {
         available = false;
      }

      return available;
   }

   public final TimerTask newPingTask(String host) {
      // A new task is built on each call because a TimerTask can be scheduled only once.
      return new PingTask(this, host);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.pinger);
      ((AdView)this.findViewById(R.id.adView)).loadAd((new AdRequest.Builder()).build());
      this.domainInput = this.findViewById(R.id.domainInput);
      this.domainInput.getBackground().setColorFilter(Color.parseColor("#CDDC39"), PorterDuff.Mode.SRC_IN);
      // Bound to the main looper, so work from the timer or executor can be posted back to the UI
      // thread.
      this.handler = new Handler(Looper.getMainLooper());
      this.pingIndicator = this.findViewById(R.id.pingIndicator);
      this.pingButton = this.findViewById(R.id.startPinger);
      // The tag starts as Boolean false; code that reads it must cast it to Boolean.
      this.pingButton.setTag(false);
      this.findViewById(R.id.back).setOnClickListener(new PingCloseListener(this));
      this.pingButton.setOnClickListener(new PingToggleListener(this));
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // cancel stops future runs and purge drops cancelled tasks; setting timer to null records
      // that none is active.
      if (this.timer != null) {
         this.timer.cancel();
         this.timer.purge();
         this.timer = null;
      }

      if (this.executor != null) {
         // shutdownNow tries to interrupt a running task and drops queued ones.
         this.executor.shutdownNow();
      }

   }
}
