// Stand-in for the 4399 ad SDK (com.mob4399.adunion), which cannot be had here: what Ad4399Splash overrides.
package com.mob4399.adunion.listener;

public interface OnAuSplashAdListener {
    void onSplashShow();

    void onSplashFailed(String msg);

    void onSplashClicked();

    void onSplashDismissed();
}
