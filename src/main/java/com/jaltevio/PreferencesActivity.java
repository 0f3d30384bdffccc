/*
 * Settings screen for the daily data limit, the speed indicator and the limit alert. It stays
 * bound to the Service through PreferencesServiceConnection from onCreate to onDestroy. It reads
 * the two flags from the intent extras set by MainActivity and the limit from the private "Limits"
 * preferences, then attaches listener classes to the plus, minus, back, privacy, about and two
 * toggle buttons. updateSpeedToggleText and updateAlertToggleText set the toggle labels from the
 * current flags, and static accessors expose the other fields to code outside the class.
 */
package com.jaltevio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.speedmeter.DecreaseLimitListener;
import app.speedmeter.IncreaseLimitListener;
import app.speedmeter.MonitorToggleListener;
import app.speedmeter.NotificationToggleListener;
import app.speedmeter.PreferencesCloseListener;
import app.speedmeter.PreferencesServiceConnection;
import app.common.PrivacyClickListener;
import app.speedmeter.RefreshClickListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class PreferencesActivity extends Activity {
   /**
    * Shown with an " MB" suffix; it stays 250 until onCreate loads the stored value.
    */
   public long limit;
   public SharedPreferences prefs;
   public Service service;
   public boolean bound;
   public ServiceConnection connection;
   public boolean showSpeed;
   public boolean showAlert;
   public TextView dailyLimitView;
   public TextView speedToggle;
   public TextView alertToggle;

   /**
    * These defaults match the fallbacks used in onCreate and in Service: 250 for the limit and
    * true for both flags.
    */
   public PreferencesActivity() {
      this.bound = false;
      this.limit = 250L;
      this.showSpeed = true;
      this.showAlert = true;
      this.connection = new PreferencesServiceConnection(this);
   }

   /**
    * The label names the action a click offers: while showSpeed is true the text says "Disable".
    */
   public static void updateSpeedToggleText(PreferencesActivity activity) {
      String text;
      if (activity.showSpeed) {
         text = "Disable Speed Indicator";
      } else {
         text = "Enable Speed Indicator";
      }

      activity.speedToggle.setText(text);
   }

   /**
    * Same rule for the alert flag: true gives "Disable Limit Alert".
    */
   public static void updateAlertToggleText(PreferencesActivity activity) {
      String text;
      if (activity.showAlert) {
         text = "Disable Limit Alert";
      } else {
         text = "Enable Limit Alert";
      }

      activity.alertToggle.setText(text);
   }

   public static long setLimit(PreferencesActivity activity, long limit) {
      activity.limit = limit;
      return limit;
   }

   public static Service getService(PreferencesActivity activity) {
      return activity.service;
   }

   public static Service setService(PreferencesActivity activity, Service service) {
      activity.service = service;
      return service;
   }

   public static boolean setShowSpeed(PreferencesActivity activity, boolean showSpeed) {
      activity.showSpeed = showSpeed;
      return showSpeed;
   }

   public static long getLimit(PreferencesActivity activity) {
      return activity.limit;
   }

   public static boolean setShowAlert(PreferencesActivity activity, boolean showAlert) {
      activity.showAlert = showAlert;
      return showAlert;
   }

   public static TextView getDailyLimitView(PreferencesActivity activity) {
      return activity.dailyLimitView;
   }

   public static SharedPreferences getPrefs(PreferencesActivity activity) {
      return activity.prefs;
   }

   public static void openAboutDialog(PreferencesActivity activity) {
      activity.showAboutDialog();
   }

   public static boolean isShowSpeed(PreferencesActivity activity) {
      return activity.showSpeed;
   }

   public static boolean isShowAlert(PreferencesActivity activity) {
      return activity.showAlert;
   }

   public void bindToService() {
      Intent intent = new Intent(this, Service.class);
      // bound is set immediately so onDestroy unbinds even without a connection callback.
      this.bindService(intent, this.connection, Context.BIND_AUTO_CREATE);
      this.bound = true;
   }

   public final void showAboutDialog() {
      Dialog dialog = new Dialog(this);
      // Inflating with a null parent drops the root's layout params, so wrap_content params are
      // passed to setContentView instead.
      RelativeLayout content = (RelativeLayout)this.getLayoutInflater().inflate(R.layout.about, null, false);
      dialog.setContentView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
      dialog.show();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.preferences);
      // Service callbacks arrive on the main thread only after onCreate returns, so the views set
      // up below are ready for them.
      this.bindToService();
      ((AdView)this.findViewById(R.id.adView)).loadAd((new AdRequest.Builder()).build());
      // Both flags fall back to true when the extras are missing, which matches Service's
      // defaults.
      this.showSpeed = this.getIntent().getBooleanExtra("ind", true);
      this.showAlert = this.getIntent().getBooleanExtra("ale", true);
      // Service reads the same "Limits" file and "lim" key with the same 250 default.
      this.prefs = this.getSharedPreferences("Limits", Context.MODE_PRIVATE);
      this.limit = this.prefs.getLong("lim", 250L);
      this.dailyLimitView = this.findViewById(R.id.dailyLimit);
      // Example: a stored 500 shows as "500 MB".
      this.dailyLimitView.setText(this.limit + " MB");
      this.findViewById(R.id.plus).setOnClickListener(new IncreaseLimitListener(this));
      this.findViewById(R.id.minus).setOnClickListener(new DecreaseLimitListener(this));
      this.findViewById(R.id.back).setOnClickListener(new PreferencesCloseListener(this));
      this.findViewById(R.id.privacy).setOnClickListener(new PrivacyClickListener(this));
      this.findViewById(R.id.about).setOnClickListener(new RefreshClickListener(this));
      this.speedToggle = this.findViewById(R.id.openPreferences);
      TextView toggle = this.speedToggle;
      String text;
      // This repeats the label rule of updateSpeedToggleText inline, so new wording must be
      // changed in both places.
      if (this.showSpeed) {
         text = "Disable Speed Indicator";
      } else {
         text = "Enable Speed Indicator";
      }

      toggle.setText(text);
      this.speedToggle.setOnClickListener(new MonitorToggleListener(this));
      this.alertToggle = this.findViewById(R.id.disableAlert);
      toggle = this.alertToggle;
      // This repeats the rule of updateAlertToggleText; keep the two in step.
      if (this.showAlert) {
         text = "Disable Limit Alert";
      } else {
         text = "Enable Limit Alert";
      }

      toggle.setText(text);
      this.alertToggle.setOnClickListener(new NotificationToggleListener(this));
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Unbinds after super.onDestroy; the bound flag makes a second call do nothing.
      this.unbindFromService();
   }

   public void unbindFromService() {
      // unbindService throws IllegalArgumentException for a connection that is not bound, hence
      // the flag.
      if (this.bound) {
         this.unbindService(this.connection);
         this.bound = false;
      }

   }
}
