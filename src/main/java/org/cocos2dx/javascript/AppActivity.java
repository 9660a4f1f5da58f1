/*
 * Hosts the game activity, stores it and one AdsManager in static fields in onCreate, and hands
 * the activity's pause, resume and destroy to that manager. Each static method runs its work on
 * the UI thread through runOnUiThread on the saved activity.
 */
package org.cocos2dx.javascript;

import android.app.AlertDialog;
import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    static AppActivity app;
    static AdsManager adsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before any static method is called, because they all dereference app and
        // adsManager.
        app = this;
        adsManager = new AdsManager(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        adsManager.pauseAds(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adsManager.resumeAds(this);
    }

    @Override
    protected void onDestroy() {
        adsManager.destroyAds(this);
        super.onDestroy();
    }

    public static void showAlertDialog(String title, String message) {
        // The OK button gets a null listener, so pressing it only dismisses the dialog.
        app.runOnUiThread(() -> new AlertDialog.Builder(app).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show());
    }

    public static void showInterstitial() {
        app.runOnUiThread(() -> adsManager.showInterstitial());
    }

    public static void showVideoAdward() {
        app.runOnUiThread(() -> adsManager.showVideoAdward());
    }
}
