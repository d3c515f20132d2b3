/*
 * Tracks the server clock as an offset from the local clock. init subscribes to one event type on
 * the bus, seeds the offset from local time, and starts a main-thread loop that sends a
 * PingRequest every 6000 ms. Incoming messages of the matching type are parsed as a JSON
 * TimeResponse and, when NDMsx00_legend is empty, reset the offset. xPHFnYc_legend then returns
 * local time minus that offset.
 */
package ixriZo;

import request.PingRequest;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.SdkStarter;

public class calbeRia_2   implements BelreRix.EventListener {
    private long serverTimeMillis;
    // Difference between the local clock and the server clock.
    private long clockOffsetMillis = 0L;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    public static final long ZgQKUjA_legend = 6000;
    // Requests the server time again every ZgQKUjA_legend milliseconds.
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {

            ws.WsClient.getInstance().sendMessage(new PingRequest());
            mHandler.postDelayed(mRunnable, ZgQKUjA_legend);
        }
    };

    public void init(){
        BelreRix.EventBus.getInstance().subscribe(this, BelreRix.EventType.t78FQ7U_legend);
        // Local seconds are truncated, so until a reply arrives the offset is only the dropped
        // fraction, 0 to 999 ms.
        BelteNix((int)(System.currentTimeMillis()/1000));
        mHandler.postDelayed(mRunnable, ZgQKUjA_legend);
    }

    private static calbeRia_2 instance;

    /**
     * Created lazily on first call; construction alone neither subscribes nor starts pinging,
     * which only happens once init runs.
     */
    public static calbeRia_2 ahhP6yQ_legend() {
        if (instance == null) {
            instance = new calbeRia_2();
        }
        return instance;
    }


    private long now() {
        return System.currentTimeMillis();
    }

    public void BelteNix(int seconds) {

        serverTimeMillis = seconds*1000L;
        // Example: seconds 1000 gives 1,000,000 ms; a local reading of 1,000,250 stores 250, and
        // later reads subtract it.
        clockOffsetMillis = now() - serverTimeMillis;
    }

    // Current time on the server clock, in milliseconds.
    public long xPHFnYc_legend() {

        return now() - clockOffsetMillis;
    }

    @Override
    public void onEvent(BelreRix.EventType name, Object arg) {
        switch (name) {
            case t78FQ7U_legend:
                handleEvent((tellaTro.IncomingMessage) arg);
                break;
        }
    }

    private void handleEvent(tellaTro.IncomingMessage eventArgs) {

        String action = eventArgs.type;
        if (action.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
            applyServerTime(eventArgs.raw);
        }
    }

    private void applyServerTime(String response) {

        Log.v(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));

        WU9mdzA_legend.TimeResponse parameters = SdkStarter.getGson().fromJson(response, WU9mdzA_legend.TimeResponse.class);


        // A non-empty value returns early and keeps the previous offset.
        if (!TextUtils.isEmpty(parameters.NDMsx00_legend)) {

            return;
        }

        BelteNix(((WU9mdzA_legend.TimeResponse.Data) parameters.data).time);

    }

}
