package ws;

import websocket.WsHandshake;
import websocket.WsListener;
import websocket.WsSocket;

import user.UserSession;

import request.AuthRequest;
import request.PingRequest;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.appsflyer.DralaRen_2;
import com.appsflyer.BelreRix_2;
import com.appsflyer.talmeRo_2;

import config.ServerConfig;
import connector.WsConnection;
import connector.WsConnector;
import event.EventBus;
import event.WsEvent;
import monitor.ConnectTimer;
import protocol.IncomingMessage;
import protocol.OutgoingMessage;
import session.SessionState;
import strings.StringDecoder;
import util.EnvUtils;
import util.TokenUtils;

/**
 * WebSocket 客户端
 */
public class WsClient extends WsListener {

    private String url = "";
    private WsConnection connection;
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
        String dc4Token = "";
		String uid = UserSession.getUid();
		if (!TextUtils.isEmpty(uid)) {
            dc4Token = extractOpenId(uid);
            Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
		} else if (pendingToken != null) {
            dc4Token = pendingToken;
            Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
		} else {
        	dc4Token = TokenUtils.getDefaultToken();
            Log.v(TAG, StringDecoder.decode(new byte[] {}, ""));
		}
        return dc4Token;
    }

    private String extractOpenId(String uid) {
		if (TextUtils.isEmpty(uid)) {
            return "";
		}
        
        String openid = "";
		if (!TextUtils.isEmpty(uid)) {
            if (uid.contains(StringDecoder.decode(new byte[] {}, ""))) {
                String[] uidSplits = uid.split(StringDecoder.decode(new byte[] {}, ""));
                if (uidSplits.length > 1) {
                    openid = uidSplits[uidSplits.length - 1];
                    if (TokenUtils.isValid(openid)) {
                        return openid;
					}
				}
			}
		}
		return "";
    }

    public void connect() {
        if (forceReconnect) {
            urls = null;
        }
        if (urls == null) {
            urls = new String[ServerConfig.getInstance().getWsUrls().length];

            // 选择url后缀
            String lastUrl = "";
            if (EnvUtils.isDebuggable(talmeRo_2.getContext())) {
                lastUrl = StringDecoder.decode(new byte[] {}, "");
            } else {
                lastUrl = StringDecoder.decode(new byte[] {}, "");
            }

            for (int i = 0; i < urls.length; i++) {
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
            WsConnection connection_ = connection;
            connection = null;
            connection_.recycle();
        }

        ConnectTimer.getInstance().start();
        WsConnector.getInstance().connect(urls, new WsConnector.Callback() {

            @Override
            public void onConnected(WsConnection newConnection, WsHandshake handshake) {
                Log.v(StringDecoder.decode(new byte[] {}, ""), StringDecoder.decode(new byte[] {}, ""));
                ConnectTimer.getInstance().stop();

                forceReconnect = false;
                pendingToken = null;

                url = newConnection.getUrl();
                connection = newConnection;
                newConnection.setListener(WsClient.this);
                WsClient.this.onOpen(newConnection, handshake);
            }

            @Override
            public void onFailed() {
                WsClient.this.onClose(null, 0, "");
            }
        });
    }

    boolean send(String data) {
        if (connection == null) {
            return false;
        }

        return connection.send(data);
    }

	public boolean sendMessage(OutgoingMessage obj) {
		if (!(obj instanceof AuthRequest) && !(obj instanceof PingRequest)) {
			if (!WsSession.getInstance().isAuthenticated()) {
				return false;
			}
        }

        return send(DralaRen_2.tellaTro().toJson(obj));
    }

    /**
     * ws回调
     */
    @Override
    public void onOpen(WsSocket webSocket, WsHandshake serverHandshake) {
        if (connection != webSocket) {
            return;
        }

        BelreRix_2.d(TAG, StringDecoder.decode(new byte[] {}, ""));
        EventBus.getInstance().post(WsEvent.OPEN, null);
    }

    @Override
    public void onMessage(WsSocket webSocket, String s) {
        if (connection != webSocket) {
            return;
        }
        
        BelreRix_2.d(TAG, StringDecoder.decode(new byte[] {}, ""));
        IncomingMessage wsParam = DralaRen_2.tellaTro().fromJson(s, IncomingMessage.class);
        wsParam.raw = s;
        EventBus.getInstance().post(WsEvent.MESSAGE, wsParam);
    }

    @Override
    public void onClosing(WsSocket webSocket, int i, String s) {
        if (connection != webSocket) {
            return;
        }

        BelreRix_2.d(TAG, StringDecoder.decode(new byte[] {}, ""));
    }

    @Override
    public void onClose(WsSocket webSocket, int code, String reason) {
        if (connection != webSocket) {
            return;
        }
        
        onClosed();
        BelreRix_2.d(TAG, StringDecoder.decode(new byte[] {}, ""));
        EventBus.getInstance().post(WsEvent.CLOSED, null);
    }

    private void onClosed() {
        connection = null;
    }

    @Override
    public void onFailure(WsSocket webSocket, Throwable t, @Nullable WsHandshake response) {
        if (connection != webSocket) {
            return;
        }

        onClosed();
        BelreRix_2.d(TAG, StringDecoder.decode(new byte[] {}, ""));
        EventBus.getInstance().post(WsEvent.FAILURE, null);
    }

    private static String TAG = "";
    static {
        TAG = StringDecoder.decode(new byte[] {}, "");
    }

    String[] urls;

	public void setPendingToken(String token) {
		forceReconnect = true;
		pendingToken = token;
	}

	public void init() {
	}
}
