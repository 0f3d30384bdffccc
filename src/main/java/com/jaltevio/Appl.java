/*
 * Application start: stores itself in the static instance, starts Mobile Ads initialization with
 * an AppEventListener as the completion listener, and starts the background Service.
 */
package com.jaltevio;

import android.app.Application;
import android.content.Intent;

import app.speedmeter.AppEventListener;

import com.google.android.gms.ads.MobileAds;

public class Appl extends Application {
   public static Appl instance;

   @Override
   public void onCreate() {
      instance = this;
      super.onCreate();
      AppEventListener openManager = new AppEventListener(this);
      MobileAds.initialize(this, openManager);
      Intent intent = new Intent(this, Service.class);
      this.startService(intent);
   }
}
