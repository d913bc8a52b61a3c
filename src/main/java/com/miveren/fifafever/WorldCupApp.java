package com.miveren.fifafever;

import android.app.Application;
import android.content.Context;

/**
 * The application. Keeps its context for the classes that have none of their own.
 */
public class WorldCupApp extends Application {

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
