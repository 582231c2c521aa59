/*
 * Tests SpinActivity with a coin balance seeded into the "question_number" preferences before
 * launch. With a seeded random source, a spin must credit the wedge under the pointer to both the
 * on-screen count and the stored total, hide the wait layout and leave the wallet button opening
 * WalletActivity. With no active network, a spin must show a toast and change nothing.
 */
package cyreno.techamongus.com;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SpinActivityTest {

    private SpinActivity startWithCoins(int coins) {
        // commit writes synchronously, so the activity sees the seeded balance when it starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("question_number", Context.MODE_PRIVATE)
                .edit().putInt("coin_wallet", coins).commit();
        SpinActivity spin = Robolectric.buildActivity(SpinActivity.class).setup().get();
        // Seed 9 draws ini 109 and rand 5705, so the wheel stops at 305 degrees: the wedge 55 degrees
        // clockwise from the top (colorArray[1], worth 25) is under the pointer.
        spin.random = new Random(9);
        return spin;
    }

    private static void spinOnce(SpinActivity spin) {
        spin.findViewById(R.id.spin_btn).performClick();
        // Advances the main looper eight seconds so that work the click posted with delays inside
        // that span runs before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
    }

    @Test
    public void pressPaysTheWedgeUnderThePointer() {
        SpinActivity spin = startWithCoins(10);
        assertEquals("10", ((TextView) spin.findViewById(R.id.coin_text_spin)).getText().toString());

        spinOnce(spin);

        assertEquals("25 Coins Added in Wallet", ShadowToast.getTextOfLatestToast());
        // 10 starting coins plus the 25-coin wedge gives 35.
        assertEquals("35", ((TextView) spin.findViewById(R.id.coin_text_spin)).getText().toString());
        assertEquals(35, spin.getSharedPreferences("question_number", Context.MODE_PRIVATE).getInt("coin_wallet", 0));
        assertEquals(View.GONE, spin.findViewById(R.id.wait_layout_spin).getVisibility());

        spin.findViewById(R.id.wallet).performClick();
        assertEquals(WalletActivity.class.getName(),
                shadowOf(spin).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noNetworkPaysNothing() {
        SpinActivity spin = startWithCoins(10);
        // A null active network info makes the device look offline to the activity.
        shadowOf((ConnectivityManager) spin.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        spinOnce(spin);

        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals("10", ((TextView) spin.findViewById(R.id.coin_text_spin)).getText().toString());
        assertEquals(10, spin.getSharedPreferences("question_number", Context.MODE_PRIVATE).getInt("coin_wallet", 0));
    }
}
