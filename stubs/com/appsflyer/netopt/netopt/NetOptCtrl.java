package com.appsflyer.netopt.netopt;

import android.app.Application;
import android.text.TextUtils;

import com.appsflyer.netopt.netopt.listener.NetOptListener;

/**
 * Stand-in for the maker's network-optimisation SDK (not served here). It is on while it holds a non-empty config,
 * and tells its listener when that changes.
 */
public class NetOptCtrl {
    private static final NetOptCtrl INSTANCE = new NetOptCtrl();
    Application application;
    String config;
    String uid;
    private boolean enabled;
    private NetOptListener listener;

    public static NetOptCtrl getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public void setNetOptListener(NetOptListener listener) {
        this.listener = listener;
    }

    public void setNetOptConfig(String config, String uid) {
        this.config = config;
        this.uid = uid;
        boolean nowEnabled = !TextUtils.isEmpty(config);
        if (nowEnabled != enabled) {
            enabled = nowEnabled;
            if (listener != null) {
                listener.onEnable(enabled);
            }
        }
    }
}
