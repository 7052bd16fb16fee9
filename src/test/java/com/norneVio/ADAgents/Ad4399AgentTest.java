/*
 * Runs Ad4399Agent with the SDK started before each test, and judges every kind of ad by three
 * things: the ADParam fields, the children of the activity's content view, and the statistics
 * lines ADManager logs. Events only a player causes, such as a click or a banner's close button,
 * are played by calling the listener kept on the SDK class's latest instance. Results read before
 * an idle show what the agent did at once, while the SDK's reports arrive only when the main
 * looper runs. A request whose code is "" is expected to fail.
 */
package com.norneVio.ADAgents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mob4399.adunion.AdUnionBanner;
import com.mob4399.adunion.AdUnionFullScreenVideo;
import com.mob4399.adunion.AdUnionInterstitial;
import com.mob4399.adunion.AdUnionRewardVideo;
import com.norneVio.ADManager;
import com.norneVio.ADParam;
import com.qq.e.ads.banner2.UnifiedBannerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Interstitial, full-screen video, banner, reward video and statistics, and the rules they rest on, with the SDK up. */
public class Ad4399AgentTest extends AgentTestBase {
    private ViewGroup content;

    @Before
    public void startSdk() {
        // The flag is static, so each test resets it to unified banners, and
        // bannerSizeAndKeyFollowTheKindOfView turns it off partway through.
        AdUnionBanner.unifiedBannerView = true;
        content = activity.findViewById(android.R.id.content);
        // idle lets the success report arrive, so requests in these tests reach the SDK directly
        // instead of waiting for the start as they do in StartTest.
        Ad4399Manager.getInstance().init(activity, "4399-app", agent);
        idle();
    }

