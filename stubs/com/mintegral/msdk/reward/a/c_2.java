// Stand-in for the other ad SDK's reward-campaign resource manager (com.mintegral.msdk), which cannot be had
// here: it records the template preload that c_2$3 hands on. It has no nested or anonymous classes, whose
// class files could clash with c_2$3.class.
package com.mintegral.msdk.reward.a;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.mtgjscommon.windvane.WindVaneWebView;

import java.util.List;

public class c_2 {
    /** Read by c_2$3 when it runs, not when it is built. */
    public boolean d;
    /** The arguments of the latest template preload handed on, in their order; null until one is. */
    public Object[] preloadRequest;

    static void access$2900(c_2 manager, boolean flag, WindVaneWebView webView, String templateUrl, int index, CampaignEx campaign, List campaignList, String template, String unitId, com.mintegral.msdk.videocommon.d.c_2 rewardSetting, String requestId, boolean d) {
        manager.preloadRequest = new Object[] {flag, webView, templateUrl, index, campaign, campaignList, template, unitId, rewardSetting, requestId, d};
    }
}
