/*
 * Keeps an offset between the local clock and a reference start time so that getElapsed reports
 * time on the reference scale. init seeds it from the local clock and subscribes to server pushes,
 * and any push carrying a positive start value replaces it.
 */
package handler;

import android.util.Log;

import org.json.JSONObject;

import tellaTro.IncomingMessage;
import decoder.StringDecoder;
import lormeDex.EventBus;
import lormeDex.EventListener;
import lormeDex.EventType;

public class DurationTracker implements EventListener {

    private static DurationTracker instance;
    private long startTime;

    public void init() {
        setStartTime(System.currentTimeMillis());
        EventBus.getInstance().subscribe(this, EventType.SERVER_PUSH);
    }

    public static DurationTracker getInstance() {
        if (instance == null) {
            instance = new DurationTracker();
        }
        return instance;
    }

    private long now() {
        return System.currentTimeMillis();
    }

    /**
     * Stores the gap between the local clock and the given time; for example, time 500 set while
     * the local clock reads 1000 gives offset 500.
     */
    public void setStartTime(long time) {
        this.startTime = time;
        this.offset = now() - time;
    }

    /**
     * Returns the reference time advanced by local time passed since it was set; continuing the
     * example, a local reading of 1300 yields 800.
     */
    public long getElapsed() {
        return now() - offset;
    }

    private void parseStart(String jsonStr) {
        try {
            Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            JSONObject json = new JSONObject(jsonStr);
            if (json.has(StringDecoder.decode(new byte[]{}, ""))) {
                // A missing key or a value of zero or less keeps the current offset, and JSON
                // errors are printed and swallowed.
                long startTime = json.getLong(StringDecoder.decode(new byte[]{}, ""));
                if (startTime > 0) {
                    setStartTime(startTime);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Difference between the local clock and the given reference time
    private long offset = 0L;

    @Override
    public void onEvent(EventType event, Object arg) {
        switch (event) {
            case SERVER_PUSH:
                IncomingMessage joinPoint = (IncomingMessage) arg;
                String json = joinPoint.raw;
                parseStart(json);
                break;
        }
    }
}
