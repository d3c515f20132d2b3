/*
 * Queues events in memory and sends them from a background HandlerThread as one JSON POST per
 * batch. addEvent queues an event and schedules a flush message; the handler thread then runs
 * flushPending, which hands a snapshot to sendEvents, which asks buildPayload to number the events
 * and build the body. Message ids persist through loadMsgId and saveMsgId, and when none is stored
 * one is first fetched from the server. init must run before addEvent, and a batch that fails to
 * build or send goes back to the head of the queue.
 */
package report;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import model.EventParams;
import codec.StringDecoder;
import com.appsflyer.SdkLog;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {
    /**
     * Shared by caller threads and the handler thread; every access is synchronized on this list.
     */
    private final List<PendingEvent> pendingEvents = new LinkedList<>();
    private Context context;
    private Handler handler;
    private HandlerThread handlerThread;
    private static String TAG = StringDecoder.decode(new byte[]{}, "");

    /**
     * Reads the holder's context now, so AppContextHolder.init must already have run.
     */
    public EventReporter() {
        context = AppContextHolder.getContext();
    }

    /**
     * Until this runs, handler is null and addEvent fails in scheduleMessage. One handler thread
     * runs every flush in turn, so sendEvents and buildPayload never overlap.
     */
    public void init() {
        handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, ""));
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == Constants.FLUSH_MESSAGE) {
                    flushPending();
                }
            }
        };
    }

    /**
     * Drops pending flush messages and stops the looper; events still queued stay in memory
     * unsent.
     */
    void close() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (handlerThread != null) {
            handlerThread.quit();
        }
    }

    public void addEvent(String content, EventParams params) {
        synchronized (pendingEvents) {
            pendingEvents.add(new PendingEvent(content, params));
        }
        SdkLog.v(TAG, StringDecoder.decode(new byte[]{}, ""));
        scheduleMessage(Constants.FLUSH_MESSAGE);
    }

    public void scheduleMessage(int msgId) {
        // Removing first collapses repeated requests into one queued message, so a burst of
        // addEvent calls usually yields a single flush.
        handler.removeMessages(msgId);
        handler.sendEmptyMessage(msgId);
    }

    private void flushPending() {
        // Events stay queued here, and nothing retries until another flush message is scheduled,
        // for example by the next addEvent.
        if (!ixraRen.DeviceInfo.isNetworkConnected(context) || TextUtils.isEmpty(UserSession.getUid())) {
            SdkLog.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        List<PendingEvent> events = null;
        synchronized (pendingEvents) {
            if (pendingEvents.size() == 0) {
                return;
            }
            // Snapshot and clear under the lock so events added during the network calls start a
            // new batch instead of joining this one.
            events = new LinkedList<PendingEvent>(pendingEvents);
            pendingEvents.clear();
        }
        sendEvents(events);
    }

    private void sendEvents(List<PendingEvent> events) {
        // Collected before buildPayload assigns ids, so this list holds exactly the events that
        // are new in this batch.
        List<PendingEvent> sentEvents = new LinkedList<>();
        for (PendingEvent event : events) {
            if (event.getMsgId() == 0) {
                sentEvents.add(event);
            }
        }
        JSONObject object = buildPayload(events);
        if (object == null) {
            SdkLog.e(TAG, StringDecoder.decode(new byte[]{}, ""));
            synchronized (pendingEvents) {
                // Inserting at index 0 puts the failed batch ahead of events queued in the
                // meantime, keeping order.
                pendingEvents.addAll(0, events);
            }
            return;
        }
        String payload = object.toString();
        SdkLog.v(TAG, StringDecoder.decode(new byte[]{}, "") + payload);
        String url = buildUrl(StringDecoder.decode(new byte[]{}, ""));
        String receive = ixraRen.CommonUtils.postHttp(url, payload);
        // By now the ids are assigned and saved, so the requeued events keep the same ids when
        // resent.
        if (receive == null) {
            SdkLog.v(TAG, StringDecoder.decode(new byte[]{}, "") + payload);
            synchronized (pendingEvents) {
                pendingEvents.addAll(0, events);
            }
            return;
        }
        try {
            JSONObject returnObject = new JSONObject(receive);
            // getInt throws if the field is missing; the catch below then requeues nothing.
            int code = returnObject.getInt(StringDecoder.decode(new byte[]{}, ""));
            SdkLog.v(TAG, StringDecoder.decode(new byte[]{}, "") + receive);
            if (code != 0) {
                Log.e(TAG, StringDecoder.decode(new byte[]{}, "") + receive);
            }
            // Saving 0 makes the next buildPayload fetch a fresh id. Only the events new in this
            // batch are reset and requeued; events that already had an id are not requeued.
            if (code == -1) {
                // Reset the stored message id and requeue the events that were given new ids
                saveMsgId(0);
                for (PendingEvent event : sentEvents) {
                    event.setMsgId(0);
                }
                synchronized (pendingEvents) {
                    pendingEvents.addAll(0, sentEvents);
                }
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns null when the id fetch fails or JSON building throws. Example: stored id 5 and three
     * events, the first two new: the header field gets 6, the new events get 6 and 7, the third
     * keeps its id, and 7 is saved.
     */
    private JSONObject buildPayload(List<PendingEvent> events) {
        String uid = UserSession.getUid();
        int time = ixraRen.CommonUtils.getCurrentTime();
        JSONObject payload = new JSONObject();
        JSONArray eventArray = new JSONArray();
        try {
            long originMsgId = loadMsgId();
            long msgId = originMsgId;

            // No stored message id yet: ask the server for the current one
            if (originMsgId == 0) {
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decode(new byte[]{}, ""), uid);
                SdkLog.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                String msgIdUrl = buildUrl(StringDecoder.decode(new byte[]{}, ""));
                String receive = ixraRen.CommonUtils.postHttp(msgIdUrl, json.toString());
                if (receive == null) {
                    SdkLog.e(TAG, StringDecoder.decode(new byte[]{}, ""));
                    return null;
                }
                JSONObject jsonObject = new JSONObject(receive);
                // optInt gives 0 for a missing field, so a reply without it counts as success;
                // optLong below likewise gives 0, and numbering then starts at 1.
                int code = jsonObject.optInt(StringDecoder.decode(new byte[]{}, ""));

                if (code != 0) {
                    SdkLog.e(TAG, StringDecoder.decode(new byte[]{}, "") + code);
                    return null;
                }
                msgId = jsonObject.optLong(StringDecoder.decode(new byte[]{}, ""));
            }

            // Computed before the loop, this is the first id a new event in the batch would
            // receive.
            payload.put(StringDecoder.decode(new byte[]{}, ""), msgId + 1);
            SdkLog.v(TAG, StringDecoder.decode(new byte[]{}, "") + (msgId + 1) + StringDecoder.decode(new byte[]{}, "") + events.size());

            for (PendingEvent event : events) {
                if (event.getMsgId() == 0) {
                    msgId += 1;
                    event.setMsgId(msgId);
                }

                JSONObject eventJson = new JSONObject();
                eventJson.put(StringDecoder.decode(new byte[]{}, ""), event.getMsgId());
                eventJson.put(StringDecoder.decode(new byte[]{}, ""), event.getTime());
                eventJson.put(StringDecoder.decode(new byte[]{}, ""), event.getContent());
                eventJson.put(StringDecoder.decode(new byte[]{}, ""), event.getParams().toJSONObject());
                eventArray.put(eventJson);
            }

            // Saved before the POST is sent, so a failed send does not reuse these ids for other
            // events.
            saveMsgId(msgId);

            payload.put(StringDecoder.decode(new byte[]{}, ""), time);
            payload.put(StringDecoder.decode(new byte[]{}, ""), uid);
            payload.put(StringDecoder.decode(new byte[]{}, ""), eventArray);

        } catch (final JSONException e) {
            e.printStackTrace();
            return null;
        }

        return payload;
    }

    private long loadMsgId() {
        // Defaults to 0 when nothing is stored, which makes buildPayload fetch an id from the
        // server.
        return ixraRen.CommonUtils.getByKey(context, StringDecoder.decode(new byte[]{}, ""), 0L);
    }

    private void saveMsgId(long msgId) {
        ixraRen.CommonUtils.putAndCommitKey(context, StringDecoder.decode(new byte[]{}, ""), msgId);
    }

    private String buildUrl(String path) {
        // The URL is this stored prefix followed directly by the path, with no separator added.
        String prefix = ixraRen.CommonUtils.getByKey(context, StringDecoder.decode(new byte[]{}, ""), "");

        return prefix + path;
    }
}
