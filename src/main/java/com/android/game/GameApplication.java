package com.android.game;

import android.app.Application;

import report.AppContextHolder;

/** The program's start: the Application that the manifest names. */
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.init(this);
    }
}
