// Stand-in for the other ad SDK's web view (com.mintegral.msdk), which cannot be had here: a plain WebView.
package com.mintegral.msdk.mtgjscommon.windvane;

import android.content.Context;
import android.webkit.WebView;

public class WindVaneWebView extends WebView {
    public WindVaneWebView(Context context) {
        super(context);
    }
}
