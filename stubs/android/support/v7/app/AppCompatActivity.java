// Stand-in for the Android support library's AppCompatActivity, which no registry reached here
// serves: a plain Activity, since the app calls only Activity's own members on it.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
