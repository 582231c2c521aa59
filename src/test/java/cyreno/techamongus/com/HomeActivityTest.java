/*
 * Clicks each of the three home tiles in turn and checks which activity each click asked Android
 * to start.
 */
package cyreno.techamongus.com;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app's launcher screen as Android would; this is also the app's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void eachTileOpensItsScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertOpens(home, R.id.spin_activity, SpinActivity.class);
        assertOpens(home, R.id.game_activity, GameActivity.class);
        assertOpens(home, R.id.wallet_home, WalletActivity.class);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only the start
     * caused by its own click; a click that starts nothing gives null and fails with an exception.
     */
    private static void assertOpens(Activity from, int viewId, Class<?> screen) {
        from.findViewById(viewId).performClick();
        assertEquals(screen.getName(),
                shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
