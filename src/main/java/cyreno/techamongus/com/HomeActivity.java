/*
 * Serves as the menu screen, where three views open the spin, game and wallet screens through one
 * shared click handler. On creation it configures AdColony with the app and zone ids from
 * resources, then requests an interstitial for that zone and shows it as soon as the request is
 * filled.
 */
package cyreno.techamongus.com;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;

public class HomeActivity extends AppCompatActivity {

    RelativeLayout spin, game;
    ImageButton wallet;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       // Configuration has to come before the requestInterstitial call below, which uses the same
       // zone id.
       AdColony.configure(this, getString(R.string.adcolony_app_id),getString(R.string.zone_id));
        setContentView(R.layout.activity_home);



        spin = findViewById(R.id.spin_activity);
        game = findViewById(R.id.game_activity);
        wallet = findViewById(R.id.wallet_home);

        spin.setOnClickListener(clickListener);
        game.setOnClickListener(clickListener);
        wallet.setOnClickListener(clickListener);


         // Shows a filled ad at once, while the closed and not-filled callbacks only defer to the
         // base listener.
         final AdColonyInterstitialListener listener = new AdColonyInterstitialListener() {
             @Override
             public void onRequestFilled(AdColonyInterstitial ad) {
                 ad.show();
             }

             @Override
             public void onClosed(AdColonyInterstitial ad) {
                 super.onClosed(ad);
             }

             @Override
             public void onRequestNotFilled(AdColonyZone zone) {
                 super.onRequestNotFilled(zone);
             }
         };

        AdColony.requestInterstitial(getString(R.string.zone_id), listener);
    }

    /**
     * This field initializer runs when the activity object is built, before onCreate, so the
     * listener is already set when onCreate registers it on the three views. The switch picks the
     * screen to start from the clicked view's id, and any other id starts nothing.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            switch (view.getId()){
                case R.id.game_activity:
                    Intent gameIntent = new Intent(HomeActivity.this, GameActivity.class);
                    startActivity(gameIntent);
                    break;
                case R.id.spin_activity:
                    Intent spinIntent = new Intent(HomeActivity.this,SpinActivity.class);
                    startActivity(spinIntent);
                    break;
                case R.id.wallet_home:
                    Intent wallethome = new Intent(HomeActivity.this,WalletActivity.class);
                    startActivity(wallethome);
                    break;
            }
        }
    };

    /**
     * These lifecycle overrides only pass through to the superclass.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
