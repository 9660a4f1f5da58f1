// Stand-in for the Cocos2d-x GL view: queued events run on the main looper in place of the GL thread.
package org.cocos2dx.lib;

import android.os.Handler;
import android.os.Looper;

public class Cocos2dxGLSurfaceView {
    public static Cocos2dxGLSurfaceView getInstance() {
        // A new object each call; the engine returns its one running view.
        return new Cocos2dxGLSurfaceView();
    }

    public void queueEvent(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }
}
