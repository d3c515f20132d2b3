/*
 * Static Android helpers share one lazily created SharedPreferences file through typed put and get
 * overloads, and the rest are standalone utilities. They cover network and VPN/proxy checks,
 * launching apps and Play or web pages, blocking HTTP GET/POST, files in internal storage with
 * optional Base64, JSON-to-map parsing, and a percentage roll. Many literals come from
 * NjVGPhg_legend.StringDecoder.decode at the call site. Every preference method goes through
 * getSharedPreferences, so the first Context passed fixes which file all later calls use.
 */
package ixraRen;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.json.JSONObject;

@SuppressLint("ApplySharedPref")
public class CommonUtils {
    /**
     * Cached after the first call; never reset, so later calls ignore the Context they are given.
     */
    private static SharedPreferences sharedPreferences = null;
    
    /**
     * Synchronized so two threads racing on first use cannot open and cache two different
     * instances. The file name is the package name plus a decoded suffix, in private mode.
     */
    private static synchronized SharedPreferences getSharedPreferences(Context context) {
        if(sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(context.getPackageName() + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }
    
    /**
     * commit() writes to disk synchronously and blocks the calling thread. A null context makes
     * this a silent no-op, and the same holds for every overload below.
     */
    public static void putAndCommitKey(Context context, String key, int value) {
        if(context == null) {
            return;
        }
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        sharedPreferences.edit().putInt(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, float value) {
        if(context == null) {
            return;
        }
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        sharedPreferences.edit().putFloat(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, long value) {
        if(context == null) {
            return;
        }
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        sharedPreferences.edit().putLong(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, String value) {
        if(context == null) {
            return;
        }
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        sharedPreferences.edit().putString(key, value).commit();
    }

    public static void putAndCommitKey(Context context, String key, boolean value) {
        if(context == null) {
            return;
        }
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        sharedPreferences.edit().putBoolean(key, value).commit();
    }

    /**
     * Returns defaultValue for a null context or an absent key. Reading a key stored under another
     * type makes SharedPreferences throw ClassCastException.
     */
    public static int getByKey(Context context, String key, int defaultValue) {
        if(context == null) {
            return defaultValue;
        }
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        return sharedPreferences.getInt(key, defaultValue);
    }

    public static float getByKey(Context context, String key, float defaultValue) {
        if(context == null) {
            return defaultValue;
        }
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        return sharedPreferences.getFloat(key, defaultValue);
    }

    public static long getByKey(Context context, String key, long defaultValue) {
        if(context == null) {
            return defaultValue;
        }
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        return sharedPreferences.getLong(key, defaultValue);
    }

    public static String getByKey(Context context, String key, String defaultValue) {
        if(context == null) {
            return defaultValue;
        }
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        return sharedPreferences.getString(key, defaultValue);
    }

    /**
     * The Boolean default is unboxed for getBoolean, so a null defaultValue throws
     * NullPointerException when the context is non-null.
     */
    public static Boolean getByKey(Context context, String key, Boolean defaultValue) {
        if(context == null) {
            return defaultValue;
        }
        SharedPreferences sharedPreferences = getSharedPreferences(context);
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    /** The stored value of any type, or null. */
    public static Object getByKey(Context context, String key) {
        // getAll() returns a map of every stored entry, so an absent key gives null instead of a
        // typed default.
        return context == null ? null : getSharedPreferences(context).getAll().get(key);
    }
    
	/**
	 * convert dp to pixel
	 */
	public static int dpToPx(Context context, int dp) {
		// density is the display's pixels per dp; for example, dp 16 at density 2.625 is 42.0,
		// which rounds to 42.
		final float scale = context.getResources().getDisplayMetrics().density;

		return Math.round(dp * scale);
	}

    /**
     * Null or empty input gives "". Otherwise every match of the decoded regular expression
     * becomes a single space, and the ends are trimmed.
     */
    public static String removeNotAnsii(String string) {
        if(TextUtils.isEmpty(string)) {
            return "";
        }
        return string.replaceAll(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), " ").trim();
    }
    
    /**
     * Returns "" for a null context or a missing ConnectivityManager, and a decoded label when the
     * active network is Wi-Fi. On mobile it returns the network's extra info after removeNotAnsii,
     * falling back to a decoded label when that is empty. Any other case, including no active
     * network, gives a further decoded label.
     */
    public static String getNetString(Context context) {
        if(context == null) {
            return "";
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        if(connectivityManager == null) {
            return "";
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if(networkInfo != null) {
            if(networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
            } else if(networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                String mobileName = networkInfo.getExtraInfo();
                if(mobileName != null) {
                    mobileName = removeNotAnsii(mobileName);
                }
                return TextUtils.isEmpty(mobileName) ? NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") : mobileName;
            }
        }
        return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
    }
    
    /**
     * True when any of four JVM system properties, named by decoded strings, is set at all; their
     * values are not checked.
     */
    public static boolean isProxy() {
        Properties prop = System.getProperties();
        String httpHost = prop.getProperty(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        String httpPort = prop.getProperty(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        String httpHttpsHost = prop.getProperty(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        String httpHttpsPort = prop.getProperty(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        return httpHost != null || httpPort != null || httpHttpsHost != null || httpHttpsPort != null;
    }
    
    /**
     * Walks every network interface and reports true on the first whose name contains or equals
     * one of the decoded names. A null name is treated as "" so it can never match. A
     * SocketException is logged and the result is false.
     */
    public static boolean isVPN() {
        try {
          for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
            NetworkInterface intf = en.nextElement();
            String name = intf.getName();
            String interfaceName = name == null ? "" : name;
            if (interfaceName.contains(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")) || interfaceName.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))
                    || interfaceName.contains(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
              return true;
            }
          }
        } catch (SocketException e) {
          Log.e(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        }
        return false;
      }
    /**
     * Each reflective step is wrapped in its own try, so a failure in one block is printed and
     * does not stop the other.
     */
    public static void closeAndroidPDialog() {
        try {
            Class aClass = Class.forName(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Invokes a no-arg static method of the decoded class and sets a decoded boolean field
            // on the object it returns to true. Any missing class, method or field ends in the
            // catch and leaves nothing changed.
            Class cls = Class.forName(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            Method declaredMethod = cls.getDeclaredMethod(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null);
            Field declaredField = cls.getDeclaredField(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            declaredField.setAccessible(true);
            declaredField.setBoolean(invoke, true);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Starts the package's launch intent when one exists, and for one decoded package name forces
     * a decoded component instead. With no launch intent it shows a short toast; any exception
     * shows a different decoded toast.
     */
    public static void openApp(Context context, String packageName) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                if (packageName.equals(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
                    intent.setComponent(new ComponentName(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")));
                }
                context.startActivity(intent);
                return;
            }
            Toast.makeText(context, NjVGPhg_legend.StringDecoder.decode(new byte[]{53, 11, 93, 68, 70, 89, 17, 19, 20, 83, 9, 93, 18, 67, 90, 88, 18, 24, 4, 27, 93, 68, 18}, ""), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(context, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only apps that expose a launch intent count as installed, so a package without a launcher
     * activity reports false. Errors also give false.
     */
    public static boolean checkAppInstalled(Context context, String packageName) {
        boolean installed = false;
        try {
            if (context.getPackageManager().getLaunchIntentForPackage(packageName) != null) {
                installed = true;
            }
        } catch (Exception unused) {
        }
        return installed;
    }

    /**
     * A manifest with no meta-data makes metaData null, so the NullPointerException lands in the
     * catch and "" comes back. An absent key with meta-data present returns null.
     */
    public static String getMetaData(Context context, String name) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(name);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Seconds since the epoch, narrowed from long to int.
     */
    public static int getCurrentTime() {
        return (int) (System.currentTimeMillis() / 1000L);
    }
    
    
    /**
     * Sends data in a POST with 5-second connect and read timeouts, encoding it with the platform
     * default charset. Only HTTP 200 returns a body, with lines joined without separators. Any
     * other status or an IOException gives null.
     */
    public static String postHttp(String address, String data) {
        try {
            URL url = new URL(address);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            connection.setRequestMethod(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));

            connection.setReadTimeout(5000);
            connection.setConnectTimeout(5000);

            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);

            OutputStream outputStream = connection.getOutputStream();
            outputStream.write(data.getBytes());
            outputStream.flush();

            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = connection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder result = new StringBuilder();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    result.append(line);
                }
                return result.toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Null or "" gives "". The value's default-charset bytes are re-read under a decoded charset
     * name, then URL-encoded with a decoded charset name. Any failure, such as an unknown charset,
     * gives "".
     */
    public static String urlEncode(String value) {
        if(value == null || value.equals("")) {
            return "";
        }
        try {
            return URLEncoder.encode(new String(value.getBytes(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "")), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Only the connect timeout is set here, so a slow read can block without limit. A non-200
     * status or any exception gives null, and like postHttp the line breaks are dropped.
     */
    public static String httpGet(String httpUrl) {
        try {
            URL url = new URL(httpUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();

            connection.setConnectTimeout(5000);
            connection.setRequestMethod(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream inputStream = connection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder result = new StringBuilder();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    result.append(line);
                }
                return result.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
	/**
	 * floor(random*100) is a whole number from 0 to 99, so 30 hits for 0 through 29, which is 30
	 * of 100 outcomes. A fraction rounds up in effect: 30.5 also hits on 30, giving 31%.
	 */
	public static boolean isHitProbability(double luckyPercent) {
		if (luckyPercent >= 100) {
			return true;
		}
		if (luckyPercent <= 0) {
			return false;
		}
		return luckyPercent > Math.floor(Math.random() * 100);
	}
    
    
    /**
     * Reads the FLAG_DEBUGGABLE bit from the app's own ApplicationInfo flags.
     */
    public static boolean isDebuggable(Context context) {
        return ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
    }

    /**
     * Opens the store page of a package; a tracking id goes with it as the install referrer.
     */
    public static void openStorePage(Activity activity, String packageName, String trackingId) {
        // For package a.b and tracking id x y, the query becomes details?id=a.b&referrer=x%20y. An
        // empty or null id omits the referrer part.
        String query = "details?id=" + packageName + (TextUtils.isEmpty(trackingId) ? "" : "&referrer=" + Uri.encode(trackingId));
        try {
            // The market scheme is tried first; with no app to handle it,
            // ActivityNotFoundException leads to the same query on the Play web site.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + query)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + query)));
        }
    }

    /**
     * Opens a web page in the browser.
     */
    public static void openWebPage(Activity activity, String url) {
        // Any failure to start the view, such as a malformed URL or no browser, is printed and
        // otherwise ignored.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites the named file under getFilesDir(). With encode set, the UTF-8 bytes are stored
     * as Base64 without line breaks. A null text throws before the try and is not caught.
     */
    public static void saveFile(Context context, String name, String text, boolean encode) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        try (OutputStream out = new FileOutputStream(new File(context.getFilesDir(), name))) {
            out.write(encode ? Base64.encode(bytes, Base64.NO_WRAP) : bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The encode flag must match the one given to saveFile, or Base64 decoding fails or the raw
     * Base64 text comes back. A missing or unreadable file gives "".
     */
    public static String loadFile(Context context, String name, boolean encode) {
        File file = new File(context.getFilesDir(), name);
        // readFully fills an array sized to the file length, so the whole file is read in one
        // piece.
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            byte[] bytes = new byte[(int) file.length()];
            in.readFully(bytes);
            return new String(encode ? Base64.decode(bytes, Base64.NO_WRAP) : bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns only the top-level keys, with optString turning nested objects, arrays and numbers
     * into their string forms. Invalid or null JSON fails in the constructor and leaves an empty
     * map.
     */
    public static Map<String, String> parseJsonStrToMap(String json) {
        Map<String, String> map = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
                String key = it.next();
                map.put(key, jsonObject.optString(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    /**
     * Decodes a Base64 text to UTF-8, or "".
     */
    public static String decodeBase64(String text) {
        // DEFAULT accepts input with or without line breaks. Malformed Base64 or a null text is
        // caught and gives "".
        try {
            return new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
