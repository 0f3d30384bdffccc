package com.jaltevio;

import android.app.Application;
import android.content.Intent;

import app.common.AppOpenManager;
import b.c.b.a.h.a.PZ;

public class Appl extends Application {
   public static Appl instance;

   @Override
   public void onCreate() {
      // The static instance is set first so it is already available while startup continues.
      instance = this;
      super.onCreate();
      AppOpenManager openManager = new AppOpenManager(this);
      PZ.a().a(this, null, null, openManager);
      // The monitoring service starts along with the application process.
      Intent intent = new Intent(this, Service.class);
      this.startService(intent);
   }
}
