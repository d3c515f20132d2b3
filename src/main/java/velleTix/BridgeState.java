package velleTix;

import android.app.Activity;

import DralaRen.AppState;

/** The bridge's state: whether the game has called init, its channel, and the engine's activity. */
public class BridgeState {
    private static final BridgeState INSTANCE = new BridgeState();
    /** Set once the game's scripts have called init; the senders drop everything before. */
    public boolean gameInitialized = false;
    private int channelCode;
    /**
     * Empty and code 0 until setChannel is called.
     */
    private String channel = "";

    public static BridgeState getInstance() {
        return INSTANCE;
    }

    public Activity getActivity() {
        // Read on every call. The bridge holds no reference to the activity.
        return AppState.currentActivity;
    }

    /** 1 selects the sender's alternate JS prefix. */
    public int getChannelCode() {
        return channelCode;
    }

    /** A non-empty channel is the JS prefix of the engine's callbacks. */
    public String getChannel() {
        return channel;
    }

    public void setChannel(int channelCode, String key, String channel) {
        this.channelCode = channelCode;
        this.channel = channel;
    }
}
