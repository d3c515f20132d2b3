/*
 * Single-method callback that hands a state string back to its caller.
 */
package calbeRia;

public interface ResultCallback {
    void onResult(String state);
}
