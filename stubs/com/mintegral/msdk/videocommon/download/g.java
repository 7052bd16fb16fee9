// Stand-in for the other ad SDK's template download manager (com.mintegral.msdk), which cannot be had here.
// It downloads nothing: a test puts what was downloaded into it.
package com.mintegral.msdk.videocommon.download;

import java.util.HashMap;
import java.util.Map;

public class g {
    private static final g INSTANCE = new g();
    /** Downloaded templates by their URL. */
    public final Map<String, String> downloaded = new HashMap<>();

    public static g a() {
        return INSTANCE;
    }

    /** Returns the downloaded template for this URL, or null when it was not downloaded. */
    public String b(String url) {
        return downloaded.get(url);
    }
}
