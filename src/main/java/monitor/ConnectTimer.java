package monitor;

import com.appsflyer.AppHolder;

import ixraRen.Analytics;

/** Times the game-server connection and reports the time as an analytics timing event. */
public class ConnectTimer {
    /**
     * One shared timer. start and stop pass the same name, TIMER, so the analytics library can
     * pair them.
     */
    private static final ConnectTimer INSTANCE = new ConnectTimer();
    private static final String TIMER = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");

    public static ConnectTimer getInstance() {
        return INSTANCE;
    }

    public void start() {
        Analytics.startTimer(AppHolder.getContext(), TIMER);
    }

    /**
     * Ends the timing that start began under the same name.
     */
    public void stop() {
        Analytics.endTimer(AppHolder.getContext(), TIMER);
    }
}
