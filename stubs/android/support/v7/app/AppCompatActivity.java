package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the support library's AppCompatActivity, which the package registries here do not
 * serve whole: a plain Activity.
 */
public class AppCompatActivity extends Activity {
}
