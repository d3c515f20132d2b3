/*
 * Collects analytics events in memory and uploads them in batches as JSON over HTTP from a
 * dedicated background thread. Events enter through addRequest, and a flush message runs
 * sendPending on the handler thread when enough events pile up, when the caller asks, on pause, or
 * from a one-minute repeating timer. Before the first upload, fetchConfig must succeed: it loads
 * the server's last sequence number into lastReportedId and marks the queue initialized. sendBatch
 * numbers each event from that counter, posts the batch, and returns whether the events count as
 * delivered. Events from a failed batch, or rejected by the server, go back to the front of the
 * queue for a later flush.
 */
package events;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import CyvoMex.AppInfo;
import codec.StringDecoder;
import com.appsflyer.SdkLog;
import model.EventParams;
import IxraTra.EventReporter;
import ixraRen.DeviceInfo;
import ixraRen.CommonUtils;
import report.AppContextHolder;
import report.Constants;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventRequestQueue implements RequestQueue {
    private static String TAG = "";

    static {
        // The tag is decoded once, at class load, and shared by every log call.
        TAG = StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * Threshold for addRequest: when this many events have been added since the last count reset,
     * a flush is triggered without waiting for the timer.
     */
    private static final int MAX_EVT_COUNT = 10;
    private HandlerThread handlerThread;
    private Handler handler;
    /**
     * Events waiting to be uploaded, in arrival order; guarded by its own monitor because
     * addRequest and sendPending run on different threads.
     */
    private final List<PendingRequest> pendingRequests = new LinkedList<>();
    /**
     * When false, sendPending returns before draining the queue, so events keep accumulating until
     * setEnabled(true).
     */
    private boolean enabled = true;
    private final Map<String, List<PendingRequest>> requestsByKey = new HashMap<>();
    /**
     * Counts adds since the last size-triggered flush; it is reset to zero only in addRequest.
     */
    private int pendingCount = 0;
    /**
     * Serializes whole drain-and-upload passes so two batches never take sequence numbers at the
     * same time.
     */
    private final Object sendLock = new Object();
    /**
     * Becomes true only after fetchConfig gets a successful reply; until then sendPending calls
     * fetchConfig instead of uploading.
     */
    private boolean initialized = false;

    // 启动定时发送任务
    private void schedulePeriodic() {
        try {
            // Removing any earlier post first keeps at most one timer callback queued, even if
            // this is called repeatedly.
            AppContextHolder.getHandler().removeCallbacks(periodicRunnable);
        } catch (Exception e) {
        }
        try {
            AppContextHolder.getHandler().postDelayed(periodicRunnable, EVENT_DISPATCH_DELAY);
        } catch (Exception e) {
        }
    }

    /**
     * One minute in milliseconds, the spacing between timer-driven flushes.
     */
    private static final long EVENT_DISPATCH_DELAY = 1000 * 60;//1分钟

    // 取消定时发送任务
    private void cancelPeriodic() {
        try {
            AppContextHolder.getHandler().removeCallbacks(periodicRunnable);
        } catch (Exception e) {
        }
    }

    private final Runnable periodicRunnable = new Runnable() {
        @Override
        public void run() {
            // Each tick queues a flush and then re-posts itself, so the timer repeats until
            // cancelPeriodic removes it.
            scheduleSend();
            schedulePeriodic();
        }
    };
    private boolean enabledByContext = false;

    public EventRequestQueue() {
        // mContext is a field initializer, so it is already set when this constructor body runs.
        enabledByContext = AppInfo.isEnabled(mContext);
        initHandler();
        schedulePeriodic();
        long uid = SdkConfig.getUid();
        String token = SdkConfig.getToken();
        // Without a user id and token there is nothing to fetch; sendPending will call fetchConfig
        // later once credentials exist. Note that uid 0 passes this check but is refused by
        // sendPending.
        if (uid < 0 || TextUtils.isEmpty(token))
            return;
        // Runs the configuration HTTP request on the thread that constructs the queue.
        fetchConfig();
    }

    @Override
    public void addRequest(String eventName, EventParams params, boolean immediately) {
        pendingCount++;
        synchronized (pendingRequests) {
            pendingRequests.add(new PendingRequest(eventName, params));
        }
        SdkLog.v(TAG, StringDecoder.decode(new byte[]{}, "") + eventName);
        // Example: with no immediate flags, the tenth add makes pendingCount 10, resets it to 0
        // and flushes all queued events, not just those ten.
        if (pendingCount >= MAX_EVT_COUNT || immediately) {
            pendingCount = 0;
            scheduleSend();
        }
    }

    public void sendHandlerMessage(int what) {
        // Dropping an already-queued message of the same kind merges bursts of flush requests into
        // one run of sendPending.
        handler.removeMessages(what);
        handler.sendEmptyMessage(what);
    }

    public void scheduleSend() {
        sendHandlerMessage(Constants.FLUSH_MESSAGE);
    }

    long lastTime = 0;
    int retryCount = 0;

    private void initHandler() {
        // Uploads run on this thread's looper, so network work stays off the caller's thread.
        handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, ""));
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == Constants.FLUSH_MESSAGE) {
                    sendPending();
                }
            }
        };
    }

    private void sendPending() {
        // Missing network or credentials leaves the queue untouched; the next timer tick or
        // explicit flush tries again.
        if (!DeviceInfo.isNetworkConnected(mContext) //无网络，下次再尝试
                || TextUtils.isEmpty(SdkConfig.getToken()) || SdkConfig.getUid() <= 0) {
            SdkLog.v(TAG, StringDecoder.decode(new byte[]{}, ""));
            return;
        }
        if (!initialized) {
            // fetchConfig schedules another flush itself when it succeeds, so this pass can simply
            // stop.
            fetchConfig();
            return;
        }
        synchronized (sendLock) {
            //如果功能被禁用，就取消所有上传活动
            if (!enabled) {
                Log.v(TAG, StringDecoder.decode(new byte[]{}, ""));
                return;
            }
            //生成sevnum
            String seq = "" + id;
            List<PendingRequest> toSend, toKeep;
            // The whole queue is moved into a local list under the lock, so events added during
            // the upload land in the now-empty queue and wait for the next pass.
            synchronized (pendingRequests) {
                //如果没有要上传事件，先返回，
                if (pendingRequests.size() == 0)
                    return;
                toSend = new LinkedList<>();
                for (Iterator<PendingRequest> iter = pendingRequests.iterator();
                     iter.hasNext(); ) {
                    PendingRequest req = iter.next();
                    toSend.add(req);
                    iter.remove();
                }
            }
            if (toSend.isEmpty())
                return;
            // Kept separately so the batch can be put back if the upload fails.
            toKeep = new LinkedList<PendingRequest>(toSend);
            if (!sendBatch(toSend)) {
                for (PendingRequest req : toKeep) {
                    // Clearing the sequence number makes the next sendBatch assign a fresh one,
                    // and clearing the send count lets handleResponse treat these events as first
                    // sends again.
                    req.setSeqNum(0);
                    req.setSendCount(0);
                }
                synchronized (pendingRequests) {
                    // Inserting at index 0 puts the failed events ahead of any that arrived during
                    // the upload, preserving overall order.
                    pendingRequests.addAll(0, toKeep);
                }
                toSend.clear();
            }
        }
    }

    /**
     * Batch id, seeded with the current time in milliseconds and advanced in sendBatch.
     */
    private long id = System.currentTimeMillis();

    private boolean sendBatch(List<PendingRequest> requests) {
        long uid = SdkConfig.getUid();
        String curAppVersion = AppInfo.getVerName(AppContextHolder.getContext());
        int verCode = AppInfo.getVerCode(AppContextHolder.getContext());
        int currentTime = CommonUtils.getCurrentTime();
        long lastNum = 0;

        JSONArray jsLog = new JSONArray();
        JSONObject jsSend = new JSONObject();
        try {
            // Numbering continues from the highest sequence number known locally or from the
            // server. Example: lastReportedId 41 and three unnumbered events give them 42, 43 and
            // 44, and lastNum ends at 44.
            long seqNum = getLastId();
            lastNum = seqNum;
            for (PendingRequest item : requests) {
                //累加同步次数
                item.setSendCount(item.getSendCount() + 1);
                //生成序号
                if (item.getSeqNum() == 0) {
                    seqNum += 1;
                    // The counter is raised per event, so a later batch continues after 44 even if
                    // this upload fails.
                    updateLastId(seqNum);
                    item.setSeqNum(seqNum);
                }
                // lastNum ends as the sequence number of the last event in the list, which is sent
                // in the batch header.
                lastNum = item.getSeqNum();
                JSONObject jsEvt = new JSONObject();
                jsEvt.put(StringDecoder.decode(new byte[]{}, ""), item.getSeqNum());
                jsEvt.put(StringDecoder.decode(new byte[]{}, ""), item.getEventName());
                jsEvt.put(StringDecoder.decode(new byte[]{}, ""), item.getEventTime());
                jsEvt.put(StringDecoder.decode(new byte[]{}, ""), item.getParams().toJSONObject());
                jsLog.put(jsEvt);
            }
            jsSend.put(StringDecoder.decode(new byte[]{}, ""), uid);
            jsSend.put(StringDecoder.decode(new byte[]{}, ""), SdkConfig.getToken());
            jsSend.put(StringDecoder.decode(new byte[]{}, ""), lastNum);
            jsSend.put(StringDecoder.decode(new byte[]{}, ""), currentTime);
            jsSend.put(StringDecoder.decode(new byte[]{}, ""), curAppVersion);
            jsSend.put(StringDecoder.decode(new byte[]{}, ""), verCode);
            jsSend.put(StringDecoder.decode(new byte[]{}, ""), jsLog.toString());

            // Keeps the batch id strictly increasing and never behind the clock. Example: id 1000
            // at time 5000 becomes 5000; id 6000 at time 5000 becomes 6001.
            id += 1;
            long cutTime = System.currentTimeMillis();
            if (id < cutTime) {
                id = cutTime;
            }
            jsSend.put(StringDecoder.decode(new byte[]{}, ""), id);
            Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + lastNum + StringDecoder.decode(new byte[]{}, "")+ id);
            String sjs = jsSend.toString();
            if (SdkLog.getDebug()) SdkLog.v(TAG, StringDecoder.decode(new byte[]{}, "") + sjs);
            String urlValue = buildBaseUrl("");
            String back = CommonUtils.postHttp(urlValue, sjs);
            if (SdkLog.getDebug()) SdkLog.v(TAG, StringDecoder.decode(new byte[]{}, "") + back);
            // A null reply is reported and returns false, which makes sendPending requeue the
            // whole batch.
            if (back == null) {
                try {
                    EventReporter.reportError(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, "") + urlValue);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return false;
            } else {
                try {
                    JSONObject bk = new JSONObject(back);
                    // A missing or non-numeric key throws here and falls into the catch below,
                    // which also counts the batch as sent.
                    long err = bk.getLong(StringDecoder.decode(new byte[]{}, ""));
                    if (err == 0) {
                        JSONObject ndata = bk.getJSONObject(StringDecoder.decode(new byte[]{}, ""));
                        handleResponse(ndata, requests);
                        return true;
                    } else {
                        // A non-zero server error code returns false, so the batch is requeued.
                        return false;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // 响应无法解析时仍按已发送处理
                    return true;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when building the request JSON throws; the batch is requeued.
        return false;
    }

    private void handleResponse(JSONObject obj, List<PendingRequest> requests) {
        try {
            long resLastNum = obj.getLong(StringDecoder.decode(new byte[]{}, ""));
            // The value is discarded, but a missing key still throws and skips the rest, including
            // the update of lastReportedId.
            obj.getString(StringDecoder.decode(new byte[]{}, ""));
            JSONArray bklst = obj.getJSONArray(StringDecoder.decode(new byte[]{}, ""));
            List<PendingRequest> needCheck = new LinkedList<PendingRequest>();
            if (bklst != null && bklst.length() > 0 && requests != null && requests.size() > 0) {
                for (int i = 0; i < bklst.length(); i++) {
                    JSONObject bk = bklst.getJSONObject(i);
                    long seqNum = bk.getLong(StringDecoder.decode(new byte[]{}, ""));
                    int code = bk.getInt(StringDecoder.decode(new byte[]{}, ""));
                    // Code -1 marks an event the server did not accept; only events in this batch
                    // with the matching sequence number are considered.
                    if (code == -1) {
                        Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + seqNum);
                        for (PendingRequest req : requests) {
                            if (req.getSeqNum() == seqNum) {
                                Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + seqNum + StringDecoder.decode(new byte[]{}, "") + req.getSendCount());
                                // Only an event on its first send is renumbered and requeued; an
                                // event with a higher send count is left out of the queue and so
                                // is dropped.
                                if (req.getSendCount() == 1) {
                                    req.setSeqNum(0);
                                    req.setSendCount(0);
                                    needCheck.add(req);
                                }
                            }
                        }
                    }
                }
            }
            // Raises the local counter to the server's last number if that is higher, so the next
            // batch starts after it.
            updateLastId(resLastNum);
            if (!needCheck.isEmpty()) {
                synchronized (pendingRequests) {
                    // Rejected events go to the queue front so they are retried before newer ones
                    // on the next flush.
                    pendingRequests.addAll(0, needCheck);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void removeExpired(List<PendingRequest> obj, int threshold) {
        for (Iterator<PendingRequest> itr = obj.iterator(); itr.hasNext(); ) {
            PendingRequest dat = itr.next();
            // Removes events whose assigned sequence number is at or below the threshold;
            // unnumbered events are kept. Example: threshold 50 removes 48, keeps 52 and keeps 0.
            if (dat.getSeqNum() != 0 && threshold >= dat.getSeqNum()) {
                Log.d(TAG, StringDecoder.decode(new byte[]{}, "") + dat.getSeqNum());
                itr.remove();
            }
        }
    }

    private void removeExpiredFromMap(Map<Long, List<PendingRequest>> toRemove, int threshold) {
        if (toRemove == null)
            return;
        for (Iterator<Map.Entry<Long, List<PendingRequest>>> itr = toRemove.entrySet().iterator(); itr.hasNext(); ) {
            Map.Entry<Long, List<PendingRequest>> ent = itr.next();
            removeExpired(ent.getValue(), threshold);
            // A key whose list becomes empty is removed from the map.
            if (ent.getValue().isEmpty())
                itr.remove();
        }
    }

    @Override
    public void resetRetryAndSend() {
        // Resets retryCount and then flushes like sendNow.
        retryCount = 0;
        scheduleSend();
    }

    @Override
    public void sendNow() {
        scheduleSend();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
        // Pausing triggers a flush so queued events are uploaded promptly.
        scheduleSend();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // Re-enabling flushes straight away so events held while disabled go out without waiting
        // for the timer.
        if (this.enabled){
            scheduleSend();
        }
    }

    @Override
    public void startPeriodicSend() {
        schedulePeriodic();
    }

    private String buildUrlWithQuery(String path, String extraQuery) {
        String retval = "";
        try {
            // The base address comes from stored key-value settings; only its scheme, host, path
            // and query are reused below.
            String baseUrl = CommonUtils.getByKey(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, ""), "");
            if (SdkLog.getDebug())
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + baseUrl);
            Uri uri = Uri.parse(baseUrl);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String uri_path = uri.getPath();
            String search = uri.getQuery();
            if (!TextUtils.isEmpty(extraQuery)) {
                // An empty existing query is replaced by extraQuery; otherwise extraQuery is
                // appended after a separator.
                if (TextUtils.isEmpty(search) || TextUtils.equals(search, StringDecoder.decode(new byte[]{}, ""))) {
                    search = extraQuery;
                } else {
                    search += StringDecoder.decode(new byte[]{}, "") + extraQuery;
                }
            }
            if (SdkLog.getDebug())
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + scheme + StringDecoder.decode(new byte[]{}, "") + host + StringDecoder.decode(new byte[]{}, "") + uri_path + StringDecoder.decode(new byte[]{}, "") + search);
            int uriPathLen = 0;
            if (!TextUtils.isEmpty(uri_path) && uri_path.length() > 0) {
                uriPathLen = uri_path.length() - 1;
                // One trailing slash is stripped so the appended path does not produce a double
                // slash. Example: "/api/" becomes "/api".
                if (uri_path.charAt(uriPathLen) == '/') {
                    uri_path = uri_path.substring(0, uri_path.length() - 1);
                }
            }
            retval = scheme + StringDecoder.decode(new byte[]{}, "") + host + uri_path + path + (TextUtils.isEmpty(search) ? "" : (StringDecoder.decode(new byte[]{}, "") + search));
            if (SdkLog.getDebug())
                Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + path + StringDecoder.decode(new byte[]{}, "") + retval);
        } catch (Exception ex) {

        }
        // Any exception leaves the result as the empty string.
        return retval;
    }

    private String buildUrl(String query) {
        return buildUrlWithQuery(StringDecoder.decode(new byte[]{}, ""), query);
    }

    private String buildBaseUrl(String query) {
        return buildUrlWithQuery(StringDecoder.decode(new byte[]{}, ""), query);
    }

    private void fetchConfig() {
        // Once initialized, later calls do nothing, so the configuration is loaded at most once
        // per successful reply.
        if (initialized) {
            return;
        }
        try {
            String url = buildUrl(StringDecoder.decode(new byte[]{}, "") + SdkConfig.getUid() + StringDecoder.decode(new byte[]{}, "") + SdkConfig.getToken() + StringDecoder.decode(new byte[]{}, "")
                    + System.currentTimeMillis());
            String back = CommonUtils.httpGet(url);
            if (back != null) {
                JSONObject dat = new JSONObject(back);
                long err = dat.getLong(StringDecoder.decode(new byte[]{}, ""));
                if (err == 0) {
                    JSONObject ddat = dat.getJSONObject(StringDecoder.decode(new byte[]{}, ""));
                    long lstNum = ddat.getLong(StringDecoder.decode(new byte[]{}, ""));
                    // updateLastId only raises the counter, so a server value below the local one
                    // is ignored.
                    updateLastId(lstNum);
                    initialized = true;
                    // Queues the flush that sendPending skipped while the queue was uninitialized.
                    scheduleSend();
                    Log.v(TAG, StringDecoder.decode(new byte[]{}, "") + lstNum);
                } else {
                    try {
                        // An error code leaves initialized false, so the next sendPending calls
                        // fetchConfig again.
                        EventReporter.reportError(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, "") + err);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

            } else {
                try {
                    EventReporter.reportError(AppContextHolder.getContext(), StringDecoder.decode(new byte[]{}, "") + url);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void updateLastId(long val) {
        // The counter only moves upward. Example: at 44, a value of 40 is ignored and a value of
        // 60 is stored.
        if (lastReportedId < val) {
            lastReportedId = val;
        } else {
            Log.d(TAG, StringDecoder.decode(new byte[]{}, ""));
        }
    }

    /**
     * Highest sequence number known locally or reported by the server; 0 until fetchConfig or a
     * batch raises it.
     */
    private long lastReportedId = 0;

    private long getLastId() {
        return lastReportedId;
    }


    /**
     * Application context taken from the shared holder when the instance is created; used for the
     * enabled check and network checks.
     */
    private final Context mContext = AppContextHolder.getContext();
}
