/*
 * Runs the login state machine for one game-server connection. OPEN sends an AuthRequest and sets
 * awaitingLogin. The first S2C_REG_LOGIN message after that is parsed into the current world's
 * stores, and only a reply with an empty NDMsx00_legend and non-null data sets authenticated.
 * CLOSED or FAILURE clears all three flags and schedules one reconnect after RECONNECT_DELAY_MS,
 * while the two network or resume events reconnect at once, but only while disconnected. Every
 * reconnect goes through one Runnable on the main-looper Handler, and the pending copy is removed
 * first, so at most one waits at a time.
 */
package ws;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.appsflyer.SdkStarter;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import action.PaymentAction;
import api.BaseResponse;
import model.AccountConfig;
import model.PurchaseInfo;
import net.AccountState;
import request.AuthRequest;
import session.SessionState;
import tellaTro.MessageTypes;

/**
 * The game-server login: connects through WsClient, logs in when the connection opens, hands the login reply to the
 * world's stores (in world A also the account caches: pay config, billing key, items), and reconnects when the
 * connection is lost, the network comes back or the app resumes.
 */
public class WsSession implements BelreRix.EventListener, lormeDex.EventListener {
    /**
     * Five seconds between a lost connection and the next connect attempt; the network and resume
     * events skip this wait.
     */
    static final long RECONNECT_DELAY_MS = 5000;
    private static WsSession instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True from OPEN until CLOSED or FAILURE, and it gates the event-driven reconnect so an open
     * connection is not replaced.
     */
    private boolean connected;
    /**
     * Set on OPEN and cleared by the first login reply or by a drop, so later login-type messages
     * on the same connection are ignored.
     */
    private boolean awaitingLogin;
    /**
     * Set only after a reply passes validation in either world; a reopen, a drop or reset clears
     * it.
     */
    private boolean authenticated;
    /**
     * One shared Runnable, so removeCallbacks can cancel a pending delayed connect before another
     * is posted or run.
     */
    private final Runnable reconnect = new Runnable() {
        @Override
        public void run() {
            WsClient.getInstance().connect();
        }
    };

    public static WsSession getInstance() {
        if (instance == null) {
            instance = new WsSession();
        }
        return instance;
    }

    public boolean isAuthenticated() {
        return authenticated;
    }

    /**
     * Subscribes to the six connection events and the two lormeDex events before the first
     * connect, so the OPEN that follows is heard.
     */
    public void init() {
        BelreRix.EventBus bus = BelreRix.EventBus.getInstance();
        for (BelreRix.EventType event : new BelreRix.EventType[] {BelreRix.EventType.OPEN, BelreRix.EventType.t78FQ7U_legend,
                BelreRix.EventType.CLOSED, BelreRix.EventType.FAILURE, BelreRix.EventType.T5UqTkA_legend, BelreRix.EventType.gBf7r89_legend}) {
            bus.subscribe(this, event);
        }
        // These two lormeDex events are remapped by the second onEvent onto the BelreRix reconnect
        // cases.
        lormeDex.EventBus.getInstance().subscribe(this, lormeDex.EventType.VnphsDD_legend);
        lormeDex.EventBus.getInstance().subscribe(this, lormeDex.EventType.eUqQ5aE_legend);
        reconnectNow();
    }

    /** Logs in again from a new connection. */
    public void reset() {
        // Cleared before reconnecting, so isAuthenticated reads false until a new login reply
        // passes.
        authenticated = false;
        reconnectNow();
    }

    private void reconnectNow() {
        // Cancels any delayed attempt first, so a drop followed quickly by a network event does
        // not connect twice.
        handler.removeCallbacks(reconnect);
        // Runs the connect on the caller's thread, not through the handler.
        reconnect.run();
    }

