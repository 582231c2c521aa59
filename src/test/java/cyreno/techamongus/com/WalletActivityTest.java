/*
 * Seeds both preference files with distinct values, then checks that WalletActivity reads each
 * from its own file and key and formats it with its unit.
 */
package cyreno.techamongus.com;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    @Test
    public void showsStoredCoinsAndPaisa() {
        Context app = RuntimeEnvironment.getApplication();
        // Using 45 and 9 rather than equal numbers shows the two values are not swapped; commit
        // stores them before the activity is built.
        app.getSharedPreferences("question_number", Context.MODE_PRIVATE).edit().putInt("coin_wallet", 45).commit();
        app.getSharedPreferences("question", Context.MODE_PRIVATE).edit().putInt("paisa", 9).commit();

        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();

        assertEquals("45 Coins", ((TextView) wallet.findViewById(R.id.coin_text_wallet)).getText().toString());
        assertEquals("9 paisa", ((TextView) wallet.findViewById(R.id.paisa_text_wallet)).getText().toString());
    }
}
