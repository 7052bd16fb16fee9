// Stand-in for the 4399 ad SDK's interstitial (com.mob4399.adunion), an ad service that cannot be had here.
package com.mob4399.adunion;

import android.app.Activity;

import com.mob4399.adunion.listener.OnAuInterstitialAdListener;

public class AdUnionInterstitial {
    /** The latest instance, so that a test can play what only the player does, such as a click. */
    public static AdUnionInterstitial latest;
    public final OnAuInterstitialAdListener listener;
    private boolean loaded;

    /** Loads at once: an empty position code fails, any other loads. */
    public AdUnionInterstitial(Activity activity, final String code, final OnAuInterstitialAdListener listener) {
        this.listener = listener;
        latest = this;
        AdUnionSDK.load(code, listener::onInterstitialLoadFailed, () -> {
            loaded = true;
            listener.onInterstitialLoaded();
        });
    }

    /** A loaded interstitial is watched and closed by the player. */
    public void show() {
        if (loaded) {
            loaded = false;
            // Only the close is reported, at once and with nothing displayed, unlike the real SDK,
            // which first shows an ad.
            AdUnionSDK.post(listener::onInterstitialClosed);
        }
    }
}
