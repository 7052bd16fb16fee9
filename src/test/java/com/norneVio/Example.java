/*
 * Walks one game session from start to end and asserts nothing. It opens a splash before the SDK
 * starts, then loads and opens an interstitial, a full-screen video, a banner and a reward video.
 * It lets five seconds of looper time pass, closes the banner and prints each ADParam's toString,
 * so the final state of every request can be read from the output.
 */
package com.norneVio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.norneVio.ADAgents.Ad4399Agent;
import com.norneVio.ADAgents.Ad4399Manager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

/**
 * The game's part, on the stand-ins in stubs/: run with mvn -B test -Dtest=Example (the default test run leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(new View(activity));
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        Ad4399Agent agent = new Ad4399Agent();
        // Both the ADManager singleton and the agent need the activity before any request, since
        // ad views are laid over its content view through ADManager.
        ADManager.getInstance().setActivity(activity);
        agent.setActivity(activity);
        ADParam splash = new ADParam(1, "splash"), interstitial = new ADParam(2, "interstitial"),
                video = new ADParam(3, "video"), banner = new ADParam(4, "banner"), reward = new ADParam(5, "reward");
        agent.loadSplash(splash);
        // The splash is opened before init, so the agent is expected to hold it until the start
        // succeeds, as SplashTest checks.
        agent.openSplash(splash.getCode(), splash);
        Ad4399Manager.getInstance().init(activity, "4399-app", agent);
        shadowOf(Looper.getMainLooper()).idle();

        agent.loadIntersitial(interstitial);
        agent.loadInterstitialVideo(video);
        agent.loadBanner(banner);
        agent.loadVideo(reward);
        // The idle lets the load reports arrive before the opens, so each open finds its ad
        // loaded.
        shadowOf(Looper.getMainLooper()).idle();
        agent.openIntersitial(interstitial);
        agent.openInterstitialVideo(video);
        agent.openBanner(banner);
        agent.openVideo(reward);
        // The opened ads get five seconds of looper time to run their shows and closes before the
        // banner is closed and the results are printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        agent.closeBanner(banner);

        for (ADParam param : new ADParam[] {splash, interstitial, video, banner, reward}) {
            System.out.println(param);
        }
    }
}
