/*
 * Runs a spin-the-wheel screen: a tap rotates the wheel image by a random amount, and the colour
 * of one pixel under the pointer then picks a coin change from two parallel arrays. Coins are kept
 * in the "question_number" SharedPreferences store under "coin_wallet" and change only while a
 * network is present. Each credit triggers an AdMob interstitial, which falls back to an AdColony
 * interstitial if it fails, with a wait overlay covering the screen in the meantime.
 */
package cyreno.techamongus.com;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Date;
import java.util.Random;

public class SpinActivity extends AppCompatActivity {

    Random random;
    Date date;

    AdView adView;
    ImageButton wallet_btn;

    LinearLayout spinBtn;
    ImageView spinWheel;
    RelativeLayout spinView;
    Bitmap bitmap;

    // wheel segment colors, matched against the pixel under the pointer
    int[] colorArray = {-16776961,-9764863,-14840280,-16775101
                         ,-417265,-250870,-7338612,-11880705
                         ,-786407,-16169714,-9751294,-9764810};

    /**
     * Parallel to colorArray, so entry i is the coin change for segment colour i. Five entries are
     * negative, so some spins take coins away.
     */
    int[] colorValue = {20,25,30,35,-25,-20,-15,-10,-5,5,10,15};

    TextView coinText ;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * In-memory balance, read once in onCreate and written back in full after each spin that
     * matches a colour.
     */
    int coin;

    RelativeLayout wait_layout;
    private InterstitialAd interstitialAd;

    /**
     * Built at the end of onCreate and used only as the AdColony fallback in loadInterstitialAd,
     * which can run only after a spin.
     */
    AdColonyInterstitialListener listener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_spin);
        date = new Date();

        spinWheel = findViewById(R.id.spin_wheel_img);
        spinBtn = findViewById(R.id.spin_btn);
        spinView = findViewById(R.id.spin_view);
        coinText = findViewById(R.id.coin_text_spin);
        wait_layout = findViewById(R.id.wait_layout_spin);

        sharedPreferences = getSharedPreferences("question_number",MODE_PRIVATE);
        editor = sharedPreferences.edit();
        coin = sharedPreferences.getInt("coin_wallet",0);

        coinText.setText(""+coin);

        random = new Random();

        spinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Random start angle from 0 to 359 degrees.
                int ini = random.nextInt(360) + 0;
                // Adds 0 to 9999 more degrees on top of the start angle.
                int rand = random.nextInt(10000) + ini;

                // The wheel turns from ini to rand+3600 degrees, a sweep of 3600 to 13599 degrees.
                // For example, ini 100 with nextInt 500 turns it from 100 to 4200 degrees, and it
                // stops at 4200 mod 360 = 240.
                final RotateAnimation rotateAnimation =
                        new RotateAnimation(ini,rand+3600,
                      spinWheel.getPivotX(), spinWheel.getPivotY());

                rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                rotateAnimation.setFillBefore(true);
                // fillAfter keeps the wheel at its end angle, so the pixel read below sees where
                // it stopped, and fillBefore applies the start angle first.
                rotateAnimation.setFillAfter(true);
                // Seven seconds with an accelerate-decelerate curve, so the wheel slows down
                // before it stops.
                rotateAnimation.setDuration(7000);
                rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {


                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                        spinView.invalidate();

                        // Captures spinView as drawn, including the wheel's final rotation, into a
                        // bitmap for sampling.
                        spinView.setDrawingCacheEnabled(true);
                        spinView.buildDrawingCache(true);

                         bitmap = spinView.getDrawingCache();

                        // Samples the point half the wheel's width across and a quarter of its
                        // height down, in the coordinates of spinView's bitmap. If that pixel
                        // matches no entry in colorArray, nothing changes.
                        int coloris = bitmap.getPixel(spinWheel.getWidth()/2,spinWheel.getHeight()/4);
                        // Index i ties colorArray[i] to colorValue[i], and both arrays have 12
                        // entries.
                        for (int i = 0;i<colorArray.length;i++){

                            if(coloris == colorArray[i]){

                                // Without a network the spin pays nothing, and the loop goes on,
                                // but the twelve colours are all distinct, so no later entry
                                // matches.
                                if(isNetworkConnected()) {
                                    // Negative values subtract: matching colorArray[4] takes away
                                    // 25 coins, and nothing stops coin from going below zero.
                                    coin += colorValue[i];
                                    editor.putInt("coin_wallet", coin);
                                    editor.commit();
                                    coinText.setText(""+coin);


                                    Toast.makeText(SpinActivity.this, colorValue[i]+" Coins Added in Wallet", Toast.LENGTH_LONG).show();
                                    loadInterstitialAd();
                                    // Stops after the first matching colour, so one spin gives at
                                    // most one credit and one ad request.
                                    break;
                                }else{
                                    Toast.makeText(SpinActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                                }
                            }
                            Log.d("TAG","Color pixel "+coloris+" Pointer "+colorArray[i]);

                        }


                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                spinWheel.startAnimation(rotateAnimation);
            }
        });

        adView = findViewById(R.id.adView_spin);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("316E549FF0571371ABE381A0EC50327B").build();
        adView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.fullscreen_id));

        wallet_btn = findViewById(R.id.wallet);
        wallet_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SpinActivity.this,WalletActivity.class);
                startActivity(intent);
            }
        });

         listener = new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                wait_layout.setVisibility(View.GONE);
                ad.show();
            }

            @Override
            public void onClosed(AdColonyInterstitial ad) {
                super.onClosed(ad);
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                super.onRequestNotFilled(zone);
                wait_layout.setVisibility(View.GONE);
            }
        };
    }



    /**
     * Shows the wait overlay and requests an AdMob interstitial. If that load fails, it requests
     * an AdColony interstitial instead, whose listener hides the overlay whether or not the
     * request is filled.
     */
    public void loadInterstitialAd() {

            wait_layout.setVisibility(View.VISIBLE);

        AdRequest adRequest = new AdRequest.Builder().addTestDevice("316E549FF0571371ABE381A0EC50327B").build();
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            // The overlay stays up while the AdMob ad is showing and is hidden in onAdClosed.
            interstitialAd.show();
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                AdColony.requestInterstitial(getString(R.string.zone_id),listener);
                Log.d("TAG","value "+i);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                wait_layout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Returns true whenever the system reports an active network, without checking that it can
     * reach anything.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null;
    }


}
