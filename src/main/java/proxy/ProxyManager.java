/*
 * Keeps a per-address history of weights, stored as JSON, and picks a racing strategy each time
 * start is called. Strategies read the summed history through getWeight to order candidates, add a
 * fresh record through newRecord, adjust it and call save. Their results come back through
 * onSuccess and onFailure, which reach the caller's Callback only when they come from the current
 * strategy. start must run before any strategy, because strategies read urls from this object.
 */
package proxy;

import okhttp3.Response;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.appsflyer.SdkLog;
import com.appsflyer.AppHolder;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProxyManager {
    /**
     * Upper bound on records kept per address.
     */
    private static final int MAX_HISTORY = 10;
    /**
     * Five minutes (300000 ms): once this much time has passed since the window began, start races
     * all addresses at once again.
     */
    private static final long RESTART_INTERVAL_MS = 5 * 60 * 1000;

    private static String TAG;

    static {
        TAG = "WSNetProxyMgr";
        TAG = util.StringCipher.decrypt(new byte[]{}, "");
    }

    /**
     * Created lazily in getInstance and then shared by every caller.
     */
    private static ProxyManager instance;

    private long lastStartTime = 0;
    private boolean firstStart = true;
    private ProxyStrategy currentStrategy;
    private Callback callback;

    public interface Callback {
        void onSuccess(ProxyCall call, Response response);
        void onFailure();
    }

    /**
     * Maps each address to its recent records, oldest first; an address's weight is the sum of its
     * records.
     */
    private final Map<String, List<Record>> weights = new ArrayMap<>();

    public int getWeight(String url) {
        if (!weights.containsKey(url)) {
            return 0;
        }
        // A key that is present but holds a null list also counts as weight 0.
        List<Record> records = weights.get(url);
        if (records == null) {
            return 0;
        }
        int weight = 0;
        for (Record record : records) {
            if (record == null) {
                continue;
            }
            // Example: records with weights 2, 0 and 5 give a weight of 7.
            weight += record.weight;
        }
        return weight;
    }

    public static ProxyManager getInstance() {
        if (instance == null) {
            instance = new ProxyManager();
        }
        return instance;
    }

    private void load() {
        // The stored value is a JSON object mapping each address to an array of integer weights.
        String jsonString = ixraRen.CommonUtils.getByKey(AppHolder.getContext(), util.StringCipher.decrypt(new byte[]{}, ""), "");
        try {
            if (TextUtils.isEmpty(jsonString)) {
                return;
            }
            JSONObject jsonObject = new JSONObject(jsonString);
            Iterator<String> keys = jsonObject.keys();
            while (keys.hasNext()) {
                String url = keys.next();

                List<Record> records = new LinkedList<>();
                weights.put(url, records);

                JSONArray jsonArray = jsonObject.optJSONArray(url);
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); ++i) {
                        Record record = new Record();
                        // Entries that are not integers read as 0.
                        record.weight = jsonArray.optInt(i, 0);
                        records.add(record);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void save() {
        try {
            JSONObject json = new JSONObject();
            for (Map.Entry<String, List<Record>> entry : weights.entrySet()) {
                String key = entry.getKey();
                JSONArray jsonArray = new JSONArray();
                for (Record record : entry.getValue()) {
                    jsonArray.put(record.weight);
                }
                json.put(key, jsonArray);
            }

            ixraRen.CommonUtils.putAndCommitKey(AppHolder.getContext(), util.StringCipher.decrypt(new byte[]{}, ""), json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Record newRecord(String url) {
        Record record = new Record();
        List<Record> records;
        if (!weights.containsKey(url)) {
            records = new LinkedList<>();
            weights.put(url, records);
        }
        else {
            records = weights.get(url);
        }
        // The new record starts at weight 0 and only adds to the sum once a strategy sets it.
        records.add(record);

        if (records.size() > MAX_HISTORY) {
            // Index 0 is the oldest record, so an eleventh record pushes out the first and leaves
            // 10.
            records.remove(0);
        }
        return record;
    }

    protected ProxyManager() {
        // The five-minute window is measured from construction until it first expires, because the
        // first start does not reset it.
        lastStartTime = System.currentTimeMillis();
        load();
    }

    public static class Record {
        public int weight;

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }

    String urls[];
    public void start(String[] urls, Callback callback) {
        this.callback = callback;
        this.urls = urls;

        // The first start always races every address at once. Later starts inside the window use
        // the staggered strategy, which leaves lastStartTime unchanged.
        if (firstStart) {
            firstStart = false;
            currentStrategy = new ImmediateProxyStrategy(this);
        } else {
            long elapsedTime = System.currentTimeMillis() - lastStartTime;
            if (elapsedTime > RESTART_INTERVAL_MS) {
                currentStrategy = new ImmediateProxyStrategy(this);
                lastStartTime = System.currentTimeMillis();
            } else {
                currentStrategy = new DelayedProxyStrategy(this);
            }
        }
        // Replacing currentStrategy makes onSuccess and onFailure ignore results from any older
        // strategy.
        currentStrategy.start();
    }

    public void onSuccess(ProxyStrategy fromStrategy, ProxyCall call, Response response) {
        if (currentStrategy != fromStrategy) {
            return;
        }

        // selectedCandidate is set by the strategy before it calls here.
        SdkLog.d(TAG, fromStrategy.getName() + util.StringCipher.decrypt(new byte[]{}, "") + fromStrategy.selectedCandidate.url);

        if (callback != null) {
            callback.onSuccess(call, response);
        }
    }

    public void onFailure(ProxyStrategy fromStrategy) {
        if (currentStrategy != fromStrategy) {
            return;
        }
        if (callback != null) {
            callback.onFailure();
        }
    }


    public void init() {

    }
}
