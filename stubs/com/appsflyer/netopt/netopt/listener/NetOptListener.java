package com.appsflyer.netopt.netopt.listener;

/** Stand-in for the network-optimisation SDK's listener (see NetOptCtrl). */
public interface NetOptListener {
    void onEnable(boolean enabled);
}
