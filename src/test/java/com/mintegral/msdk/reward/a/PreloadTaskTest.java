/*
 * Runs one c_2$3 task and checks the arguments it hands on, which c_2 keeps in preloadRequest. The
 * test expects the campaign's template URL, the template from g's downloaded map and manager.d all
 * to be read when the task runs, not when it is built. Running the task a second time after
 * changing the campaign checks that the lookup is repeated.
 */
package com.mintegral.msdk.reward.a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.mtgjscommon.windvane.WindVaneWebView;
import com.mintegral.msdk.videocommon.download.g;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** The deferred reward-template preload hands its request on when it runs. */
@RunWith(RobolectricTestRunner.class)
public class PreloadTaskTest {

    @Test
    public void runHandsOnThePreloadWithTheDownloadedTemplateAndTheManagersFlagAtRunTime() {
        c_2 manager = new c_2();
        WindVaneWebView webView = new WindVaneWebView(RuntimeEnvironment.getApplication());
        CampaignEx campaign = new CampaignEx();
        campaign.setRewardTemplateMode(new CampaignEx.RewardTemplateMode("https://templates.test/reward.zip"));
        List<CampaignEx> campaigns = Collections.singletonList(campaign);
        com.mintegral.msdk.videocommon.d.c_2 setting = new com.mintegral.msdk.videocommon.d.c_2();
        // The template is put into g's map before the run, so the expected element at index 6 is
        // this HTML.
        g.a().downloaded.put("https://templates.test/reward.zip", "<html>reward</html>");
        c_2$3 task = new c_2$3(manager, true, webView, campaign, campaigns, "unit-1", setting, "request-1");
        // The flag is set only after the task is built, so a true last element shows the flag is
        // read at run time.
        manager.d = true;

        task.run();
        assertArrayEquals(new Object[] {true, webView, "https://templates.test/reward.zip", 0, campaign, campaigns,
                "<html>reward</html>", "unit-1", setting, "request-1", true}, manager.preloadRequest);

        // The new URL was never put into g's map, so the second run is expected to hand on a null
        // template.
        campaign.setRewardTemplateMode(new CampaignEx.RewardTemplateMode("https://templates.test/other.zip"));
        task.run();
        assertNull("not downloaded", manager.preloadRequest[6]);
    }
}
