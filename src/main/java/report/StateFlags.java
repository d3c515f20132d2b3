/*
 * Holds one global mutable flag that starts false.
 */
package report;

public class StateFlags {
    public static boolean enabled = false;
}
