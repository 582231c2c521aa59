/*
 * Drives GameActivity on Robolectric's main looper. It checks that the web view loads the game
 * with JavaScript on, that the page-finished callback hides the progress bar and that redirects
 * stay in the same view. It then advances the clock to prove that the screen credits 3 paisa to
 * the "question" preferences every 150 seconds. A further test shows the credit stops once back is
 * pressed or the activity is destroyed.
 */
package cyreno.techamongus.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    private static final String GAME_URL = "https://www.gamezop.com/g/rJxVaMkP91Q?id=0qtYOa8t4";

    /**
     * Runs every main-looper task due within the given span, so timer callbacks posted with delays
     * fire without real waiting.
     */
    private static void idleSeconds(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Reads the same counter WalletActivity shows; it gives 0 when nothing has been stored yet.
     */
    private static int paisa(Context context) {
        return context.getSharedPreferences("question", Context.MODE_PRIVATE).getInt("paisa", 0);
    }

    @Test
    public void playsTheGameAndPays3PaisaEvery150Seconds() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        WebView webView = game.findViewById(R.id.webview);
        assertEquals(GAME_URL, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals(View.GONE, game.findViewById(R.id.wait_layout_home).getVisibility());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertEquals(View.VISIBLE, game.progressBar.getVisibility());
        client.onPageFinished(webView, GAME_URL);
        assertEquals(View.GONE, game.progressBar.getVisibility());
        // True means the client handles the URL itself by loading it into the same view, as the
        // next assertion checks.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://example.org/next"));
        assertEquals("https://example.org/next", shadowOf(webView).getLastLoadedUrl());

        assertEquals(0, paisa(game));
        idleSeconds(150);
        assertEquals(3, paisa(game));
        assertEquals("3 paisa Added ", ShadowToast.getTextOfLatestToast());
        idleSeconds(150);
        assertEquals(6, paisa(game));
    }

    @Test
    public void backStopsThePay() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        idleSeconds(150);
        assertEquals(3, paisa(game));

        game.onBackPressed();
        // 600 seconds covers four more 150-second periods, so any timer that survived would have
        // raised the total to 15.
        idleSeconds(600);

        assertEquals(3, paisa(game));
    }

    @Test
    public void leavingWithoutBackStopsThePay() {
        ActivityController<GameActivity> controller =
                Robolectric.buildActivity(GameActivity.class).setup();
        idleSeconds(150);
        assertEquals(3, paisa(controller.get()));

        controller.pause().stop().destroy();
        idleSeconds(600);

        assertEquals(3, paisa(controller.get()));
    }
}
