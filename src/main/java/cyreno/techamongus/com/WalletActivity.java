/*
 * Reads two counters from separate private preference files, the coin total under "coin_wallet" in
 * "question_number" and the paisa total under "paisa" in "question", and shows each with its unit.
 * A key that is absent shows as 0.
 */
package cyreno.techamongus.com;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Shows the coins that SpinActivity stores and the paisa that GameActivity stores.
 */
public class WalletActivity extends AppCompatActivity {

    TextView coinText, paisaText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);

        coinText = findViewById(R.id.coin_text_wallet);
        paisaText = findViewById(R.id.paisa_text_wallet);

        int coin = getSharedPreferences("question_number",MODE_PRIVATE).getInt("coin_wallet",0);
        int paisa = getSharedPreferences("question",MODE_PRIVATE).getInt("paisa",0);
        coinText.setText(coin+" Coins");
        paisaText.setText(paisa+" paisa");
    }
}
