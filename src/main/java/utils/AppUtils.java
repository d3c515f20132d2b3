/*
 * Static helpers that read facts about the device and the installed package from an Android
 * Context. The version getters both go through getPackageInfo, which returns null when the lookup
 * fails, so that failure surfaces in them as a NullPointerException.
 */
package utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.appsflyer.FeatureSwitches;

import config.AppConfig;
import decoder.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.ZipFile;

public class AppUtils {

    /**
     * Opens the installed APK at its code path as a zip archive and returns its archive comment,
     * which is null if the archive has none. Below KitKat, or when the file cannot be opened, the
     * decoded fallback string is returned instead. The try-with-resources block closes the archive
     * before returning.
     */
    public static String getApkComment(Context context) {
        String apkPath = context.getPackageCodePath();
        File apkFile = new File(apkPath);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                try (ZipFile zipFile = new ZipFile(apkFile)) {
                    return zipFile.getComment();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return StringDecoder.decode(new byte[]{}, "");
    }

    /**
     * Gets system version.
     *
     * @return 系统
     */
    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage();
    }

    /**
     * Gets app version name.
     * Gets app version name.
     *
     * @param context 上下文
     * @return 当前应用的版本Name
     */
    public static String getVerName(Context context) {
        return getPackageInfo(context).versionName;
    }

    /**
     * Gets app version code.
     * Gets app version code.
     *
     * @param context 上下文
     * @return 当前应用的版本号
     */
    public static int getVerCode(Context context) {
        int verCode;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            // The long version code is turned into a string and parsed back as an int, so a value
            // above Integer.MAX_VALUE throws a NumberFormatException.
            verCode = Integer.parseInt(String.valueOf(getPackageInfo(context).getLongVersionCode()));
        } else {
            verCode = Integer.parseInt(String.valueOf(getPackageInfo(context).versionCode));
        }
        return verCode;
    }

    /**
     * Gets package name.
     * Gets app id.
     *
     * @param context 上下文
     * @return 当前应用的包名
     */
    public static String getAppId(Context context) {
        // This check uses FeatureSwitches.isDebuggable rather than this class's own method, and
        // when it passes the id comes from AppConfig instead of the package name.
        if (FeatureSwitches.isDebuggable(context)) {
            return AppConfig.getInstance().getAppId();
        } else {
            return context.getPackageName();
        }
    }

    public static PackageInfo getPackageInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    public static boolean isDebuggable(Context context) {
        // Tests the FLAG_DEBUGGABLE bit that the application's flags carry from the manifest's
        // debuggable setting.
        return (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
    }
}
