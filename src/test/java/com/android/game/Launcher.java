package com.android.game;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the program in its host (mvn -B -q test -Dtest=Launcher): the application and MainActivity under Robolectric.
 * Prints what MainActivity shows (at its start with the launcher mask, then once it runs), what the SDK handed the
 * engine, and where the SDK's start stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        // Only create() runs here, so the view tree still shows the launcher mask that onCreate
        // sets up.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity activity = controller.get();
        System.out.println("MainActivity shows at its start:");
        print(activity.getWindow().getDecorView(), "  ");
        // The remaining lifecycle steps run before the second print, which shows the view tree
        // once the activity runs.
        controller.start().postCreate(null).resume().visible();
        System.out.println("MainActivity shows once it runs:");
        print(activity.getWindow().getDecorView(), "  ");
        System.out.println("The SDK handed the engine: " + org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge.evaluated
                + com.cocos.lib.CocosJavascriptJavaBridge.evaluated + " (MainActivity is no engine activity, so its sender only logs)");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Only error-level log entries carrying a throwable count as the place where the start
            // stopped.
            if (item.throwable != null && item.type >= android.util.Log.ERROR) {
                System.out.println("Stopped: " + item.msg + ": " + item.throwable + " at " + item.throwable.getStackTrace()[2]);
            }
        }
    }

    /**
     * Prints the view tree depth-first, two more spaces of indent per level, with each view's
     * size, its text and its background class.
     */
    private static void print(View view, String indent) {
        System.out.println(indent + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight()
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "")
                + (view.getBackground() != null ? " background=" + view.getBackground().getClass().getSimpleName() : ""));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
