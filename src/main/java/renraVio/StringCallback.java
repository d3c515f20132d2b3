package renraVio;

/**
 * Single-method callback that receives one string through onResult.
 */
public interface StringCallback {
    void onResult(String str);
}
