package config;

import android.text.TextUtils;

import com.appsflyer.AppHolder;

import ixraRen.CommonUtils;

/** The game server's websocket URLs: the comma list in the manifest's "ws_urls" meta-data. */
public class ServerConfig {
    private static final ServerConfig INSTANCE = new ServerConfig();

    public static ServerConfig getInstance() {
        return INSTANCE;
    }

    public String[] getWsUrls() {
        String urls = CommonUtils.getMetaData(AppHolder.getContext(), "ws_urls");
        // A missing or empty entry gives no URLs, and so does a call before AppHolder.init. split
        // keeps spaces and drops only trailing empty parts: "a, b," gives "a" and " b".
        return TextUtils.isEmpty(urls) ? new String[0] : urls.split(",");
    }
}
