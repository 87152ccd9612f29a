package com.example.appsbit.appsbit;

import android.app.Application;

/**
 * The application named in the manifest. It creates the app-open ad manager as the process starts.
 */
public class MyApplication extends Application {
    AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenManager = new AppOpenManager(this);
    }
}
