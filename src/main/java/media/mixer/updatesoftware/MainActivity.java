/*
 * Each home button sets the two static flags in Glob and starts its screen for a result. Only the
 * exit screen's result is acted on, and only RESULT_OK ends the home screen.
 */
package media.mixer.updatesoftware;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import media.mixer.updatesoftware.activity.AllActivity;
import media.mixer.updatesoftware.activity.InfActivity;
import media.mixer.updatesoftware.activity.InstActivity;
import media.mixer.updatesoftware.activity.SysActivity;
import media.mixer.updatesoftware.adsplashexit.activity.ExitActivity;
import media.mixer.updatesoftware.constant.Glob;

/**
 * Home screen: the Glob flags pick the list that GetAllInstalledApkInfo builds and the screen that
 * AppAdapter casts its context to. Back opens the exit screen, whose RESULT_OK closes the app.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Request code of the exit screen. The list and phone-info screens use 1, so onActivityResult
     * can tell the exit result apart.
     */
    static final int EXIT_REQUEST_CODE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    public void onAllApps(View view) {
        open(true, false, AllActivity.class);
    }

    public void onInstalledApps(View view) {
        open(false, false, InstActivity.class);
    }

    public void onSystemApps(View view) {
        open(false, true, SysActivity.class);
    }

    public void onPhoneInfo(View view) {
        startActivityForResult(new Intent(this, InfActivity.class), 1);
    }

    /**
     * The flags are set before the start because the opened screen reads them. All Apps sets
     * isAll, System Apps sets isSys, and Installed Apps clears both.
     */
    private void open(boolean isAll, boolean isSys, Class<?> screen) {
        Glob.isAll = isAll;
        Glob.isSys = isSys;
        startActivityForResult(new Intent(this, screen), 1);
    }

    @Override
    public void onBackPressed() {
        startActivityForResult(new Intent(this, ExitActivity.class), EXIT_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled exit screen, or any result from another screen, leaves home open.
        if (requestCode == EXIT_REQUEST_CODE && resultCode == RESULT_OK) {
            finish();
        }
    }
}
