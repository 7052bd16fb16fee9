// Stand-in for the 4399 ad SDK's banner (com.mob4399.adunion), an ad service that cannot be had here.
package com.mob4399.adunion;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.mob4399.adunion.listener.OnAuBannerAdListener;
import com.qq.e.ads.banner2.UnifiedBannerView;

public class AdUnionBanner {
    /** Whether the banners filled are GDT's UnifiedBannerView (true) or plain Views (false). */
    public static boolean unifiedBannerView = true;
    /** The latest instance, so that a test can play what only the player does, such as the close button. */
    public static AdUnionBanner latest;
    public final OnAuBannerAdListener listener;
    private final Activity activity;
    private final String code;
    private boolean destroyed;

    /** A banner built with a null listener reports nothing. */
    public AdUnionBanner(Activity activity, String code, OnAuBannerAdListener listener) {
        this.activity = activity;
        this.code = code;
        this.listener = listener;
        latest = this;
    }

    /** Fills the banner with a new view: an empty position code fails, any other loads. */
    public void loadAd() {
        AdUnionSDK.post(() -> {
            if (listener == null || destroyed) {
                return;
            }
            if (TextUtils.isEmpty(code)) {
                listener.onBannerFailed(AdUnionSDK.EMPTY_CODE);
                return;
            }
            // This stub always fills the banner with a new amber view made on the spot, whereas
            // the real SDK's banner content comes from its ad network.
            View view = unifiedBannerView ? new UnifiedBannerView(activity) : new View(activity);
            view.setBackgroundColor(Color.rgb(255, 193, 7));
            listener.onBannerLoaded(view);
        });
    }

    /** Stops this banner's callbacks. */
    public void onDestroy() {
        destroyed = true;
    }
}
