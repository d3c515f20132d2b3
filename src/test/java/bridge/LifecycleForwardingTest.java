/*
 * Subscribes one listener to two BelreRix event types and drives a plain activity through setup,
 * which runs create, start and resume, and then pause. The listener must see gBf7r89_legend then
 * jWOscIu_legend, once each and in that order, with nothing posted by the test itself.
 */
package bridge;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The start (GameApplication) forwards activity lifecycle to the SDK facade, which posts it on the world's bus. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleForwardingTest {
    @Test
    public void resumeAndPauseReachTheWorldBus() {
        List<BelreRix.EventType> seen = new ArrayList<>();
        BelreRix.EventListener listener = (event, data) -> seen.add(event);
        BelreRix.EventBus.getInstance().subscribe(listener, BelreRix.EventType.gBf7r89_legend);
        BelreRix.EventBus.getInstance().subscribe(listener, BelreRix.EventType.jWOscIu_legend);
        Robolectric.buildActivity(Activity.class).setup().pause();
        assertEquals("[gBf7r89_legend, jWOscIu_legend]", seen.toString());
    }
}
