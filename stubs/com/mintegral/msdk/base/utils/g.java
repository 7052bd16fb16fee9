// Stand-in for the other ad SDK's log helper (com.mintegral.msdk), which cannot be had here.
package com.mintegral.msdk.base.utils;

import android.util.Log;

public final class g {
    private g() {
    }

    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }
}
