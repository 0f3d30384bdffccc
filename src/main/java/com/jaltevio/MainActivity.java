/*
 * Main screen with up and down speed gauges, Wi-Fi and mobile usage fields, and buttons leading to
 * preferences, the pinger and the calendar. onCreate binds to the Service through
 * ActivityServiceConnection and onDestroy unbinds, guarded by the bound flag. showAdOrOpen shows
 * at most one interstitial per process and otherwise opens the screen directly. The static getters
 * and setters give the listener and callback classes built with this activity access to its
 * fields.
 */
package com.jaltevio;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.widget.TextView;

import app.speedmeter.ActivityServiceConnection;
import app.speedmeter.MainActivityCallbacks;
import app.speedmeter.OpenCalendarListener;
import app.speedmeter.OpenPingerListener;
import app.speedmeter.OpenPreferencesListener;
import app.rating.RateActivity;
import com.github.capur16.digitspeedviewlib.DigitSpeedView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.jaltevio.statrepo.CalendarActivity;

public class MainActivity extends RateActivity {
   /**
    * Static, so it survives activity recreation and is shared by every MainActivity in the
    * process.
    */
   public static boolean adShown = false;
   public DigitSpeedView downSpeed;
   public TextView mobileConsumption;
   /**
    * In this class it is written and read only through setPendingScreen and getPendingScreen.
    */
   public MainActivity.Screen pendingScreen;
   public Service service;
   public ServiceConnection connection;
   public boolean bound;
   public DigitSpeedView upSpeed;
   public TextView wifiConsumption;
   public InterstitialAd interstitial;

   public MainActivity() {
      this.bound = false;
      // The connection is made once per instance, so bindService and unbindService get the same
      // object, as Android requires.
      this.connection = new ActivityServiceConnection(this);
   }

   public final void openScreen(MainActivity.Screen screen) {
      Intent intent;
      // Switching on a null screen throws NullPointerException; a value without a case returns
      // without starting anything.
      switch (screen) {
         default:
            return;
         case Pinger:
            intent = new Intent(this, PingActivity.class);
            break;
         case Calendar:
            intent = new Intent(this, CalendarActivity.class);
            break;
         case Preferences:
            intent = new Intent(this, PreferencesActivity.class);
            // The "ind" and "ale" extras carry the Service's speed-indicator and alert flags to
            // PreferencesActivity. This reads service, so the binding must have delivered it
            // first, or a NullPointerException follows.
            intent.putExtra("ind", this.service.isSpeedEnabled());
            intent.putExtra("ale", this.service.isAlertEnabled());
      }

      this.startActivity(intent);
   }

   // the interstitial is shown once per process; afterwards the screen opens directly
   public static void showAdOrOpen(MainActivity activity, MainActivity.Screen screen) {
      // If the ad is not loaded yet, the screen opens at once and adShown stays false, so a later
      // call can still show the ad.
      if (activity.interstitial.isLoaded() && !adShown) {
         activity.interstitial.show();
         adShown = true;
      } else {
         activity.openScreen(screen);
      }

   }

   public static MainActivity.Screen setPendingScreen(MainActivity activity, MainActivity.Screen screen) {
      activity.pendingScreen = screen;
      return screen;
   }

   public static Service getService(MainActivity activity) {
      return activity.service;
   }

   public static Service setService(MainActivity activity, Service service) {
      activity.service = service;
      return service;
   }

   public static DigitSpeedView getUpSpeed(MainActivity activity) {
      return activity.upSpeed;
   }

   public static void launchScreen(MainActivity activity, MainActivity.Screen screen) {
      activity.openScreen(screen);
   }

   public static DigitSpeedView getDownSpeed(MainActivity activity) {
      return activity.downSpeed;
   }

   public static TextView getMobileConsumption(MainActivity activity) {
      return activity.mobileConsumption;
   }

   public static TextView getWifiConsumption(MainActivity activity) {
      return activity.wifiConsumption;
   }

   public static MainActivity.Screen getPendingScreen(MainActivity activity) {
      return activity.pendingScreen;
   }

   public void bindToService() {
      Intent intent = new Intent(this, Service.class);
      // bound is set right away so onDestroy unbinds even if no connection callback came yet.
      this.bindService(intent, this.connection, Context.BIND_AUTO_CREATE);
      this.bound = true;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_main);
      this.checkAndShowRateDialog();
      this.interstitial = new InterstitialAd(this);
      // The unit id and listener are set here; onResume, which runs after onCreate, makes the
      // first load request.
      this.interstitial.setAdUnitId(this.getString(R.string.fullscreen_id));
      this.interstitial.setAdListener(new MainActivityCallbacks(this));
      ((AdView)this.findViewById(R.id.adView)).loadAd((new AdRequest.Builder()).build());
      // Connection callbacks arrive on the main thread after onCreate returns, so the views looked
      // up below already exist by then.
      this.bindToService();
      this.upSpeed = this.findViewById(R.id.upSpeed);
      this.upSpeed.setSoundEffectsEnabled(false);
      this.downSpeed = this.findViewById(R.id.downSpeed);
      this.downSpeed.setSoundEffectsEnabled(false);
      this.wifiConsumption = this.findViewById(R.id.wifiConsumption);
      this.mobileConsumption = this.findViewById(R.id.mobileConsumption);
      this.findViewById(R.id.openPreferences).setOnClickListener(new OpenPreferencesListener(this));
      this.findViewById(R.id.startPinger).setOnClickListener(new OpenPingerListener(this));
      this.findViewById(R.id.openCalendar).setOnClickListener(new OpenCalendarListener(this));
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // The bound check inside unbindFromService makes this call harmless after an earlier unbind.
      this.unbindFromService();
   }

   @Override
   public void onResume() {
      super.onResume();
      // load a new interstitial unless one is loading or already loaded
      if (!this.interstitial.isLoading() && !this.interstitial.isLoaded()) {
         AdRequest request = (new AdRequest.Builder()).build();
         this.interstitial.loadAd(request);
      }

   }

   public void unbindFromService() {
      // unbindService with a connection that is not registered throws IllegalArgumentException, so
      // the flag guards against repeat calls.
      if (this.bound) {
         this.unbindService(this.connection);
         this.bound = false;
      }

   }

   /**
    * Screens reached from the main screen; openScreen maps each one to its activity.
    */
   public enum Screen {
      Preferences,
      Calendar,
      Pinger;
   }
}