    /**
     * ADManager logs only from onADTJ, so these lines are exactly the statistics, in the order
     * they were reported.
     */
    private static List<String> statistics() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ADManager")) {
            lines.add(item.msg);
        }
        return lines;
    }

    /**
     * Rounds the way Android does for dp: at density 1.5, dp(55) is 1.5 * 55 + 0.5 = 83.0, which
     * truncates to 83.
     */
    private int dp(int dp) {
        return (int) (activity.getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    @Test
    public void interstitialLoadsOpensGivesTheFocusBackClosesAndCountsAClick() {
        ADParam param = new ADParam(1, "inter");
        agent.loadIntersitial(param);
        idle();
        assertEquals(Boolean.TRUE, param.getLoadResult());

        agent.openIntersitial(param);
        assertEquals(Boolean.TRUE, param.getOpenResult());
        // An EditText added over the game takes the focus the way a shown ad's view would, so the
        // test can see whether the agent hands the focus back.
        EditText adView = new EditText(activity);
        activity.addContentView(adView, new ViewGroup.LayoutParams(100, 100));
        adView.requestFocus();
        idle();
        assertTrue(param.isClosed());
        // Just after the close the game still lacks focus, and it is focused only once 1000 ms of
        // looper time have passed, so the focus is expected back after a delay rather than at
        // once.
        assertFalse(gameView.isFocused());
        idleFor(1000);
        assertTrue(gameView.isFocused());
        AdUnionInterstitial.latest.listener.onInterstitialClicked();
        assertTrue(param.isClicked());
    }

    @Test
    public void interstitialLoadsRunOneAtATimeAndTheNewestParkedOneLoadsOnClose() throws InterruptedException {
        ADParam first = new ADParam(1, "inter"), older = new ADParam(2, "inter"), newest = new ADParam(3, "inter");
        agent.loadIntersitial(first);
        agent.loadIntersitial(older);
        agent.loadIntersitial(newest);
        idle();
        assertEquals(Boolean.TRUE, first.getLoadResult());
        // Only one interstitial load runs at a time, so older and newest wait without a result
        // while first holds the load.
        assertNull(older.getLoadResult());

        Thread.sleep(1001); // the player watches; loads start at least 1000 ms apart on the wall clock
        agent.openIntersitial(first);
        idle();
        // When first closes, only the newest waiting request loads, and the older one is settled
        // as a failed load so the game is not left waiting on it.
        assertEquals(Boolean.FALSE, older.getLoadResult());
        assertEquals(Boolean.TRUE, newest.getLoadResult());
        agent.openIntersitial(first);
        assertEquals("a loaded interstitial shows once", Boolean.FALSE, first.getOpenResult());
    }

    @Test
    public void failedLoadsAndEmptyOpensSettleTheWaitingRequests() {
        // The failed load of "" is expected to settle the waiting request as failed rather than
        // start its load.
        ADParam failing = new ADParam(1, ""), parked = new ADParam(2, "inter");
        agent.loadIntersitial(failing);
        agent.loadIntersitial(parked);
        idle();
        assertEquals(Boolean.FALSE, failing.getLoadResult());
        assertEquals("a failed load retries no parked request", Boolean.FALSE, parked.getLoadResult());
        // A second agent starts with an empty interstitial queue. Request 5 takes the load and
        // parkedAgain waits behind it. Opening unloaded, which never loaded, is then expected to
        // fail and to settle parkedAgain as failed, with no idle needed.
        Ad4399Agent another = new Ad4399Agent();
        another.setActivity(activity);
        ADParam parkedAgain = new ADParam(3, "inter"), unloaded = new ADParam(4, "inter");
        another.loadIntersitial(new ADParam(5, "inter"));
        another.loadIntersitial(parkedAgain);
        another.openIntersitial(unloaded);
        assertEquals(Boolean.FALSE, unloaded.getOpenResult());
        assertEquals(Boolean.FALSE, parkedAgain.getLoadResult());

        ADParam failingVideo = new ADParam(6, ""), nextVideo = new ADParam(7, "video");
        agent.loadInterstitialVideo(failingVideo);
        agent.loadInterstitialVideo(nextVideo);
        ADParam failingReward = new ADParam(8, ""), olderReward = new ADParam(9, "reward"), newestReward = new ADParam(10, "reward");
        agent.loadVideo(failingReward);
        agent.loadVideo(olderReward);
        // After a failure, full-screen videos carry on in order, so nextVideo loads. Reward videos
        // load the newest waiting request, so newestReward loads and olderReward keeps no result.
        agent.loadVideo(newestReward);
        idle();
        assertEquals(Boolean.FALSE, failingVideo.getLoadResult());
        assertEquals(Boolean.TRUE, nextVideo.getLoadResult());
        assertEquals(Boolean.FALSE, failingReward.getLoadResult());
        assertEquals(Boolean.TRUE, newestReward.getLoadResult());
        assertNull(olderReward.getLoadResult());
        agent.openVideo(failingReward);
        agent.openVideo(olderReward);
        assertEquals("a failed reward video fails to open", Boolean.FALSE, failingReward.getOpenResult());
        assertEquals("an unloaded reward video fails to open", Boolean.FALSE, olderReward.getOpenResult());
    }

    @Test
    public void fullScreenVideosLoadOneAtATimeFirstInFirstOutAndOpenWhenReady() {
        ADParam first = new ADParam(1, "video"), second = new ADParam(2, "video"), third = new ADParam(3, "video");
        agent.loadInterstitialVideo(first);
        agent.loadInterstitialVideo(second);
        agent.loadInterstitialVideo(third);
        // first has no finished load before any idle, so this open fails at once, yet its load
        // still ends in success once the looper runs.
        agent.openInterstitialVideo(first);
        assertEquals("not ready before its load ends", Boolean.FALSE, first.getOpenResult());
        idle();
        assertEquals(Boolean.TRUE, first.getLoadResult());
        assertNull(second.getLoadResult());

        agent.openInterstitialVideo(first);
        idle();
        assertEquals(Boolean.TRUE, first.getOpenResult());
        assertTrue(first.isClosed());
        assertEquals(Boolean.TRUE, second.getLoadResult());
        assertNull(third.getLoadResult());
        // By now latest is the instance made for second's load, so this click is credited to
        // second, not first.
        AdUnionFullScreenVideo.latest.listener.onAdVideoBarClick();
        assertTrue(second.isClicked());
    }

    @Test
    public void bannerOpensOverTheGameCountsAClickClosesOnItsButtonAndFails() {
        ADParam param = new ADParam(1, "banner");
        agent.loadBanner(param);
        agent.openBanner(param);
        idle();
        assertEquals(Boolean.TRUE, param.getOpenResult());
        assertEquals(2, content.getChildCount());
        AdUnionBanner.latest.listener.onBannerClicked();
        assertTrue(param.isClicked());
        AdUnionBanner.latest.listener.onBannerClosed();
        assertTrue(param.isClosed());
        assertEquals(1, content.getChildCount());

        // A fresh agent shows that one failed banner open does not stop a later open on the same
        // agent from showing a banner.
        Ad4399Agent another = new Ad4399Agent();
        another.setActivity(activity);
        ADParam failing = new ADParam(2, ""), later = new ADParam(3, "banner");
        another.openBanner(failing);
        idle();
        assertEquals(Boolean.FALSE, failing.getOpenResult());
        assertEquals(1, content.getChildCount());
        another.openBanner(later);
        idle();
        assertEquals("a failed banner leaves later opens working", Boolean.TRUE, later.getOpenResult());
        assertEquals(2, content.getChildCount());
    }

    @Test
    public void bannerSizeAndKeyFollowTheKindOfView() {
        ADParam param = new ADParam(1, "banner");
        agent.openBanner(param);
        idle();
        View banner = content.getChildAt(1);
        assertTrue(banner instanceof UnifiedBannerView);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, banner.getLayoutParams().width);
        assertEquals(dp(55), banner.getLayoutParams().height);
        // A unified banner is kept under the key "banner", full width and 55 dp tall, so closing
        // "banner50" leaves it in place and closing "banner" removes it.
        ADManager.getInstance().closeAd("banner50");
        assertSame(banner, content.getChildAt(1));
        ADManager.getInstance().closeAd("banner");
        assertEquals(1, content.getChildCount());

        agent.closeBanner(param);
        AdUnionBanner.unifiedBannerView = false;
        agent.openBanner(param);
        idle();
        banner = content.getChildAt(1);
        assertFalse(banner instanceof UnifiedBannerView);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, banner.getLayoutParams().width);
        assertEquals(dp(50), banner.getLayoutParams().height);
        // A plain View banner is kept under "banner50" instead, at wrap_content width and 50 dp
        // tall.
        ADManager.getInstance().closeAd("banner50");
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void bannerIsNotShownWithoutANetworkNorWhenItsLoadEndsAfterAClose() {
        ADParam closedEarly = new ADParam(1, "banner");
        agent.openBanner(closedEarly);
        // The close comes before idle lets the load report, so the late load must not show the
        // banner: there is no open result and only the game's view remains.
        agent.closeBanner(closedEarly);
        idle();
        assertNull(closedEarly.getOpenResult());
        assertEquals(1, content.getChildCount());

        // With no active network, the open is expected to fail without adding a view.
        setNetworkConnected(false);
        ADParam offline = new ADParam(2, "banner");
        agent.openBanner(offline);
        idle();
        assertEquals(Boolean.FALSE, offline.getOpenResult());
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void rewardVideoLoadsOpensRewardsOnCloseAndCountsAClick() {
        ADParam param = new ADParam(1, "reward");
        agent.loadVideo(param);
        idle();
        assertEquals(Boolean.TRUE, param.getLoadResult());
        agent.openVideo(param);
        idle();
        assertTrue(param.isOpened());
        assertEquals(Boolean.TRUE, param.getOpenResult());
        assertTrue(param.isClosed());
        AdUnionRewardVideo.latest.listener.onVideoAdClicked();
        List<String> statistics = statistics();
        assertEquals("onADTJ id=1 code=reward event=click result=success", statistics.get(statistics.size() - 1));
    }

    @Test
    public void rewardVideosLoadOneAtATimeNewestWaitingFirst() {
        ADParam first = new ADParam(1, "reward"), older = new ADParam(2, "reward"), newest = new ADParam(3, "reward");
        agent.loadVideo(first);
        agent.loadVideo(older);
        agent.loadVideo(newest);
        idle();
        assertNull(newest.getLoadResult());
        agent.openVideo(first);
        idle();
        assertEquals(Boolean.TRUE, newest.getLoadResult());
        assertNull(older.getLoadResult());
    }

    @Test
    public void statisticsAreReportedForLoadShowAndClick() {
        ADParam param = new ADParam(9, "inter");
        agent.loadIntersitial(param);
        idle();
        agent.openIntersitial(param);
        idle();
        AdUnionInterstitial.latest.listener.onInterstitialClicked();
        // A reward load with the code "" adds a failed load line, so failures are reported with
        // the empty code.
        agent.loadVideo(new ADParam(10, ""));
        idle();
        assertEquals(Arrays.asList(
                "onADTJ id=9 code=inter event=load result=success",
                "onADTJ id=9 code=inter event=show result=success",
                "onADTJ id=9 code=inter event=click result=success",
                "onADTJ id=10 code= event=load result=fail"), statistics());
    }

    @Test
    public void splashThatFailsLeavesTheGameUncovered() {
        ADParam param = new ADParam(1, "");
        agent.openSplash("", param);
        idle();
        assertEquals(Boolean.FALSE, param.getOpenResult());
        assertFalse(agent.isSplashShowing());
        assertEquals(1, content.getChildCount());
    }
}
