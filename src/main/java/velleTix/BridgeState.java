package velleTix;

import android.app.Activity;

import DralaRen.AppState;

/** The bridge's state: whether the game has called init, its channel, and the engine's activity. */
public class BridgeState {
    private static final BridgeState INSTANCE = new BridgeState();
    /** Set once the game's scripts have called init; the senders drop everything before. */
    public boolean lBPNUSZ_legend = false;
    private int channelCode;
    private String channel = "";

    public static BridgeState cEjnpMp_legend() {
        return INSTANCE;
    }

    public Activity getActivity() {
        return AppState.currentActivity;
    }

    /** 1 selects the sender's alternate JS prefix. */
    public int ECTRAyw_legend() {
        return channelCode;
    }

    /** A non-empty channel is the JS prefix of the engine's callbacks. */
    public String S1reJZh_legend() {
        return channel;
    }

    public void XV8Pd8h_legend(int channelCode, String key, String channel) {
        this.channelCode = channelCode;
        this.channel = channel;
    }
}
