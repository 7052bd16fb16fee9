// Stand-in for the 4399 ad SDK (com.mob4399.adunion), which cannot be had here: just what the agent overrides.
package com.mob4399.adunion.listener;

public interface OnAuFullScreenVideoAdListener {
    void onVideoAdLoaded();

    void onVideoAdShow();

    void onVideoAdFailed(String msg);

    void onAdVideoBarClick();

    void onVideoAdClosed();

    void onVideoAdComplete(boolean complete);
}
