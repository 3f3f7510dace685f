/*
 * Stores itself in the static instance after super.onCreate, so instance stays null until the
 * application is created, and openIntent is reachable from anywhere through it.
 */
package com.dralebex.lightning.allmain;

import android.content.Intent;

import app.main.AdApplication;

public class App extends AdApplication {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    // Starts the intent from the application context, so it needs a new task
    public void openIntent(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent);
    }
}
