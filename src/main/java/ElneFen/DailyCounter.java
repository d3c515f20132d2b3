package ElneFen;

import android.util.Log;

public class DailyCounter {
    private final String TAG = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
    private static String timestampKey = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");
    private static String counterKey = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");

    private static final DailyCounter instance = new DailyCounter();

    // Private constructor to prevent instantiation
    private DailyCounter() {}

    public static DailyCounter getInstance() {
        return instance;
    }

    public void track() {
        try {
            Log.v(TAG, NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));

            // If one day has passed, reset counter
            boolean wasTheDayAdvanced = advanceDayIfElapsed();
            if (wasTheDayAdvanced) {
                ixraRen.CommonUtils.putAndCommitKey(calbeRia.AppEnvironment.getContext(), counterKey, 0);
            }

            // Increment counter by one
            int events = ixraRen.CommonUtils.getByKey(calbeRia.AppEnvironment.getContext(), counterKey, 0) + 1;
            ixraRen.CommonUtils.putAndCommitKey(calbeRia.AppEnvironment.getContext(), counterKey, events);

            // If there have been at least 5 events today, report an event
            if (events >= 5) {
                com.appsflyer.AdjustHelper.trackEvent(NjVGPhg_legend.StringDecoder.decode(new byte[]{}, ""));
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean advanceDayIfElapsed() {
        // Check the last timestamp when day was advanced
        final long lastTimestamp = ixraRen.CommonUtils.getByKey(calbeRia.AppEnvironment.getContext(), timestampKey, 0L);

        // Check current timestamp
        final long currTimestamp = System.currentTimeMillis();

        // Get full days passed from timestamps
        int dayCount = (int)(currTimestamp / 1000 / 60 / 60) - (int)(lastTimestamp / 1000 / 60 / 60);
        if (dayCount >= 24) {
            dayCount = dayCount / 24;
            long dayMillis = dayCount * 24 * 60 * 60 * 1000L;
            // For first time users, start timestamp at current
            long timestamp = (dayMillis + lastTimestamp);
            timestamp = lastTimestamp != 0 ? timestamp : currTimestamp;

            // Update timestamp and return true
            ixraRen.CommonUtils.putAndCommitKey(calbeRia.AppEnvironment.getContext(), timestampKey, timestamp);
            return true;
        }
        // Return false if not advancing a day
        else return false;
    }
}
