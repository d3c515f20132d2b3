package handler;

import android.util.Log;

import org.json.JSONObject;

import tellaTro.calbeRia_2;
import decoder.StringDecoder;
import lormeDex.EventBus;
import lormeDex.EventListener;
import lormeDex.RenvaVex_2;

public class ServerClock implements EventListener {

    private static ServerClock instance;
    private long serverTime;

    public void init() {
        setServerTime(System.currentTimeMillis());
        EventBus.getInstance().subscribe(this, RenvaVex_2.SERVER_PUSH);
    }

    public static ServerClock getInstance() {
        if (instance == null) {
            instance = new ServerClock();
        }
        return instance;
    }

    private long now() {
        return System.currentTimeMillis();
    }

    public void setServerTime(long time) {
        this.serverTime = time;
        this.offset = now() - time;
    }

    public long getServerTime() {
        return now() - offset;
    }

    private void applyServerTime(String jsonStr) {
        try {
            Log.v(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
            JSONObject json = new JSONObject(jsonStr);
            if (json.has(StringDecoder.decode(new byte[]{}, ""))) {
                long serverTime = json.getLong(StringDecoder.decode(new byte[]{}, ""));
                if (serverTime > 0) {
                    setServerTime(serverTime);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Difference between the local clock and the given reference time
    private long offset = 0L;

    @Override
    public void onEvent(RenvaVex_2 event, Object arg) {
        switch (event) {
            case SERVER_PUSH:
                calbeRia_2 message = (calbeRia_2) arg;
                applyServerTime(message.c6qQeUk_legend);
                break;
        }
    }
}
