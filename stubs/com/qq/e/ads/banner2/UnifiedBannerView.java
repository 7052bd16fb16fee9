// Stand-in for GDT's banner view (com.qq.e.ads.banner2), which no registry here serves: a plain FrameLayout.
package com.qq.e.ads.banner2;

import android.content.Context;
import android.widget.FrameLayout;

public class UnifiedBannerView extends FrameLayout {
    /**
     * Only a Context constructor, unlike GDT's, which takes an activity, a position id and a
     * listener.
     */
    public UnifiedBannerView(Context context) {
        super(context);
    }
}
