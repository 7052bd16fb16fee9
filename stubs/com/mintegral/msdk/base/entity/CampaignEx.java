// Stand-in for the other ad SDK's campaign (com.mintegral.msdk), which cannot be had here: just its reward template.
package com.mintegral.msdk.base.entity;

public class CampaignEx {
    private RewardTemplateMode rewardTemplateMode;

    public RewardTemplateMode getRewardTemplateMode() {
        return rewardTemplateMode;
    }

    public void setRewardTemplateMode(RewardTemplateMode rewardTemplateMode) {
        this.rewardTemplateMode = rewardTemplateMode;
    }

    public static class RewardTemplateMode {
        private final String templateUrl;

        public RewardTemplateMode(String templateUrl) {
            this.templateUrl = templateUrl;
        }

        /** The template's URL. */
        public String d() {
            return templateUrl;
        }
    }
}
