/*
 * Fetches the Play install referrer through a connection to the Install Referrer service, then
 * reports it, stores it and passes it to a registered listener. init opens the connection. On a
 * successful setup with a non-empty referrer, handleReferrer reports selected query parameters,
 * sends an event, commits the value under a preference key and notifies the listener. Static retry
 * state, shared across every init call, drives reconnection when the service disconnects before
 * any referrer is handled. processStoredReferrer later resends the stored value without contacting
 * the service.
 */
package RenraVo;


import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.appsflyer.AppHolder;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import NjVGPhg_legend.Decoder;
import ixraRen.Analytics;
import ixraRen.CommonUtils;

public class ReferrerTracker {
    public static String TAG = Decoder.decode(new byte[] {}, "");
    /**
     * Static, so it survives across init calls; it is set only to true here and stops further
     * reconnection once a referrer is handled.
     */
    private static boolean sInstallHandled = false;
    /**
     * Never reset in this class, so the retry limits apply across the whole process.
     */
    private static int sRetryCount = 0;
    /**
     * Built without a Looper argument, so it binds to the looper of the thread that initializes
     * this class, which must have one.
     */
    private static final Handler handler = new Handler();

    public static ReferrerTracker getInstance() {
        return Holder.INSTANCE;
    }

    private ReferrerTracker() {
    }

    /**
     * Lazy holder: the instance is created on the first getInstance call, with thread-safe
     * initialization from class loading.
     */
    private static class Holder {
        private static final ReferrerTracker INSTANCE = new ReferrerTracker();
    }

    private InstallReferrerClient referrerClient;
    private ReferrerListener listener;

    /**
     * Kept so a pending delayed reconnect can be cancelled or replaced instead of stacking.
     */
    private Runnable runnable = null;

    public void init(final Context context) {
        // Restricted contexts return at once, so no connection or retry happens for them.
        if (context.isRestricted()) {
            return;
        }
        // Each call builds a new client and overwrites the field, so both callbacks act on the
        // latest client.
        referrerClient = InstallReferrerClient.newBuilder(context.getApplicationContext()).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                switch (responseCode) {
                    case InstallReferrerResponse.OK:
                        Log.v(Decoder.decode(new byte[] {}, ""), Decoder.decode(new byte[] {}, ""));
                        ReferrerDetails response = null;
                        try {
                            response = referrerClient.getInstallReferrer();
                            // The referrer is used only when the service reports a click or
                            // install-begin time.
                            if (response.getInstallBeginTimestampSeconds() > 0
                                    || response.getReferrerClickTimestampSeconds() > 0) {
                                String referrer = response.getInstallReferrer();
                                Log.v(Decoder.decode(new byte[] {}, ""),
                                        Decoder.decode(new byte[] {}, "") + referrer);
                                if (!TextUtils.isEmpty(referrer)) {
                                    handleReferrer(context.getApplicationContext(), referrer);
                                    // Set only after handling a non-empty referrer; an empty one
                                    // leaves reconnection enabled.
                                    sInstallHandled = true;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        Log.v(Decoder.decode(new byte[] {}, ""), Decoder.decode(new byte[] {}, ""));
                        break;
                    case InstallReferrerResponse.SERVICE_UNAVAILABLE:
                        Log.v(Decoder.decode(new byte[] {}, ""), Decoder.decode(new byte[] {}, ""));
                        break;
                }
                // Runs after every setup result, including codes the switch ignores, so the
                // service binding is always released.
                if (referrerClient != null) {
                    referrerClient.endConnection();
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
                Log.v(Decoder.decode(new byte[] {}, ""), Decoder.decode(new byte[] {}, ""));
                if (referrerClient != null) {
                    referrerClient.endConnection();
                }
                // Until the referrer is handled: reconnect at once for the first 100 attempts, then every three minutes until 120 attempts
                if (!sInstallHandled && sRetryCount < 100) {
                    sRetryCount++;
                    init(context.getApplicationContext());
                } else if (!sInstallHandled) {
                    sRetryCount++;
                    // Example: disconnects 101 through 119 each schedule a delayed init; the one
                    // that brings the count to 120 cancels any pending task, and later disconnects
                    // do nothing.
                    if (sRetryCount >= 120) {
                        if (runnable != null) {
                            handler.removeCallbacks(runnable);
                            runnable = null;
                        }
                    } else {
                        if (runnable == null) {
                            runnable = new Runnable() {
                                @Override
                                public void run() {
                                    init(context.getApplicationContext());
                                }
                            };
                        }
                        // Removing before posting keeps at most one reconnect pending.
                        handler.removeCallbacks(runnable);
                        handler.postDelayed(runnable, 180000L);

                    }
                }
            }
        });
    }

    /**
     * Only referrers handled after this call reach the listener; an earlier one is not replayed.
     */
    public void setListener(ReferrerListener listener) {
        this.listener = listener;
    }

    public String getInstallReferrer() {
        String key = Decoder.decode(new byte[] {}, "");
        // Reads the value committed by handleReferrer, passing an empty string as the default.
        return CommonUtils.getByKey(AppHolder.getContext(), key, "");
    }

    public void processStoredReferrer() {
        final String referrer = getInstallReferrer();
        if (!TextUtils.isEmpty(referrer)) {
            sendEvent(referrer);
        }
    }

    private void sendEvent(String referrer) {
        try {
            // This is analytics.Analytics, a different class from the imported ixraRen.Analytics
            // used by reportReferrer; failures are logged so callers continue.
            analytics.Analytics.trackEvent(Decoder.decode(new byte[] {}, ""), referrer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleReferrer(Context context, String referrer) {
        // A reporting failure is caught, so the event, the stored value and the listener call
        // still follow.
        try {
            reportReferrer(context, referrer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendEvent(referrer);
        String key = Decoder.decode(new byte[] {}, "");
        // This stored copy is what processStoredReferrer resends later.
        CommonUtils.putAndCommitKey(context, key, referrer);
        if (listener != null) {
            listener.onReferrer(referrer);
        }

    }

    private void reportReferrer(Context context, String referrer) {
        // The raw referrer is appended after the package name and decoded text, so its key=value
        // pairs can be read with getQueryParameter.
        Uri uri = Uri.parse(Decoder.decode(new byte[] {}, "") + context.getPackageName()
                + Decoder.decode(new byte[] {}, "")
                + referrer);
        List<String> params = Arrays.asList(
                Decoder.decode(new byte[] {}, ""),
                Decoder.decode(new byte[] {}, ""),
                Decoder.decode(new byte[] {}, ""),
                Decoder.decode(new byte[] {}, ""),
                Decoder.decode(new byte[] {}, ""));
        // LinkedHashMap keeps the order of the params list in both the log lines and the event.
        Map<String, String> paramMap = new LinkedHashMap<String, String>();
        for (String param : params) {
            putParam(uri, param, paramMap);
        }
        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
            Log.v(TAG, Decoder.decode(new byte[] {}, "") + entry.getKey()
                    + Decoder.decode(new byte[] {}, "")
                    + entry.getValue());
        }
        Analytics.onEvent(context, Decoder.decode(new byte[] {}, ""), paramMap);
    }

    /**
     * Missing or empty parameters are left out rather than stored as empty values.
     */
    private void putParam(Uri uri, String param, Map<String, String> map) {
        String value = uri.getQueryParameter(param);
        if (!TextUtils.isEmpty(value)) {
            map.put(param, value);
        }
    }

}
