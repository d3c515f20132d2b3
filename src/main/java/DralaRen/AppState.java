/*
 * Holds process-wide static state that other code reads and sets directly.
 */
package DralaRen;

import android.app.Activity;

public class AppState {
	public static calbeRia_2 legendHelper;
    public static Activity currentActivity;
    
    public static String legendName = "";
}
