// Stand-in for the start of the 4399 ad SDK (com.mob4399.adunion), an ad service that cannot be had here.
// Like every class of this stand-in it reports through callbacks posted to the main looper, never
// inside the call that caused them.
package com.mob4399.adunion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mob4399.adunion.listener.OnAuInitListener;

import java.util.function.Consumer;

public final class AdUnionSDK {
    static final String EMPTY_CODE = "no ad for an empty position code";

    private AdUnionSDK() {
    }

    /** Starts the SDK: an empty app id fails, any other succeeds. */
    public static void init(Context context, final String appId, final OnAuInitListener listener) {
        post(() -> {
            if (TextUtils.isEmpty(appId)) {
                listener.onFailed("empty app id");
            } else {
                listener.onSucceed();
            }
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static void postDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    /** Posts a load's result: an empty position code fails with a message, any other loads. */
    static void load(final String code, final Consumer<String> failed, final Runnable loaded) {
        // Each result arrives on a later main-looper turn without any network request, unlike the
        // real SDK, which fetches ads from its server.
        post(() -> {
            if (TextUtils.isEmpty(code)) {
                failed.accept(EMPTY_CODE);
            } else {
                loaded.run();
            }
        });
    }
}
