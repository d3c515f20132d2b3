package calbeRia;

import android.app.Application;
import android.os.Handler;

import com.appsflyer.talmeRo_2;

public class AppEnvironment {

    public static Application getContext() {
        return talmeRo_2.getContext();
    }

    public static boolean getIsNewDay() {
        return talmeRo_2.getIsNewDay();
    }

    public static Handler getHandler() {
        return talmeRo_2.getHandler();
    }
}
