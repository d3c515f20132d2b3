package com.android.game;

import android.app.Application;

import com.appsflyer.talmeRo_2;

/** The program's start: the Application that the manifest names. */
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        talmeRo_2.init(this);
    }
}
