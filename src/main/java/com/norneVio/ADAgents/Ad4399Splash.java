/*
 * Shows a full-screen splash ad by laying an empty FrameLayout over the game, through ADManager
 * under the key "splash", and handing that layout to the SDK's AdUnionSplash. The SDK's callbacks
 * then drive the ADParam and the showing flag. A failure or a dismissal removes the container
 * again, so the game is left uncovered. A later openSplash replaces any container still held under
 * the key, because ADManager.addView closes the old one first.
 */
package com.norneVio.ADAgents;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mob4399.adunion.AdUnionSplash;
import com.mob4399.adunion.listener.OnAuSplashAdListener;
import com.norneVio.ADManager;
import com.norneVio.ADParam;

/**
 * 4399 开屏广告：全屏容器盖在游戏之上
 */
public class Ad4399Splash {
    private static final String TAG = "Ad4399Splash";
    private static final String KEY = "splash";

    private boolean isShowing = false;

    public void openSplash(String codeId, final ADParam adParam) {
        Activity activity = ADManager.getInstance().getActivity();
        FrameLayout container = new FrameLayout(activity);
        // The container is added at once, before the SDK reports anything, so it covers the game
        // while the ad is still loading.
        ADManager.getInstance().addView(KEY, container, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        new AdUnionSplash(activity, container, codeId, new OnAuSplashAdListener() {
            @Override
            public void onSplashShow() {
                Log.i(TAG, "splash show,id=" + adParam.getId());
                isShowing = true;
                adParam.openSuccess();
            }

            @Override
            public void onSplashFailed(String msg) {
                // A failure leaves isShowing untouched and only removes the container and marks
                // the open as failed.
                Log.e(TAG, "splash failed:" + msg + ",id=" + adParam.getId());
                ADManager.getInstance().closeAd(KEY);
                adParam.openFail();
            }

            @Override
            public void onSplashClicked() {
                adParam.onClicked();
            }

            @Override
            public void onSplashDismissed() {
                Log.i(TAG, "splash dismissed,id=" + adParam.getId());
                isShowing = false;
                ADManager.getInstance().closeAd(KEY);
                adParam.setStatusClosed();
            }
        });
    }

    public boolean isShowing() {
        return isShowing;
    }
}
