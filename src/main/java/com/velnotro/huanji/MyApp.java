/*
 * Stores the running Application in a static field during onCreate, so getInstance() returns null
 * until the system has created the app.
 */
package com.velnotro.huanji;

import android.app.Application;

/**
 * The application. The cache and the toasts reach the app's context through getInstance().
 */
public class MyApp extends Application {

    private static MyApp instance;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
