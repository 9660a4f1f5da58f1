/*
 * Sets up three AdMob formats for a Cocos2d-x game activity and passes rewards back into the
 * game's JavaScript. The formats are a bottom-centred banner laid over the activity's frame
 * layout, a fullscreen interstitial and a rewarded video. The constructor builds all three at
 * once, so AppActivity.app and Cocos2dxActivity.mFrameLayout must already exist. The interstitial
 * and the rewarded video request a new ad after each close, and after any show call that finds
 * nothing loaded. Pause, resume and destroy are forwarded to the banner and the rewarded video,
 * not to the interstitial.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.Immagini.Parola.GiocoDiParole.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AdsManager implements RewardedVideoAdListener{
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private RewardedVideoAd mAdReward;

    /**
     * Order matters only in that initVideoAdward relies on MobileAds having been initialized by
     * the two calls before it.
     */
    AdsManager(Context context) {
        initBanner(context);
        initInterstitialAds(context);
        initVideoAdward(context);
    }

    public void initInterstitialAds(Context context){
        MobileAds.initialize(context, AppActivity.app.getResources().getString(R.string.admob_appid));
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(AppActivity.app.getResources().getString(R.string.admob_fullscreen));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        // The close listener requests the next interstitial, so a later showInterstitial can find
        // one ready.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                System.out.println("----FFFF  ---------loadnewAds");
                loadnewAds();
            }
        });
    }

    public void initBanner(Context context) {
        MobileAds.initialize(context, AppActivity.app.getResources().getString(R.string.admob_appid));
        mAdView = new AdView(context);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(AppActivity.app.getResources().getString(R.string.admob_banner));
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // Children of this full-size container sit at the bottom edge, centred horizontally.
        relativeLayout.setGravity(Gravity.BOTTOM |  Gravity.CENTER_HORIZONTAL);
        relativeLayout.addView(mAdView);
        relativeLayout.bringToFront();
        mAdView.bringToFront();
        Cocos2dxActivity.mFrameLayout.addView(relativeLayout);
        // Only this banner request marks the emulator as a test device, so an emulator gets test
        // banners while the other formats send plain requests.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        mAdView.loadAd(adRequest);
        // Once the container has a parent, this moves it to the top of the frame layout's
        // children, so the banner draws above its sibling views.
        relativeLayout.bringToFront();
        mAdView.bringToFront();
        relativeLayout.invalidate();
    }

    public void initVideoAdward(Context context){
        mAdReward = MobileAds.getRewardedVideoAdInstance(context);
        // Registering this object routes the callbacks below, which deliver the reward and request
        // the next video.
        mAdReward.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
    }

    public void pauseAds(Context context){
        if (mAdView != null) {
            mAdView.pause();
        }
        if (mAdReward != null) {
            mAdReward.pause();
        }
    }

    public void resumeAds(Context context){
        if (mAdView != null) {
            mAdView.resume();
        }
        if (mAdReward != null) {
            mAdReward.resume();
        }
    }

    public void destroyAds(Context context){
        if (mAdView != null) {
            mAdView.destroy();
        }
        if (mAdReward != null) {
            mAdReward.destroy();
        }
    }

    public void showInterstitial(){
        // Nothing is shown while no interstitial is loaded; the call is not queued but requests a
        // new one, as a failed load is not retried.
        if(mInterstitialAd.isLoaded()){
            System.out.println("-----FFF  ShowAddFullScreen:mInterstitialAd.isLoadedmInterstitialAd.isLoaded-------- ");
            mInterstitialAd.show();
        }else{
            loadnewAds();
        }

    }

    /**
     * Called after an interstitial closes and when showInterstitial finds none ready.
     */
    public void loadnewAds(){
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    private  void loadRewardedVideoAd() {
        System.out.println("---------FF bat dau tai video tang thuong -------- ");
        // The ad unit id comes from a string resource; the video can only be shown after
        // onRewardedVideoAdLoaded has fired for this request.
        mAdReward.loadAd(AppActivity.app.getResources().getString(R.string.admob_videoadward),
                new AdRequest.Builder().build());
    }

    public void showVideoAdward(){
        System.out.println("-------FF showVideoAdward  showVideoAdward ------------:");
        // When no video is ready the user gets an error dialog instead, a new one is requested, and
        // no reward callback follows.
        if (mAdReward != null && mAdReward.isLoaded()) {
            mAdReward.show();
        }else{
            AppActivity.showAlertDialog("Error","on Rewarded Video Ad Failed To Load");
            loadRewardedVideoAd();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }
    @Override
    public void onRewardedVideoStarted() {
    }
    @Override
    public void onRewarded(RewardItem reward) {
        // Rewards with an amount of zero or less are dropped without telling the game.
        if(reward.getAmount()>0){
            // queueEvent runs the script on the GL thread, where the Cocos2d-x JavaScript engine
            // runs, rather than on the thread delivering the ad callback.
            Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                @Override
                public void run() {
                    // The script looks up the GamePlayScript component on the first child of the
                    // current scene and calls finishLoadVideoAds. If that component is missing, it
                    // only logs an error.
                    String jsString = "var currentsc = cc.director.getScene();\n"+
                        "var runningScene = currentsc.children[0].getComponent(\"GamePlayScript\");\n" +
                        "if(runningScene==null||typeof (runningScene)==\"undefined\"){\n" +
                        "console.log(\"---error update----\");\n"+
                        "}else{\n" +
                        "runningScene.finishLoadVideoAds();}";

                    Cocos2dxJavascriptJavaBridge.evalString(jsString);
                }
            });
        }
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

        // Only a short toast is shown; the ad state is left unchanged.
        Toast.makeText(AppActivity.app, "onRewardedVideoAdLeftApplication",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // The reward has already gone through onRewarded, so closing only requests the next video.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // A failed load shows a toast and is not retried here; the next attempt comes from a
        // showVideoAdward call that finds nothing loaded.
        Toast.makeText(AppActivity.app, "on Rewarded Video Ad Failed ToLoad",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Loading only shows a toast; the video plays only when showVideoAdward is called.
        Toast.makeText(AppActivity.app, "on Rewarded Video Ad Loaded",
                Toast.LENGTH_SHORT).show();
    }

}
