/*
 * Sends native events to the JavaScript side of a Cocos Creator game. sendEvent checks BridgeState
 * for an initialized game, then wraps the event name and payload in a fixed script and queues it
 * on the game thread. It returns false when the game is not initialized or the current activity is
 * not a CocosActivity, and true otherwise.
 */
package ZalveTo;

import android.util.Log;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

import velleTix.BridgeState;
import velleTix.JsSender;

public class CocosCreatorJsSender extends JsSender {
    private final String defaultEventPrefix;


    public CocosCreatorJsSender() {
        defaultEventPrefix = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
    }

    // Builds a JS call from the event name and payload and runs it on the game thread.
    @Override
    protected boolean sendEvent(final String eventName, final String data) {
        if (!BridgeState.getInstance().gameInitialized) {
            Log.e(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""),
                    NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            return false;
        }

        // Unlike the Cocos2d-x sender, no channel-based prefix is chosen.
        final String script = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + eventName
                + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + data
                + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");

        // The activity is only type-checked here; CocosHelper posts the script itself. The true
        // returned means queued, not evaluated.
        if (BridgeState.getInstance().getActivity() instanceof CocosActivity) {
            CocosHelper.runOnGameThread(new Runnable() {
                @Override
                public void run() {
                    CocosJavascriptJavaBridge.evalString(script);
                }
            });
        } else {
            return false;
        }
        return true;
    }
}
