/*
 * Wraps the system Vibrator for one-shot and pattern vibrations. It uses VibrationEffect on API 26
 * and later and the older vibrate overloads below that. The Vibrator is looked up from the
 * application context and cached in a static field that every call shares. The int-array and JSON
 * entry points convert their input into a long[] pattern and delegate to the long[] overload.
 * Exceptions raised while vibrating are swallowed, so callers never see them.
 */
package ixraRen;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VibrationHelper {

    /**
     * Filled lazily by getVibrator; if the lookup yields null, the field stays null and the next
     * call tries again.
     */
    private static Vibrator vibrator;

    private static Vibrator getVibrator(Context context) {
        if(vibrator == null) {
            // The application context is used so the cached service does not keep a shorter-lived
            // context, such as an Activity, alive.
            vibrator = (Vibrator) context.getApplicationContext().getSystemService(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
        }
        return vibrator;
    }

    public static void vibrate(Context context, long milliseconds) {
        vibrate(context, milliseconds, -1);
    }

    public static void vibrate(Context context, long milliseconds, int amplitude) {
        try {
            Vibrator vibrator = getVibrator(context);
            if(vibrator == null || !vibrator.hasVibrator()) return;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // -1 maps to the platform default amplitude; any other value is passed through
                // unchanged, so it has to fit createOneShot's 1 to 255 range.
                vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, amplitude == -1 ? VibrationEffect.DEFAULT_AMPLITUDE : amplitude));
            } else {
                vibrator.vibrate(milliseconds);
            }
        } catch (Exception ignored) {}
    }

    public static void vibrate(Context context, long[] pattern) {
        // A repeat of -1 plays the pattern once.
        vibrate(context, pattern, -1);
    }

    public static void vibrateFromJson(Context context, String json, int repeat) {
        try {
            JSONObject jsonObj = new JSONObject(json);
            // Each element is parsed through its string form, so "100" and 100 both become 100L.
            // Bad JSON or a non-numeric element is printed, and nothing vibrates.
            JSONArray jsonArray = jsonObj.getJSONArray(NjVGPhg_legend.StringDecoder.decode(new byte[]{22, 0, 67, 71, 92, 65, 8}, ""));
            long[] pattern = new long[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                pattern[i] = Long.parseLong(jsonArray.get(i).toString());
            }
            vibrate(context, pattern, repeat);
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public static void vibrate(Context context, int[] pattern, int repeat) {
        // Null or empty patterns do nothing.
        if (pattern != null && pattern.length > 0) {
            long[] longPattern = new long[pattern.length];
            for (int i = 0; i < pattern.length; i++) longPattern[i] = pattern[i];
            vibrate(context, longPattern, repeat);
        }
    }

    public static void vibrate(Context context, long[] pattern, int repeat) {
        try {
            Vibrator vibrator = getVibrator(context);
            if(vibrator == null || !vibrator.hasVibrator()) return;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // repeat is the index in pattern where looping restarts, or -1 for no repeat.
                vibrator.vibrate(VibrationEffect.createWaveform(pattern, repeat));
            } else {
                vibrator.vibrate(pattern, repeat);
            }
        } catch (Exception ignored) {}
    }

    public static void vibrate(Context context, long[] timings, int[] amplitudes, int repeat) {
        try {
            Vibrator vibrator = getVibrator(context);
            if(vibrator == null || !vibrator.hasVibrator()) return;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createWaveform(timings, amplitudes, repeat == -1 ? VibrationEffect.DEFAULT_AMPLITUDE : repeat));
            } else {
                // Below API 26 the amplitudes are ignored and only the timings play.
                vibrator.vibrate(timings, repeat);
            }
        } catch (Exception ignored) {}
    }

    public static void cancel(Context context) {
        try {
            // If no Vibrator is available, the resulting exception is swallowed.
            getVibrator(context).cancel();
        } catch (Exception ignored) {}
    }

}
