/*
 * Defers one call into the manager: the constructor captures the manager, webview, campaign,
 * campaign list, unit id, setting object and request id, and run logs a message, then hands them
 * all to c_2.access$2900.
 */
package com.mintegral.msdk.reward.a;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.utils.g;
import com.mintegral.msdk.mtgjscommon.windvane.WindVaneWebView;

import java.util.List;

final class c_2$3
  implements Runnable
{
  /**
   * Every field is set once in the constructor and read only in run.
   */
  final c_2 manager;
  final boolean flag;
  final WindVaneWebView webView;
  final CampaignEx campaign;
  final List campaignList;
  final String unitId;
  final com.mintegral.msdk.videocommon.d.c_2 rewardSetting;
  final String requestId;

  c_2$3(c_2 manager, boolean flag, WindVaneWebView webView, CampaignEx campaign, List campaignList, String unitId, com.mintegral.msdk.videocommon.d.c_2 rewardSetting, String requestId)
  {
    this.manager = manager;
    this.flag = flag;
    this.webView = webView;
    this.campaign = campaign;
    this.campaignList = campaignList;
    this.unitId = unitId;
    this.rewardSetting = rewardSetting;
    this.requestId = requestId;
  }
  
  public final void run()
  {
    g.a("RewardCampaignsResourceManager_test", "开始预加载播放模板 55");
    // The template mode's d() value is passed both directly and as the argument to the download
    // singleton's b(). The zero literal and manager.d are read when run executes, not when the
    // task is built.
    c_2.access$2900(this.manager, this.flag, this.webView, this.campaign.getRewardTemplateMode().d(), 0, this.campaign, this.campaignList, com.mintegral.msdk.videocommon.download.g.a().b(this.campaign.getRewardTemplateMode().d()), this.unitId, this.rewardSetting, this.requestId, this.manager.d);
  }
}