    @Override
    public void onEvent(BelreRix.EventType event, Object data) {
        switch (event) {
            case OPEN:
                connected = true;
                // Cleared here too, because a fresh connection needs a fresh login even if the
                // previous one had passed.
                authenticated = false;
                awaitingLogin = true;
                SessionState.getInstance().setConnected();
                // Sent right after OPEN; onMessage matches the reply by type while awaitingLogin
                // holds.
                WsClient.getInstance().sendMessage(new AuthRequest());
                break;
            case t78FQ7U_legend:
                onMessage((tellaTro.IncomingMessage) data);
                break;
            case CLOSED:
            case FAILURE:
                connected = false;
                authenticated = false;
                awaitingLogin = false;
                // Removing first keeps a single pending retry: two drop events in a row still give
                // one connect, 5000 ms after the second.
                handler.removeCallbacks(reconnect);
                handler.postDelayed(reconnect, RECONNECT_DELAY_MS);
                break;
            case T5UqTkA_legend:
            case gBf7r89_legend:
                // Only Boolean.FALSE as data is ignored; null, TRUE or any other value triggers an
                // immediate reconnect, but only while disconnected.
                if (!connected && !Boolean.FALSE.equals(data)) {
                    reconnectNow();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onEvent(lormeDex.EventType event, Object data) {
        // eUqQ5aE_legend maps to T5UqTkA_legend and every other lormeDex event maps to
        // gBf7r89_legend; both land in the same reconnect case.
        onEvent(event == lormeDex.EventType.eUqQ5aE_legend ? BelreRix.EventType.T5UqTkA_legend : BelreRix.EventType.gBf7r89_legend, data);
    }

    private void onMessage(tellaTro.IncomingMessage message) {
        // Messages of other types, and any login reply after the first, are dropped untouched.
        if (!awaitingLogin || !TextUtils.equals(message.type, MessageTypes.S2C_REG_LOGIN)) {
            return;
        }
        // Cleared before parsing, so a reply that fails validation or throws is not handled again
        // on this connection; only a new OPEN sends another login.
        awaitingLogin = false;
        String raw = message.raw;
        try {
            // The world switch decides which model the raw JSON is parsed into and which stores
            // receive it.
            if (com.appsflyer.FeatureSwitches.isAppsFlyerWorld()) {
                WU9mdzA_legend.LoginResponse reply = SdkStarter.getGson().fromJson(raw, WU9mdzA_legend.LoginResponse.class);
                WU9mdzA_legend.LoginResponse.Data data = reply.data;
                // A non-empty NDMsx00_legend or missing data ends the login here, with
                // authenticated still false.
                if (!TextUtils.isEmpty(reply.NDMsx00_legend) || data == null) {
                    return;
                }
                TalnoRia.SessionManager.getInstance().setPayload(data);
                TalnoRia.ConfigManager.getInstance().handleResponse(reply);
                TalnoRia.ConfigManager.getInstance().saveConfigFiles(raw);
                // Net-opt state is updated only when the reply carries a section, and it is given
                // the whole reply as a JSONObject.
                if (data.section != null) {
                    TalnoRia.NetOptManager.getInstance().updateState(data.section, new JSONObject(raw));
                }
                // The same raw text is parsed three more times, each time into BaseResponse of a
                // different model, to fill the account caches.
                cache.ConfigCache.getInstance().config = dataOf(raw, AccountConfig.ConfigInfo.class);
                // Only billingKey is copied into the existing app config; a null app config throws
                // here, and the catch below leaves authenticated false.
                cache.AppConfigCache.getInstance().getAppConfig().billingKey = dataOf(raw, AccountConfig.AppConfig.class).billingKey;
                cache.PurchaseCache.getInstance().purchaseInfo = dataOf(raw, PurchaseInfo.class);
                // Set only after every store above is filled, so listeners of the two events below
                // see a complete session.
                authenticated = true;
                BelreRix.EventBus.getInstance().publish(BelreRix.EventType.ACCOUNT_ACTION, AccountState.Action.SUCCESS);
                BelreRix.EventBus.getInstance().publish(BelreRix.EventType.PURCHASES_SYNC, null);
            } else {
                lbvR56a_legend.LoginResponse reply = SdkStarter.getGson().fromJson(raw, lbvR56a_legend.LoginResponse.class);
                if (!TextUtils.isEmpty(reply.NDMsx00_legend) || reply.data == null) {
                    return;
                }
                JalmeTor.SessionStore.getInstance().update(reply.data);
                JalmeTor.ConfigManager.getInstance().handleResponse(reply);
                JalmeTor.ConfigManager.getInstance().saveResponse(raw);
                authenticated = true;
                // In this world a passed login is followed by a product query on the lormeDex bus
                // instead of the two BelreRix events.
                lormeDex.EventBus.getInstance().publish(lormeDex.EventType.PAYMENT_ACTION, PaymentAction.Type.QUERY_PRODUCTS);
            }
            // Reached only from a passing branch, so an early return leaves SessionState.hasToken
            // false.
            SessionState.getInstance().setLoggedIn();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The login reply's data read as one of the account layer's models. */
    private static <T> T dataOf(String raw, Class<T> type) {
        // Builds the runtime type BaseResponse of the given class, so Gson fills data with that
        // model.
        BaseResponse<T> reply = SdkStarter.getGson().fromJson(raw, TypeToken.getParameterized(BaseResponse.class, type).getType());
        return reply.data;
    }
}
