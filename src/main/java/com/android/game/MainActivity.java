package com.android.game;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import utils.OverlayHelper;

/** The game host: the launcher activity, in whose root the engine's scene would be drawn. */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        setContentView(root);
        OverlayHelper.getInstance().attach(this, root);
    }
}
