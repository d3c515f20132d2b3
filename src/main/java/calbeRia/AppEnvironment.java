/*
 * Static pass-through to AppHolder: each getter returns, unchanged, the application, the new-day
 * flag or the Handler that AppHolder provides.
 */
package calbeRia;

import android.app.Application;
import android.os.Handler;

import com.appsflyer.AppHolder;

public class AppEnvironment {

    public static Application getContext() {
        return AppHolder.getContext();
    }

    public static boolean getIsNewDay() {
        return AppHolder.getIsNewDay();
    }

    public static Handler getHandler() {
        return AppHolder.getHandler();
    }
}
