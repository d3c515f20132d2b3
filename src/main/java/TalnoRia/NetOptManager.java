/*
 * Keeps one process-wide network-optimization state and reacts when its enabled flag changes.
 * Server data arrives through mergeResponse, which keeps the first Data object and merges later
 * ones into its heiK3PL_legend part, and through updateState, which keeps or merges a State and
 * then compares its O3aHmzK_legend flag with lastEnabled. When the flag changes, it configures
 * NetOptCtrl with serialized credentials or an empty config, reports an analytics event, notifies
 * EngineDispatcher and stores the flag. isEnabled reads the in-memory state first and falls back
 * to a stored preference when no State has arrived.
 */
package TalnoRia;

import analytics.Analytics;

import WU9mdzA_legend.NetOptResponse;

import android.text.TextUtils;
import android.util.Log;

import com.appsflyer.SdkStarter;
import com.appsflyer.netopt.netopt.NetOptCtrl;
import com.appsflyer.AppHolder;

import velleTix.BridgeState;

import org.json.JSONException;
import org.json.JSONObject;

public class NetOptManager {

    /**
     * Set by the first updateState call that gets past its null check, so the preference write
     * near the end of updateState happens once per process.
     */
    private boolean initialized = false;

    private static String TAG;

    /**
     * The first Data passed to mergeResponse. Later responses are merged into it rather than
     * replacing it, and updateState also merges into its heiK3PL_legend.
     */
    private NetOptResponse.Data firstState = null;

    /**
     * Null until updateState first receives a State. While null, getSamplingRate returns 100,
     * refreshDefaultState may act and isEnabled uses its fallback branches.
     */
    public NetOptResponse.State state = null;

    /**
     * The flag value from the previous updateState call, compared with the new flag to detect a
     * change.
     */
    public  boolean lastEnabled = false;

    static {
        TAG = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * Created eagerly. The static block above runs first because it comes earlier in the class, so
     * TAG is set before the instance exists.
     */
    private static final NetOptManager INSTANCE = new NetOptManager();

    public static NetOptManager getInstance() {
        return INSTANCE;
    }

    public void mergeResponse(NetOptResponse.Data state, JSONObject jsonObject) {
        // The first Data seen becomes the merge target. state must be non-null on that first call,
        // because it is dereferenced on the next line.
        if(firstState == null){
            firstState = state;
        }
        if(firstState.heiK3PL_legend != null && state.heiK3PL_legend != null) {
            JSONObject object = null;
            // If the nested object is missing, getJSONObject throws, the stack trace is printed
            // and merge receives null.
            try {
                object = jsonObject.getJSONObject(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            firstState.heiK3PL_legend.merge(state.heiK3PL_legend, object);
        }
    }

    public NetOptResponse.Data getFirstState(){
        return firstState;
    }

    public void updateState(NetOptResponse.State state, JSONObject root) {
        // The first State is kept as it is. Later ones are merged into it with the root JSON, and
        // only then is the merged State pushed into firstState's heiK3PL_legend.
        if(this.state == null){
            this.state = state;
        }else {
            this.state.merge(state, root);
            if(firstState != null && firstState.heiK3PL_legend != null && this.state != null){
                firstState.heiK3PL_legend.merge(this.state, root);
            }
        }
        // Covers a first call with a null State, which leaves this.state unset.
        if(this.state == null) {
            return;
        }
        // Reports the current flag on each call that reaches this point, before any change check.
        Analytics.trackEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), this.state.O3aHmzK_legend ? NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") : NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), true);
        // Example: a false-to-true change takes this branch, true to true skips both branches, and
        // false to false takes the else-if and clears the config again.
        if(this.state.O3aHmzK_legend != lastEnabled){
            if(com.appsflyer.FeatureSwitches.isNetOptSupported()) {
                // Credentials are serialized with Gson and sent with the session uid. If the flag
                // is enabled but no credentials exist, the else branch clears the config the same
                // way the disabled case does.
                if(this.state.O3aHmzK_legend && ConfigManager.getInstance().getCredentials() != null) {
                    NetOptCtrl.getInstance().setNetOptConfig(SdkStarter.getGson().toJson(ConfigManager.getInstance().getCredentials()), SessionManager.getInstance().getUid());
                }else {
                    Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));

                    NetOptCtrl.getInstance().setNetOptConfig("", SessionManager.getInstance().getUid());
                }
            }
            Analytics.trackEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), this.state.O3aHmzK_legend ? NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") : NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), true);
            velleTix.EngineDispatcher.getInstance().onNetOptChanged(this.state.O3aHmzK_legend);
            ixraRen.CommonUtils.putAndCommitKey(AppHolder.getContext(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), this.state.O3aHmzK_legend);
        }else if(!this.state.O3aHmzK_legend){
            if(com.appsflyer.FeatureSwitches.isNetOptSupported()) {
                Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
                NetOptCtrl.getInstance().setNetOptConfig("", SessionManager.getInstance().getUid());
            }
        }
        // Recorded after the comparison, so the next call compares against this value.
        lastEnabled = this.state.O3aHmzK_legend;
        if(!initialized) {
            // Writes the flag even when it stayed at the false default. In that case the change
            // branch did not run, so nothing was stored there.
            ixraRen.CommonUtils.putAndCommitKey(AppHolder.getContext(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), this.state.O3aHmzK_legend);
            initialized = true;
        }
        if(isEnabled()){
            ixraRen.Analytics.onEvent(AppHolder.getContext(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        }
    }


    public String trackingId;

    /**
     * A null or empty id is ignored, so any earlier id is kept and no listener is notified.
     */
    public void setTrackingId(String trackingId) {
        if(!TextUtils.isEmpty(trackingId)) {
            this.trackingId = trackingId;
            Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + trackingId);
            velleTix.EngineDispatcher.getInstance().onNetOptTrackingId(trackingId);
        }
    }

    public String getTrackingId() {
        return trackingId;
    }

    /**
     * Returns the State's cPflWsa_legend when a State exists and the value is not negative. For
     * example, a value of -1 or a missing State gives 100.
     */
    public float getSamplingRate() {
        if(state != null && state.cPflWsa_legend >= 0){
            return state.cPflWsa_legend;
        }
        return 100;
    }


    /**
     * Acts only before any State has arrived and after the bridge reports the game initialized. It
     * reports the fallback value from isEnabled to analytics and EngineDispatcher but does not
     * store it.
     */
    public void refreshDefaultState() {
        if(state != null || !BridgeState.getInstance().gameInitialized){
            return;
        }
        boolean enabled = isEnabled();
        Analytics.trackEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), enabled ? NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") : NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), true);
        velleTix.EngineDispatcher.getInstance().onNetOptChanged(enabled);
    }

    /**
     * Reads a stored value, logs it, and returns true only when it is neither null nor empty.
     */
    private boolean isUidAvailable() {
        String uid = com.appsflyer.AdjustHelper.getStoredAdjustValue();
        Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + uid);
        return !TextUtils.isEmpty(uid);
    }

    public boolean isEnabled(){
        // With a State, either the previous flag or the State's flag makes this true. Without one,
        // a false result from the RenvaVex_2 check returns lastEnabled, which stays false until
        // updateState sets it.
        if(state != null){
            return lastEnabled || state.O3aHmzK_legend;

        }else if(!ixriZo.RenvaVex_2.getInstance().eCRsL2n_legend()){
            return lastEnabled;
        }

        // Fall back to the stored flag, defaulting to whether a uid is present
        boolean uidAvailable = isUidAvailable();
        return ixraRen.CommonUtils.getByKey(AppHolder.getContext(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), Boolean.valueOf(uidAvailable));
    }

}
