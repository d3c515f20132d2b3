/*
 * Starts the app process: it records the application for the SDK, initializes the config manager
 * and starts the SDK, then forwards activity lifecycle steps and default-network changes to the
 * SdkFacade singleton. A RuntimeException from the SDK start is logged and the rest of the setup
 * still runs, so lifecycle forwarding and launch tracking happen even then.
 */
package com.android.game;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.util.Log;

import com.appsflyer.SdkStarter;
import com.appsflyer.AppHolder;

import RalriMex.SdkFacade;

/** The program's start: the Application that the manifest names. It starts the SDK and forwards the lifecycle to it. */
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // AppHolder must be set up first: it stores the context, launch time and day flags, and
        // the network callback below posts to its handler.
        AppHolder.init(this);
        TalnoVel.ConfigManager.getInstance().init();
        try {
            SdkStarter.init(this, BuildConfig.DEBUG);
        } catch (RuntimeException e) {
            // The SDK's start stops where its hidden prefs keys collide (see README); the game goes on without the rest.
            Log.e("GameApplication", "SDK start stopped", e);
        }
        // Every forwarded lifecycle and network call below goes to this one facade instance.
        final SdkFacade sdk = SdkFacade.getInstance();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sdk.onActivityCreated(activity, savedInstanceState);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                sdk.trackStart();
            }

            @Override
            public void onActivityResumed(Activity activity) {
                sdk.onActivityResumed(activity);
                // The facade's own resume hook runs before the tracking call, and pause keeps that
                // same order.
                sdk.trackResume();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                sdk.onActivityPaused(activity);
                sdk.trackPause();
            }

            @Override
            public void onActivityStopped(Activity activity) {
                sdk.trackStop();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                sdk.onActivityDestroyed(activity);
            }
        });
        sdk.trackLaunch();
        ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                onNetworkChanged();
            }

            @Override
            public void onLost(Network network) {
                onNetworkChanged();
            }

            private void onNetworkChanged() {
                // Network callbacks arrive on a ConnectivityManager thread; posting moves the SDK
                // call onto the main looper, where AppHolder's handler logs a RuntimeException
                // instead of letting it crash the app.
                AppHolder.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        sdk.onNetworkChanged();
                    }
                });
            }
        });
    }
}
