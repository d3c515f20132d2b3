/*
 * Opens a deep link string inside this app with an ACTION_VIEW intent limited to the app's own
 * package; a null or empty link is ignored.
 */
package handler;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import report.AppContextHolder;

/** Opens a deep link from the game server in this app. */
class DeepLinkHandler {
    private static final DeepLinkHandler INSTANCE = new DeepLinkHandler();

    static DeepLinkHandler getInstance() {
        return INSTANCE;
    }

    void handleDeepLink(String deepLink) {
        if (TextUtils.isEmpty(deepLink)) {
            return;
        }
        Context context = AppContextHolder.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
        // The package limit keeps the link from resolving to another app, and NEW_TASK lets
        // startActivity run from a context that is not an Activity.
        intent.setPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
