/*
 * Background service that starts a SpeedMonitor on the main looper, keeps the data limit and the
 * speed-indicator and alert flags, and hands itself to bound activities through LocalBinder.
 * onCreate loads the flags and limit from the private "Limits" preferences, and each flag method
 * writes its change back with apply. The speed indicator is a foreground notification built by
 * NotificationHelper; hideSpeed removes it and disableAlert cancels the alert notification.
 */
package com.jaltevio;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Pair;

import app.speedmeter.NotificationHelper;
import app.speedmeter.NotifyingSpeedListener;
import app.speedmeter.SpeedMonitor;

public class Service extends android.app.Service {
   /**
    * One binder per service instance; every bound client gets this object and reads service from
    * it.
    */
   public final IBinder binder = new Service.LocalBinder();
   public long limit = 250L;
   public String alertText = "";
   public boolean showSpeed = true;
   public boolean showAlert = true;
   public Service.SpeedListener listener;
   public SharedPreferences prefs;
   public NotificationHelper notificationHelper;

   public void disableAlert() {
      this.showAlert = false;
      this.prefs.edit().putBoolean("ale", this.showAlert).apply();
      this.notificationHelper.notificationManager.cancel(282);
      this.alertText = "";
   }

   public void enableAlert() {
      this.showAlert = true;
      this.prefs.edit().putBoolean("ale", this.showAlert).apply();
   }

   public void hideSpeed() {
      this.showSpeed = false;
      // stopForeground(true) also removes the notification posted by startForegroundNotification.
      this.stopForeground(true);
      this.prefs.edit().putBoolean("ind", this.showSpeed).apply();
   }

   @Override
   public IBinder onBind(Intent intent) {
      return this.binder;
   }

   @Override
   public void onCreate() {
      super.onCreate();
      this.notificationHelper = new NotificationHelper(this);
      SpeedMonitor monitor = new SpeedMonitor();
      monitor.listener = new NotifyingSpeedListener(this);
      monitor.handler = new Handler(Looper.getMainLooper());
      // sampler is posted to the main looper, so it first runs after onCreate returns and the
      // preferences below are loaded.
      monitor.handler.post(monitor.sampler);
      this.prefs = this.getSharedPreferences("Limits", Context.MODE_PRIVATE);
      this.limit = this.prefs.getLong("lim", 250L);
      this.showSpeed = this.prefs.getBoolean("ind", true);
      this.showAlert = this.prefs.getBoolean("ale", true);
      // From Android 8.0 the notification starts here only when the stored speed flag is true; on
      // older versions onCreate starts none, though showSpeed() still can.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && this.showSpeed) {
         this.startForegroundNotification();
      }

   }

   public static String setAlertText(Service service, String alertText) {
      service.alertText = alertText;
      return alertText;
   }

   public static boolean isShowingSpeed(Service service) {
      return service.showSpeed;
   }

   public static NotificationHelper getNotificationHelper(Service service) {
      return service.notificationHelper;
   }

   public static Service.SpeedListener getListener(Service service) {
      return service.listener;
   }

   public static boolean isShowingAlert(Service service) {
      return service.showAlert;
   }

   public static long getLimit(Service service) {
      return service.limit;
   }

   public static String getAlertText(Service service) {
      return service.alertText;
   }

   /**
    * Changes only the value in memory; unlike the flag methods, it writes nothing to preferences.
    */
   public void setLimit(long limit) {
      this.limit = limit;
   }

   public void setListener(Service.SpeedListener listener) {
      this.listener = listener;
   }

   public void showSpeed() {
      this.showSpeed = true;
      // Calls startForeground on every API level, unlike the version check in onCreate.
      this.startForegroundNotification();
      this.prefs.edit().putBoolean("ind", this.showSpeed).apply();
   }

   public boolean isAlertEnabled() {
      return this.showAlert;
   }

   public boolean isSpeedEnabled() {
      return this.showSpeed;
   }

   public void startForegroundNotification() {
      Pair<String, String> first = new Pair<String, String>("", "");
      Pair<String, String> second = new Pair<String, String>("", "");
      Pair<String, String> third = new Pair<String, String>("", "");
      Pair<String, String> fourth = new Pair<String, String>("", "");
      this.startForeground(105, this.notificationHelper.buildNotification(first, second, third, fourth));
   }

   public class LocalBinder extends Binder {
      /**
       * Refers to the enclosing Service, so clients in the same process call its methods directly.
       */
      public final Service service = Service.this;
   }

   public interface SpeedListener {
   }
}
