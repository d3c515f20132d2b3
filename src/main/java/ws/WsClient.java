/*
 * A singleton WebSocket listener that builds connection URLs from the configured server list, lets
 * ProxyManager open a connection, and republishes socket events on event buses. connect() builds
 * the URL array once, or again after setPendingToken forces it, recycles any previous ProxyCall,
 * and on success stores the new call and registers itself as its listener. Every socket callback
 * ignores events from any socket other than the current connection. sendMessage refuses everything
 * except auth and ping requests until WsSession reports authentication.
 */
package ws;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import TalnoRia.SessionManager;

import request.AuthRequest;
import request.PingRequest;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.appsflyer.SdkStarter;
import com.appsflyer.SdkLog;
import com.appsflyer.AppHolder;

import config.ServerConfig;
import proxy.ProxyCall;
import proxy.ProxyManager;
import BelreRix.EventBus;
import BelreRix.EventType;
import monitor.ConnectTimer;
import tellaTro.Envelope;
import tellaTro.IncomingMessage;
import session.SessionState;
import strings.StringDecoder;
import ixraRen.DeviceInfo;

/**
 * WebSocket 客户端
 */
public class WsClient extends WebSocketListener {

    /**
     * Address of the call that ProxyManager last connected; empty until the first success.
     */
    private String url = "";
    private ProxyCall connection;
    /**
     * Set by setPendingToken so the next connect rebuilds urls; cleared with pendingToken on
     * success.
     */
    private boolean forceReconnect = false;
	private String pendingToken = null;
    private static WsClient instance = null;

    public String getUrl() {
        return url;
    }

    // 单例模式
    public static WsClient getInstance() {
        if (instance == null) {
            instance = new WsClient();
        }
        return instance;
    }

    // 获取连接用的token
    private String getToken() {
        // Priority is the id taken from the session uid, then the pending token, then the cached
        // device suffix; a uid with no valid suffix still wins and yields an empty token.
        String dc4Token = "";
		String uid = SessionManager.getInstance().getUid();
		if (!TextUtils.isEmpty(uid)) {
            dc4Token = extractOpenId(uid);
            Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
		} else if (pendingToken != null) {
            dc4Token = pendingToken;
            Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
		} else {
        	dc4Token = DeviceInfo.getCachedHashSuffix();
            Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
		}
        return dc4Token;
    }

    /**
     * Splits the uid and keeps the last part only if isValidHexSuffix accepts it, e.g. parts
     * ["a","b"] return "b"; otherwise returns empty.
     */
    private String extractOpenId(String uid) {
		if (TextUtils.isEmpty(uid)) {
            return "";
		}
        
        String openid = "";
		if (!TextUtils.isEmpty(uid)) {
            if (uid.contains(StringDecoder.decode(new byte[] {}, ""))) {
                String[] uidSplits = uid.split(StringDecoder.decode(new byte[] {}, ""));
                // String.split drops trailing empty parts, so a uid that only ends with the
                // separator gives one part and returns empty.
                if (uidSplits.length > 1) {
                    openid = uidSplits[uidSplits.length - 1];
                    if (DeviceInfo.isValidHexSuffix(openid)) {
                        return openid;
					}
				}
			}
		}
		return "";
    }

