// Stand-in for the 4399 ad SDK (com.mob4399.adunion), which cannot be had here: the SDK's start result.
package com.mob4399.adunion.listener;

public interface OnAuInitListener {
    void onSucceed();

    void onFailed(String msg);
}
