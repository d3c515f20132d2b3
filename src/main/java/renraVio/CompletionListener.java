/*
 * Callback contract with one no-argument method, signalling that an operation finished.
 */
package renraVio;

public interface CompletionListener {
    void onComplete();
}
