/*
 * A process-wide clock that returns the system wall time in milliseconds through one shared
 * instance.
 */
package time;

/** The clock the models read. */
public class TimeSource {
    private static final TimeSource INSTANCE = new TimeSource();

    public static TimeSource getInstance() {
        return INSTANCE;
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