    public void connect() {
        if (forceReconnect) {
            // Discarding the cached array lets a new pending token reach the URLs.
            urls = null;
        }
        if (urls == null) {
            // Token and first-connect marker are fixed when the array is built, so later
            // SessionState changes apply only after a forced rebuild.
            urls = new String[ServerConfig.getInstance().getWsUrls().length];

            // 选择url后缀
            String lastUrl = "";
            if (ixraRen.CommonUtils.isDebuggable(AppHolder.getContext())) {
                lastUrl = StringDecoder.decode(new byte[] {}, "");
            } else {
                lastUrl = StringDecoder.decode(new byte[] {}, "");
            }

            for (int i = 0; i < urls.length; i++) {
                // Each URL is the configured base plus the build-dependent suffix, then the
                // optional token and first-connect marker, in that order.
                urls[i] = ServerConfig.getInstance().getWsUrls()[i] + lastUrl;

                // 添加token
                if (SessionState.getInstance().hasToken()) {
                    urls[i] += StringDecoder.decode(new byte[] {}, "") + getToken();
                }

                // 第一次连接标记
                if (SessionState.getInstance().isFirstConnect()) {
                    if (SessionState.getInstance().hasToken()) {
                        urls[i] += StringDecoder.decode(new byte[] {}, "");
                    } else {
                        urls[i] += StringDecoder.decode(new byte[] {}, "");
                    }
                }
            }
        }

        // 关闭之前的连接
        if (connection != null) {
            // Clearing the field before recycling makes any callback from the old call fail the
            // identity check and be dropped.
            ProxyCall connection_ = connection;
            connection = null;
            connection_.recycle();
        }

        ConnectTimer.getInstance().start();
        ProxyManager.getInstance().start(urls, new ProxyManager.Callback() {

            @Override
            public void onSuccess(ProxyCall newConnection, Response handshake) {
                Log.v(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
                ConnectTimer.getInstance().stop();

                // The URLs built now are reused by later connects unless setPendingToken forces a
                // rebuild.
                forceReconnect = false;
                pendingToken = null;

                url = newConnection.getUrl();
                // Assigned before onOpen so its identity check passes for this call.
                connection = newConnection;
                newConnection.setListener(WsClient.this);
                WsClient.this.onOpen(newConnection, handshake);
            }

            @Override
            public void onFailure() {
                // Passes the onClosed guard because connection is null after the recycle step, so
                // a failed start publishes CLOSED.
                WsClient.this.onClosed(null, 0, "");
            }
        });
    }

    boolean send(String data) {
        if (connection == null) {
            return false;
        }

        return connection.send(data);
    }

	public boolean sendMessage(Envelope obj) {
		// Auth must be sendable before authentication, and pings pass too; other messages are
		// dropped with false.
		if (!(obj instanceof AuthRequest) && !(obj instanceof PingRequest)) {
			if (!WsSession.getInstance().isAuthenticated()) {
				return false;
			}
        }

        return send(SdkStarter.getGson().toJson(obj));
    }

    /**
     * ws回调
     */
    @Override
    public void onOpen(WebSocket webSocket, Response serverHandshake) {
        if (connection != webSocket) {
            return;
        }

        SdkLog.d(TAG, StringDecoder.decode(new byte[] {}, ""));
        EventBus.getInstance().publish(EventType.OPEN, null);
    }

    @Override
    public void onMessage(WebSocket webSocket, String s) {
        if (connection != webSocket) {
            return;
        }
        
        SdkLog.d(TAG, StringDecoder.decode(new byte[] {}, ""));
        // The raw text rides along on the parsed message, which goes to two event buses.
        IncomingMessage wsParam = SdkStarter.getGson().fromJson(s, IncomingMessage.class);
        wsParam.raw = s;
        EventBus.getInstance().publish(EventType.t78FQ7U_legend, wsParam);
        lormeDex.EventBus.getInstance().publish(lormeDex.EventType.SERVER_PUSH, wsParam);
    }

    /**
     * Only logs; connection stays set until onClosed or onFailure.
     */
    @Override
    public void onClosing(WebSocket webSocket, int i, String s) {
        if (connection != webSocket) {
            return;
        }

        SdkLog.d(TAG, StringDecoder.decode(new byte[] {}, ""));
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        if (connection != webSocket) {
            return;
        }
        
        // Clearing first means listeners reacting to CLOSED find send returning false.
        onClosed();
        SdkLog.d(TAG, StringDecoder.decode(new byte[] {}, ""));
        EventBus.getInstance().publish(EventType.CLOSED, null);
    }

    private void onClosed() {
        connection = null;
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
        if (connection != webSocket) {
            return;
        }

        onClosed();
        SdkLog.d(TAG, StringDecoder.decode(new byte[] {}, ""));
        EventBus.getInstance().publish(EventType.FAILURE, null);
    }

    /**
     * Filled by the static block below when the class loads.
     */
    private static String TAG = "";
    static {
        TAG = StringDecoder.decode(new byte[] {}, "");
    }

    /**
     * Null means the next connect builds the URL list.
     */
    String[] urls;

	/**
	 * Does not reconnect itself; the token is used at the next connect, and only when the session
	 * has no uid.
	 */
	public void setPendingToken(String token) {
		forceReconnect = true;
		pendingToken = token;
	}

	public void init() {
	}
}
