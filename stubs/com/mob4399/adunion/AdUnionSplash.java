// Stand-in for the 4399 ad SDK's splash (com.mob4399.adunion), an ad service that cannot be had here.
package com.mob4399.adunion;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.mob4399.adunion.listener.OnAuSplashAdListener;

public class AdUnionSplash {
    /** The latest instance, so that a test can play what only the player does, such as a click. */
    public static AdUnionSplash latest;
    public final OnAuSplashAdListener listener;

    /** Shows a plain view in the container at once (an empty position code fails) and dismisses it after 5 s. */
    public AdUnionSplash(final Activity activity, final ViewGroup container, final String codeId, final OnAuSplashAdListener listener) {
        this.listener = listener;
        latest = this;
        AdUnionSDK.load(codeId, listener::onSplashFailed, () -> {
            final View view = new View(activity);
            // A solid blue view takes the place of the ad creative that the real SDK fetches and
            // shows.
            view.setBackgroundColor(Color.rgb(33, 150, 243));
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            listener.onSplashShow();
            AdUnionSDK.postDelayed(() -> {
                container.removeView(view);
                listener.onSplashDismissed();
            }, 5000);
        });
    }
}
