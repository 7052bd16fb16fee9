// Stand-in for the 4399 ad SDK's reward video (com.mob4399.adunion), an ad service that cannot be had here.
package com.mob4399.adunion;

import android.app.Activity;

import com.mob4399.adunion.listener.OnAuRewardVideoAdListener;

public class AdUnionRewardVideo {
    /** The latest instance, so that a test can play what only the player or the SDK does. */
    public static AdUnionRewardVideo latest;
    public final OnAuRewardVideoAdListener listener;
    private boolean loaded;

    /** Loads at once: an empty position code fails, any other loads. */
    public AdUnionRewardVideo(Activity activity, final String code, final OnAuRewardVideoAdListener listener) {
        this.listener = listener;
        latest = this;
        AdUnionSDK.load(code, listener::onVideoAdFailed, () -> {
            loaded = true;
            listener.onVideoAdLoaded();
        });
    }

    /** A loaded video is watched to the end and closed by the player. */
    public void show() {
        if (loaded) {
            loaded = false;
            AdUnionSDK.post(() -> {
                // Show, completion and close fire together with no playback, unlike the real SDK,
                // where they follow actual viewing.
                listener.onVideoAdShow();
                listener.onVideoAdComplete();
                listener.onVideoAdClosed();
            });
        }
    }
}
