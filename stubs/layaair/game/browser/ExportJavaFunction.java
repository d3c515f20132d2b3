package layaair.game.browser;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for LayaAir's Java-to-JS callback (no engine here): it keeps each answer, as {callback, method, value}. */
public class ExportJavaFunction {
    public static final List<Object[]> calls = new ArrayList<>();

    public static void CallBackToJS(Object callback, String method, Object value) {
        // Only records the call; LayaAir passes the value to the JS callback.
        calls.add(new Object[] {callback, method, value});
    }
}
