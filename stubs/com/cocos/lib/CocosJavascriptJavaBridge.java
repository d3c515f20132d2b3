package com.cocos.lib;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Cocos Creator's JS bridge (no JS engine here): it keeps each script the SDK hands the game. */
public class CocosJavascriptJavaBridge {
    public static final List<String> evaluated = new ArrayList<>();

    public static void evalString(String script) {
        // Only records the script; Cocos Creator runs it in the JS engine.
        evaluated.add(script);
    }
}
