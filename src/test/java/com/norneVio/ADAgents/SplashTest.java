/*
 * Checks that two splashes opened before the SDK starts are both carried out once init succeeds,
 * that a click is credited to the later one, and that both close when the splash ends.
 * Ad4399Manager keeps isInit once it is set, so this case needs a process where no test has
 * started the SDK yet.
 */
package com.norneVio.ADAgents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.mob4399.adunion.AdUnionSplash;
import com.norneVio.ADParam;

import org.junit.Test;

/** The splash, in a JVM of its own: a game opens its splash at start, before the SDK is up. */
public class SplashTest extends AgentTestBase {

    @Test
    public void splashesOpenedBeforeInitEachShowOnceInitSucceeds() {
        ADParam first = new ADParam(1, "splash-a"), second = new ADParam(2, "splash-b");
        agent.loadSplash(first);
        agent.openSplash("splash-a", first);
        agent.openSplash("splash-b", second);
        Ad4399Manager.getInstance().init(activity, "4399-app", agent);
        idle();

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(Boolean.TRUE, first.getLoadResult());
        assertEquals(Boolean.TRUE, first.getOpenResult());
        assertEquals(Boolean.TRUE, second.getOpenResult());
        assertTrue(agent.isSplashShowing());
        // There is one container even though both splashes opened, because Ad4399Splash adds each
        // container under the key "splash" and addView first removes the one already there.
        assertEquals("the game's view and one splash container", 2, content.getChildCount());
        AdUnionSplash.latest.listener.onSplashClicked();
        assertTrue(second.isClicked());

        // Five seconds of looper time let the splash end, and its dismissal removes the container
        // and marks both requests as closed.
        idleFor(5000);
        assertFalse(agent.isSplashShowing());
        assertTrue(first.isClosed() && second.isClosed());
        assertEquals(1, content.getChildCount());
    }
}
