/*
 * Makes requests of every kind before the SDK is up, then checks two things. An init that fails,
 * here with the app id "", replays nothing. A successful init replays only the first request of
 * each kind, except for banners.
 */
package com.norneVio.ADAgents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norneVio.ADParam;

import org.junit.Test;

/** The start, in a JVM of its own: requests made before the SDK is up wait for its success. */
public class StartTest extends AgentTestBase {

    @Test
    public void requestsMadeBeforeInitReplayWhenInitSucceeds() {
        ADParam interstitial = new ADParam(1, "inter"), parkedInterstitial = new ADParam(2, "inter");
        ADParam video = new ADParam(3, "video"), queuedVideo = new ADParam(4, "video");
        ADParam reward = new ADParam(5, "reward"), waitingReward = new ADParam(6, "reward");
        ADParam overwrittenBanner = new ADParam(7, "banner"), banner = new ADParam(8, "banner");
        agent.loadIntersitial(interstitial);
        agent.loadIntersitial(parkedInterstitial);
        agent.loadInterstitialVideo(video);
        agent.loadInterstitialVideo(queuedVideo);
        agent.loadVideo(reward);
        agent.loadVideo(waitingReward);
        agent.openBanner(overwrittenBanner);
        // The second banner open is expected to replace the first while both wait, so banner 8 is
        // opened after init and banner 7 never gets a result.
        agent.openBanner(banner);

        Ad4399Manager.getInstance().init(activity, "", agent);
        idle();
        // The failed start leaves every request waiting, with no result yet.
        assertFalse(Ad4399Manager.getInstance().isInit());
        assertNull(interstitial.getLoadResult());

        Ad4399Manager.getInstance().init(activity, "4399-app", agent);
        assertFalse("the SDK reports later, not inside init", Ad4399Manager.getInstance().isInit());
        idle();
        assertTrue(Ad4399Manager.getInstance().isInit());
        assertEquals(Boolean.TRUE, interstitial.getLoadResult());
        // After the replay each kind keeps its usual queue rule: interstitial 2 stays behind 1,
        // video 4 behind 3 and reward 6 behind 5, so only the first of each has a load result.
        assertNull(parkedInterstitial.getLoadResult());
        assertEquals(Boolean.TRUE, video.getLoadResult());
        assertNull(queuedVideo.getLoadResult());
        assertEquals(Boolean.TRUE, reward.getLoadResult());
        assertNull(waitingReward.getLoadResult());
        assertEquals(Boolean.TRUE, banner.getOpenResult());
        assertNull(overwrittenBanner.getOpenResult());
    }
}
