// Stand-in for the Cocos2d-x engine's activity: makes the frame layout.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
    public static FrameLayout mFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only an empty frame layout here; the engine also adds its GL view.
        mFrameLayout = new FrameLayout(this);
        setContentView(mFrameLayout);
    }
}
