// Stand-in for the 4399 ad SDK's full-screen video (com.mob4399.adunion), an ad service that cannot be had here.
package com.mob4399.adunion;

import android.app.Activity;

import com.mob4399.adunion.listener.OnAuFullScreenVideoAdListener;

public class AdUnionFullScreenVideo {
    /** The latest instance, so that a test can play what only the player does, such as a click. */
    public static AdUnionFullScreenVideo latest;
    public final OnAuFullScreenVideoAdListener listener;
    private boolean ready;

    /** Loads at once: an empty position code fails, any other loads. */
    public AdUnionFullScreenVideo(Activity activity, final String code, int orientation, final OnAuFullScreenVideoAdListener listener) {
        this.listener = listener;
        latest = this;
        // The result comes on a later main-looper turn with no network request, unlike the real
        // SDK, which fetches the ad from its server.
        AdUnionSDK.load(code, listener::onVideoAdFailed, () -> {
            ready = true;
            listener.onVideoAdLoaded();
        });
    }

    /** True from load until shown. */
    public boolean isReady() {
        return ready;
    }

    /** A ready video is watched to the end and closed by the player. */
    public void show() {
        if (ready) {
            ready = false;
            AdUnionSDK.post(() -> {
                // Show, completion and close all fire in one main-looper turn with no playback,
                // unlike the real SDK, where they follow the player's viewing.
                listener.onVideoAdShow();
                listener.onVideoAdComplete(true);
                listener.onVideoAdClosed();
            });
        }
    }
}
