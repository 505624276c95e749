/*
 * Drives the exit screen from the home screen's back button, with the list served by the
 * StandInServer. Online, the grid fills from the server and the response is saved. Offline, the
 * grid is rebuilt from the saved copy. A failed fetch reveals the bottom exit bar. The No, Yes and
 * store buttons are checked for what they close or open.
 */
package media.mixer.updatesoftware;

import static media.mixer.updatesoftware.TestApps.idleUntil;
import static media.mixer.updatesoftware.TestApps.next;
import static media.mixer.updatesoftware.TestApps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import media.mixer.updatesoftware.adsplashexit.activity.ExitActivity;
import media.mixer.updatesoftware.adsplashexit.global.Globals;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    MainActivity home;

    @Before
    public void setUp() throws Exception {
        TestApps.pointAtStandIn();
        Globals.exitAppList = new ArrayList<>(); // as in a new process
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Back on the home screen, then the connectivity broadcast that a device sends at once. */
    private ExitActivity openExit() {
        home.onBackPressed();
        ExitActivity exit = next(home, ExitActivity.class);
        // Delivered to the NetworkChangeReceiver that the exit screen registers, which calls
        // setNetworkdetail; idling the main looper runs the delivery.
        exit.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        return exit;
    }

    private ExitActivity openExitOnline() throws InterruptedException {
        ExitActivity exit = openExit();
        View grid = exit.findViewById(R.id.rvApplist);
        // File Cleaner is one of the server's apps, so its text appearing means the background
        // fetch finished and the grid was bound.
        idleUntil(() -> texts(grid).contains("File Cleaner"));
        return exit;
    }

    /**
     * llBottom is the exit bar; the tests read only its visibility.
     */
    private static int bar(Activity exit) {
        return exit.findViewById(R.id.llBottom).getVisibility();
    }

    @Test
    public void onlineTheGridShowsTheServersAppsAndSavesThem() throws Exception {
        ExitActivity exit = openExitOnline();
        ViewGroup rows = (ViewGroup) ((ViewGroup) exit.findViewById(R.id.rvApplist)).getChildAt(0);
        assertEquals(3, ((ViewGroup) rows.getChildAt(0)).getChildCount());
        assertTrue(texts(rows).containsAll(List.of("Photo Frames", "Music Player", "Video Editor")));
        // The raw response is saved once parsed, and the offline test depends on that saved copy.
        assertTrue(Globals.getPrefString(exit, "exit_json").contains("com.example.filecleaner"));
        assertEquals(View.GONE, bar(exit));

        // While the grid is shown, back reveals the exit bar rather than leaving.
        exit.onBackPressed();
        assertEquals(View.VISIBLE, bar(exit));
        assertFalse(exit.isFinishing());
    }

    @Test
    public void offlineTheGridComesFromTheSavedList() {
        Globals.setPrefString(home, "exit_json", "{\"status\":true,\"data\":[{\"app_name\":\"Saved App\","
                + "\"app_icon\":\"\",\"package_name\":\"com.example.saved\"}]}");
        // With no active network, Globals.CheckNet reports offline, so the grid can only come from
        // the exit_json preference written above.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ExitActivity exit = openExit();
        assertEquals(List.of("Saved App"), texts(exit.findViewById(R.id.rvApplist)));
    }

    @Test
    public void aFailedListRevealsTheExitBar() throws Exception {
        // Globals.exitstr is static, so the test restores it afterwards to keep later tests on the
        // server's address.
        String address = Globals.exitstr;
        try {
            // A missing list, and no address set at all.
            for (String failing : List.of(TestApps.server.base() + "/missing.json", "")) {
                Globals.exitstr = failing;
                ExitActivity exit = openExit();
                // Either failure hands the exit screen an empty list, and the wait fails after the
                // timeout if the bar never shows.
                idleUntil(() -> bar(exit) == View.VISIBLE);
            }
        } finally {
            Globals.exitstr = address;
        }
    }

    @Test
    public void noClosesOnlyTheExitScreen() throws Exception {
        ExitActivity exit = openExitOnline();
        exit.findViewById(R.id.llNo).performClick();
        assertTrue(exit.isFinishing());
        // No finishes the exit screen without RESULT_OK, so home's onActivityResult keeps home
        // open.
        assertNotEquals(Activity.RESULT_OK, shadowOf(exit).getResultCode());
        assertFalse(home.isFinishing());
    }

    @Test
    public void yesThenExitClosesTheApp() throws Exception {
        ExitActivity exit = openExitOnline();
        exit.findViewById(R.id.llYes).performClick();
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertTrue(thanks.isShowing());

        thanks.findViewById(R.id.exit_dialog).performClick();
        assertTrue(exit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(exit).getResultCode());
        // The result is delivered to home by hand. exit.getIntent() matches the intent home
        // started with EXIT_REQUEST_CODE, so onActivityResult sees that code and finishes home.
        shadowOf(home).receiveResult(exit.getIntent(), shadowOf(exit).getResultCode(), shadowOf(exit).getResultIntent());
        assertTrue(home.isFinishing());
    }

    @Test
    public void rateMoreAppsAndGridTapsOpenTheStore() throws Exception {
        ExitActivity exit = openExitOnline();
        exit.findViewById(R.id.llYes).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.send_feedback).performClick();
        // The thank-you dialog's send_feedback button opens the store page of this app's own
        // package.
        assertEquals("market://details?id=media.mixer.updatesoftware", shadowOf(exit).getNextStartedActivity().getDataString());

        exit.findViewById(R.id.txtMoreApps).performClick();
        // txtMoreApps opens Globals.accountLink, which the server's ac_link replaced.
        assertEquals("market://search?q=pub:Example+Developer", shadowOf(exit).getNextStartedActivity().getDataString());

        ViewGroup rows = (ViewGroup) ((ViewGroup) exit.findViewById(R.id.rvApplist)).getChildAt(0);
        ((ViewGroup) rows.getChildAt(0)).getChildAt(0).performClick();
        assertEquals("market://details?id=com.example.photoframes", shadowOf(exit).getNextStartedActivity().getDataString());
    }
}
