/*
 * Shows a fullscreen WebView that runs a web game from a fixed URL, with a banner ad and an
 * interstitial ad requested as soon as the screen opens. While the screen is open, a
 * CountDownTimer credits 3 paisa every 150 seconds to a counter kept in the "question"
 * SharedPreferences store, and it skips its first tick. A wait overlay covers the screen until the
 * interstitial loads, fails or closes.
 */
package cyreno.techamongus.com;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class GameActivity extends AppCompatActivity {
    private WebView webView;
    private AdView mAdView;
    private InterstitialAd interstitialAd;
    ProgressBar progressBar;
    RelativeLayout wait_layout;

    /**
     * Set true on every tick and false in onFinish, and onBackPressed uses it to decide whether to
     * cancel the timer.
     */
    boolean isTimerRunning = false;
    /**
     * CountDownTimer delivers its first onTick as soon as it starts, so this flag stays true only
     * for that tick and keeps the player from being paid just for opening the screen.
     */
    boolean isFirst = true;

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * In-memory copy of the balance, read once in onCreate; each credit writes this copy plus 3
     * back over the stored value.
     */
    int paisa;
    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_game);

        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.wait_bar);
        wait_layout = findViewById(R.id.wait_layout_home);
        // The MyBrowser constructor makes the progress bar visible right away, and onPageFinished
        // hides it.
        webView.setWebViewClient(new MyBrowser(progressBar));
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // Only this first page is loaded here, and any link followed later stays in the same
        // WebView through MyBrowser.
        webView.loadUrl("https://www.gamezop.com/g/rJxVaMkP91Q?id=0qtYOa8t4");



        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.fullscreen_id));
        // The wait overlay goes up here and stays until one of the ad callbacks hides it.
        loadInterstitialAd();

        sharedPreferences = getSharedPreferences("question",MODE_PRIVATE);
        editor = sharedPreferences.edit();
        paisa = sharedPreferences.getInt("paisa",0);
        // Runs for one hour, ticking every 150000 ms (2.5 minutes). The tick at start is skipped,
        // so about ten minutes of play pays on the ticks at 2.5, 5, 7.5 and 10 minutes, for 4 x 3
        // = 12 paisa.
        timer = new CountDownTimer(3600000,150000) {
            @Override
            public void onTick(long l) {

                if(!isFirst) {
                    Toast.makeText(GameActivity.this, "3 paisa Added ", Toast.LENGTH_LONG).show();
                    paisa += 3;
                    editor.putInt("paisa",paisa);
                    // commit writes synchronously, so each credit is stored before the next tick
                    // can arrive.
                    editor.commit();
                }

                isFirst = false;
                isTimerRunning = true;

            }

            @Override
            public void onFinish() {
                // After the hour is up, no more credits are paid even if the screen stays open.
                isTimerRunning = false;
            }
        };

        // The timer is cancelled from onBackPressed and onDestroy, so it stops paying once the
        // screen is gone.
        timer.start();

        mAdView = findViewById(R.id.adView_game);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Keeps every navigation inside the WebView and ties the progress bar to page loading.
     */
    private class MyBrowser extends WebViewClient {

        private ProgressBar progressBar;

        public MyBrowser(ProgressBar progressBar) {
            this.progressBar = progressBar;

            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads each requested URL in this same WebView and returns true to report that the
            // load was handled here rather than by another app.
            view.loadUrl(url);
            Log.d("TAG","on view");
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Hidden on every page finish, and it is not shown again because only the constructor
            // makes it visible.
            progressBar.setVisibility(View.GONE);
            super.onPageFinished(view, url);

        }

    }

    /**
     * Shows the wait overlay, starts the interstitial request and shows the ad the moment it
     * loads. The loaded, failed and closed callbacks each hide the overlay.
     */
    public void loadInterstitialAd() {
        wait_layout.setVisibility(View.VISIBLE);

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                wait_layout.setVisibility(View.GONE);
                interstitialAd.show();
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                wait_layout.setVisibility(View.GONE);
                super.onAdFailedToLoad(errorCode);

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                wait_layout.setVisibility(View.GONE);
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Once onFinish has run, the flag is false and the finished timer is left alone.
        if(isTimerRunning){
            timer.cancel();
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here covers leaving the screen by any path other than back.
        timer.cancel();
        mAdView.destroy();
    }
}
