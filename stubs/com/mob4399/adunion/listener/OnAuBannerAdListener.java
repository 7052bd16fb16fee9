// Stand-in for the 4399 ad SDK (com.mob4399.adunion), which cannot be had here: just what the agent overrides.
package com.mob4399.adunion.listener;

import android.view.View;

public interface OnAuBannerAdListener {
    void onBannerLoaded(View view);

    void onBannerFailed(String msg);

    void onBannerClicked();

    void onBannerClosed();
}
