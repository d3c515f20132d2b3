/*
 * Static helpers that read facts about the running app and device from a Context: the archive
 * comment of the app's own APK, the OS release, the default locale's language, the package version
 * name and code, and the debuggable and enabled flags. getVerName and getVerCode both obtain their
 * data through getPackageInfo.
 */
package CyvoMex;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.ZipFile;

public class AppInfo {
    /**
     * Opens the installed APK at the package code path as a zip and returns its archive comment.
     * Below KitKat, or when opening the archive throws IOException, it falls through to the value
     * returned at the end.
     */
    public static String getApkComment(Context context) {
        File source = new File(context.getPackageCodePath());

        try {
            // The try-with-resources block needs ZipFile to be closeable, which Android provides
            // from KitKat on.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                try (ZipFile zipfile = new ZipFile(source)) {
                    return zipfile.getComment();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
    }

    public static  String getSystemVersion(){
        return  Build.VERSION.RELEASE;
    }

    public static  String getLanguage(){
        return  Locale.getDefault().getLanguage();
    }

    public static  String getVerName(Context ctx){
        // getPackageInfo returns null when the lookup fails, so reading versionName here would
        // then throw NullPointerException.
        return getPackageInfo(ctx).versionName;
    }

    public static int getVerCode(Context ctx){
        int code=0;
        try {
            // From Pie on, the long version code is read. The value is turned into a string and
            // parsed back, so a code beyond int range throws NumberFormatException and the catch
            // returns 0. A null PackageInfo also ends in 0.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                code=Integer.parseInt(String.valueOf(getPackageInfo(ctx).getLongVersionCode()));
            }else{
                code=Integer.parseInt(String.valueOf(getPackageInfo(ctx).versionCode));
            }
        }catch (Exception e){
            code=0;
        }
        return code;
    }

    public static  String getPackageName(Context ctx){
        return ctx.getPackageName();
    }

    public static PackageInfo getPackageInfo(Context ctx){
        PackageManager manager = ctx.getPackageManager();
        PackageInfo info = null;
        try {
            // Flags 0 asks for basic package data only. On NameNotFoundException the method
            // returns null.
            info = manager.getPackageInfo(ctx.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;
    }

    public static boolean isDebuggable(Context context){
        // Masks the application flags with FLAG_DEBUGGABLE; any nonzero result means the bit is
        // set.
        return 0 != ( context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE );
    }

    public static boolean isEnabled(Context context) {
        return context.getApplicationInfo().enabled;
    }
}
