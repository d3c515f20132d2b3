/*
 * Gathers device and app facts: a Settings.Secure ID, build manufacturer and model, network state,
 * screen size, a root heuristic, ad identifiers and a digest of the app's signing certificate.
 * Several methods take their context from AppHolder rather than from a parameter. Hashing runs
 * through digest and toHexString, which hashString and hashBytes combine. getCachedHashSuffix
 * derives a one-character hex value from the secure ID and stores it through CommonUtils, so later
 * calls return the stored value. Most failures are caught and turned into fallback return values
 * rather than thrown.
 */
package ixraRen;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.adjust.sdk.Adjust;
import com.appsflyer.AppHolder;
import com.ut.device.UTDevice;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DeviceInfo {
    /**
     * Lowercase hex alphabet indexed by nibble value in toHexString; isValidHexSuffix also uses it
     * as the allowed character set, so uppercase letters fail there.
     */
    protected static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    /**
     * An empty or null setting, or any exception, yields a decoded fallback string instead of the
     * value read.
     */
    public static String getSettingsSecureId(Context context) {
        try {
            String androidID = Settings.Secure.getString(context.getContentResolver(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            if (TextUtils.isEmpty(androidID)) {
                androidID = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
            }
            return androidID;
        } catch(Exception e){
            return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        }
    }

    public static String getManufacturer() {
        // CommonUtils.removeNotAnsii filters the build field before it is returned.
        return CommonUtils.removeNotAnsii(Build.MANUFACTURER);
    }

    public static String getModel() {
        return CommonUtils.removeNotAnsii(Build.MODEL);
    }

    public static String getNetString(Context context) {
        return CommonUtils.getNetString(context);
    }

    public static int getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        // -1 means either no ConnectivityManager or no active network; otherwise the result is the
        // active network's ConnectivityManager TYPE_* constant.
        if(connectivityManager == null) return -1;

        NetworkInfo infoMobile = connectivityManager.getActiveNetworkInfo();
        if(null == infoMobile) return -1;

        return infoMobile.getType();
    }

    /**
     * Check if the device is rooted.
     *
     * @return <code>true</code> if the device is rooted, <code>false</code> otherwise.
     */
    public static boolean isRooted() {
        // get from build info
        String buildTags = android.os.Build.TAGS;
        // Each positive check returns at once, so later checks run only when the earlier ones
        // found nothing.
        if(buildTags != null && buildTags.contains(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""))) {
            return true;
        }
        // check for known files
        try {
            // Each block tests one path for existence; an exception in any of them skips the
            // remaining paths and falls through to the command check.
            File file = new File(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            if(file.exists()) {
                return true;
            }
            file = new File(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            if(file.exists()) {
                return true;
            }
            file = new File(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            if(file.exists()) {
                return true;
            }
            file = new File(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            if(file.exists()) {
                return true;
            }
            file = new File(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            if(file.exists()) {
                return true;
            }
            file = new File(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            if(file.exists()) {
                return true;
            }
            file = new File(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            if(file.exists()) {
                return true;
            }
            file = new File(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            if(file.exists()) {
                return true;
            }
            file = new File(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            if(file.exists()) {
                return true;
            }
            file = new File(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            if(file.exists()) {
                return true;
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        // any output from the command counts as rooted
        ArrayList<String> mStrings = execAndReadLines(new String[] { NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") });

        // null means the process could not be started and an empty list means no output; both
        // count as not rooted.
        return mStrings != null && mStrings.size() > 0;
    }

    /**
     * Collects each stdout line until end of stream. It returns null only when exec fails; a read
     * error keeps the lines read so far.
     */
    private static ArrayList<String> execAndReadLines(String[] sh) {
        ArrayList<String> mStrings = new ArrayList<>();
        Process p;
        try {
            p = Runtime.getRuntime().exec(sh);
        } catch(Exception e) {
            return null;
        }

        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(p.getOutputStream()));
        BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String line;
        try {
            while((line = reader.readLine()) != null) {
                mStrings.add(line);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        // Called only after readLine reached end of stream or failed.
        p.destroy();
        return mStrings;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        if(connectivityManager == null) return false;

        NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
        if(activeInfo == null) return false;
        // No active network, or one reported unavailable, ends the check early with false.
        if(!activeInfo.isAvailable()) return false;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // check connected
            Network[] networks = connectivityManager.getAllNetworks();
            for(Network network : networks) {
                NetworkInfo info = connectivityManager.getNetworkInfo(network);
                // VPN networks are skipped, so a VPN alone does not count; the first other network
                // in CONNECTED state returns true.
                if(info != null && info.getType() != ConnectivityManager.TYPE_VPN && info.getState().equals(NetworkInfo.State.CONNECTED)) {
                    return true;
                }
            }
        } else {
            // Pre-Lollipop path: any network info that reports connected is enough.
            NetworkInfo[] networks = connectivityManager.getAllNetworkInfo();
            if(networks == null) return false;

            for(NetworkInfo info : networks) {
                if(info.isConnected()) return true;
            }
        }

        return false;
    }

    public static String getScreenResolution(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager winMgr = (WindowManager) context.getSystemService(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        Display display = winMgr.getDefaultDisplay();

        // getRealMetrics reports the full display size including system decorations, e.g. 1080 and
        // 2340 joined by the decoded separator.
        display.getRealMetrics(displayMetrics);
        int displayWidth = displayMetrics.widthPixels;
        int displayHeight = displayMetrics.heightPixels;

        return displayWidth + NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "") + displayHeight;
    }

    /**
     * Same as the Context overload, but the context comes from AppHolder; a null context throws
     * inside the try and returns the fallback.
     */
    public static String getSettingsSecureId() {
        try {
            Context context = AppHolder.getContext();
            String androidID = Settings.Secure.getString(context.getContentResolver(), NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            if ((TextUtils.isEmpty(androidID))) {
                androidID = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
            }
            return androidID;
        } catch(Exception e){
            return NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        }
    }

    public static String getStoredValue() {
        final Context context = AppHolder.getContext();
        String key = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        // Reads a value stored under a decoded key through CommonUtils.getByKey, with "" as the
        // default.
        return CommonUtils.getByKey(context, key, "");
    }

    @SuppressWarnings("unchecked")
    public static Map<String, String> getAdIdMap() {
        // Stays null if anything throws before the map is built; otherwise it holds the ad ID and
        // the secure ID under two decoded keys.
        Map<String, String> resultMap = null;
        try {
            String oaid = Adjust.getAdid();
            String settingsId = getSettingsSecureId();

            resultMap = new HashMap();
            resultMap.put(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), oaid);
            resultMap.put(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""), settingsId);
        } catch(Exception e) {
            e.printStackTrace();
        }
        return resultMap;
    }

    public static String getUtdid() {
        Context context = AppHolder.getContext();
        return UTDevice.getUtdid(context);
    }

    /**
     * @return base64 encoded digest of the signing certificate
     */
    public static String getSignatureHash() {
        // Debuggable builds return "" without reading any signatures.
        if(utils.AppUtils.isDebuggable(AppHolder.getContext())) return "";

        try {
            Context context = AppHolder.getContext();
            if(null == context) return "";
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            PackageInfo packageInfo = null;
            try {
                packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            } catch(PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Only the first signer's certificate is used.
            Signature[] signature = packageInfo.signatures;
            byte[] cert = signature[0].toByteArray();
            InputStream input = new ByteArrayInputStream(cert);
            CertificateFactory cf = null;
            try {
                // The certificate is parsed by a factory of a decoded type; its encoded form is
                // then digested and Base64-encoded with NO_WRAP, giving one line with no breaks.
                cf = CertificateFactory.getInstance(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            } catch(CertificateException e) {
                e.printStackTrace();
            }
            X509Certificate c = null;
            try {
                c = (X509Certificate) cf.generateCertificate(input);
            } catch(CertificateException e) {
                e.printStackTrace();
            }
            String hexString = null;
            try {
                MessageDigest md = MessageDigest.getInstance(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
                byte[] publicKey = md.digest(c.getEncoded());
                hexString = Base64.encodeToString(publicKey, Base64.NO_WRAP);

            } catch(NoSuchAlgorithmException e1) {
                e1.printStackTrace();
            } catch(CertificateEncodingException e) {
                e.printStackTrace();
            }
            // null when the digest step raised one of its two caught exceptions; any exception
            // that reaches the outer catch returns "".
            return hexString;
        } catch (Exception e){
            return "";
        }
    }

    public static String hashString(String in) {
        // getBytes uses the platform default charset.
        return hashBytes(in.getBytes());
    }

    public static String hashBytes(byte[] in) {
        return toHexString(digest(in));
    }

    private static byte[] digestString(String in) {
        return digest(in.getBytes());
    }

    private static byte[] digest(byte[] in) {
        try {
            // The algorithm name is decoded at runtime. If it is unavailable, the input bytes are
            // returned unchanged, and hashBytes then hex-encodes the raw input.
            MessageDigest digest = MessageDigest.getInstance(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            digest.update(in);
            return digest.digest();
        } catch(NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return in;
    }

    private static String toHexString(byte[] bytes) {
        char[] hexChars = HEX_DIGITS;
        char[] buf = new char[bytes.length * 2];
        int c = 0;
        for(byte b : bytes) {
            // High nibble first: byte 0x3A gives "3a". The & 0xf drops sign-extended bits, so a
            // negative byte such as 0xF0 still gives "f0".
            buf[c++] = hexChars[(b >>> 4) & 0xf];
            buf[c++] = hexChars[b & 0xf];
        }
        return new String(buf);
    }

    public static String getCachedHashSuffix() {
        Context mContext = AppHolder.getContext();
        String sharedKey = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
        String key = CommonUtils.getByKey(mContext, sharedKey, "");
        // A stored value is returned as is; the hash is derived only when nothing is stored.
        if (!TextUtils.isEmpty(key)) return key;

        key = hashString(DeviceInfo.getSettingsSecureId());
        if (TextUtils.isEmpty(key)) return "";
        // Keeps only the last hex character, e.g. a digest ending in "7c" yields "c".
        key = key.substring(key.length() - 1).toLowerCase();

        // Persists the derived suffix so later calls skip the hashing.
        CommonUtils.putAndCommitKey(mContext, sharedKey, key);
        return key;
    }

    public static boolean isValidHexSuffix(String key) {
        // Empty or null counts as valid; otherwise one or two lowercase hex characters are
        // required, e.g. "a3" passes while "A3" and "abc" fail.
        if(TextUtils.isEmpty(key)) return true;

        if (key.length() > 2) return false;
        String hex = String.valueOf(HEX_DIGITS);
        for (int i = 0, c = key.length(); i < c; i++) {
            if (!hex.contains(String.valueOf(key.charAt(i)))) return false;
        }
        return true;
    }

}
