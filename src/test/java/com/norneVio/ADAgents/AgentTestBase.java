/*
 * Before each test, builds a started Activity whose content view is a focusable game View, reports
 * a connected Wi-Fi network, and ties a new Ad4399Agent and the ADManager singleton to that
 * activity. JUnit runs a superclass's @Before methods first, so subclasses' own setup can rely on
 * the activity. idle and idleFor advance Robolectric's main looper, where the SDK's posted
 * callbacks run.
 */
package com.norneVio.ADAgents;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.norneVio.ADManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

/** The game's side of every agent test: an activity showing the game's view, a network, and the agent joined to both. */
@RunWith(RobolectricTestRunner.class)
public abstract class AgentTestBase {
    protected Activity activity;
    protected View gameView;
    protected Ad4399Agent agent;

    @Before
    public void setUpGame() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        gameView = new View(activity);
        // The view must be focusable in touch mode, or requestFocus could not give it the focus
        // that the interstitial test expects to come back.
        gameView.setFocusableInTouchMode(true);
        activity.setContentView(gameView);
        setNetworkConnected(true);
        agent = new Ad4399Agent();
        ADManager.getInstance().setActivity(activity);
        agent.setActivity(activity);
    }

    protected void setNetworkConnected(boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // A null active network is how a test makes the device offline.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(connected ? info : null);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
