/*
 * Drives the app-details screen from the home screen the way a user would. Each test opens a list,
 * taps a card and builds the DispActivity it starts. The tests check the shown name, icon and
 * uninstall card, then launching, then the uninstall round trip from both lists. They also check
 * the store-version check, whose answers come from the StandInServer.
 */
package media.mixer.updatesoftware;

import static media.mixer.updatesoftware.TestApps.click;
import static media.mixer.updatesoftware.TestApps.idleUntil;
import static media.mixer.updatesoftware.TestApps.install;
import static media.mixer.updatesoftware.TestApps.next;
import static media.mixer.updatesoftware.TestApps.texts;
import static media.mixer.updatesoftware.TestApps.uninstall;
import static media.mixer.updatesoftware.TestApps.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import media.mixer.updatesoftware.activity.AllActivity;
import media.mixer.updatesoftware.activity.DispActivity;
import media.mixer.updatesoftware.activity.InstActivity;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    MainActivity home;

    @Before
    public void setUp() throws Exception {
        TestApps.pointAtStandIn();
        // Three user apps with launcher activities, plus Clock flagged as a system app.
        install("com.example.notes", "Notes", "2.0", false, true);
        install("com.example.camera", "Camera", "1.0", false, true);
        install("com.example.other", "Other", "3.0", false, true);
        install("com.android.clock", "Clock", "15", true, true);
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens a list from home and taps the card of the app with that label; returns the list. */
    private Activity tapCard(String list, String label) {
        click(home, list);
        // All Apps opens AllActivity; every other label used here opens InstActivity.
        Activity screen = next(home, list.equals("All Apps") ? AllActivity.class : InstActivity.class);
        for (View view : views(screen.getWindow().getDecorView())) {
            // card_view1 is a row's card. The first one whose texts include the label is tapped,
            // and the list screen is returned so callers can read what it starts next.
            if (view.getId() == R.id.card_view1 && texts(view).contains(label)) {
                view.performClick();
                return screen;
            }
        }
        throw new AssertionError("no card for " + label);
    }

    private DispActivity details(String list, String label) {
        return next(tapCard(list, label), DispActivity.class);
    }

    private static String checkedVersion(DispActivity details) throws InterruptedException {
        TextView tvUp = details.findViewById(R.id.tvUp);
        // tvUp shows Checking For Update until the lookup finishes, so waiting for any other text
        // waits for that answer and fails if it never changes.
        idleUntil(() -> !tvUp.getText().toString().equals("Checking For Update"));
        return tvUp.getText().toString();
    }

    @Test
    public void detailsShowTheTappedAppAndHideUninstallForSystemApps() {
        DispActivity notes = details("All Apps", "Notes");
        assertEquals("Notes", ((TextView) notes.findViewById(R.id.tvName)).getText().toString());
        // Every app that TestApps.install adds gets an opaque green ColorDrawable, so this shows
        // the icon came from the package manager.
        assertEquals(0xFF00FF00, ((ColorDrawable) ((ImageView) notes.findViewById(R.id.ivLogo)).getDrawable()).getColor());
        assertEquals(View.VISIBLE, notes.findViewById(R.id.card_view_uninstall).getVisibility());

        DispActivity clock = details("All Apps", "Clock");
        assertEquals("Clock", ((TextView) clock.findViewById(R.id.tvName)).getText().toString());
        // Clock carries FLAG_SYSTEM, and its details hide the uninstall card.
        assertEquals(View.GONE, clock.findViewById(R.id.card_view_uninstall).getVisibility());
    }

    @Test
    public void launchStartsTheAppOrSaysItCannot() {
        DispActivity notes = details("Installed Apps", "Notes");
        notes.findViewById(R.id.card_view_launch).performClick();
        Intent launch = shadowOf(notes).getNextStartedActivity();
        // TestApps.install registers a MAIN/LAUNCHER activity named after the package plus .Main,
        // which the launch card must target.
        assertEquals("com.example.notes.Main", launch.getComponent().getClassName());

        // uninstall clears that launcher filter, so a second tap finds no launch intent and toasts
        // instead.
        uninstall("com.example.notes");
        notes.findViewById(R.id.card_view_launch).performClick();
        assertEquals("Unable To Launch", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uninstallReopensTheListItCameFromWithoutTheApp() {
        // The same flow runs from both lists, because the details screen must reopen whichever
        // list it came from.
        for (String list : new String[] {"Installed Apps", "All Apps"}) {
            DispActivity notes = details(list, "Notes");
            notes.findViewById(R.id.card_view_uninstall).performClick();
            Intent request = shadowOf(notes).getNextStartedActivity();
            assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, request.getAction());
            assertEquals("package:com.example.notes", request.getDataString());

            // The package is removed before the result arrives, so the rebuilt list is read
            // without it.
            uninstall("com.example.notes");
            shadowOf(notes).receiveResult(request, Activity.RESULT_OK, null);
            Activity reopened = next(notes, list.equals("All Apps") ? AllActivity.class : InstActivity.class);
            assertTrue((reopened.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
            assertFalse(texts(reopened.getWindow().getDecorView()).contains("Notes"));
            assertTrue(texts(reopened.getWindow().getDecorView()).contains("Camera"));
            assertEquals("Uninstall Successful.", ShadowToast.getTextOfLatestToast());
            // Reinstalled so the next pass of the loop finds the Notes card again.
            install("com.example.notes", "Notes", "2.0", false, true);
        }
    }

    @Test
    public void refusedUninstallSaysSoAndCancelDoesNothing() {
        DispActivity notes = details("Installed Apps", "Notes");
        notes.findViewById(R.id.card_view_uninstall).performClick();
        Intent request = shadowOf(notes).getNextStartedActivity();
        shadowOf(notes).receiveResult(request, Activity.RESULT_CANCELED, null);
        // A cancelled request leaves the details screen as it is.
        assertNull(shadowOf(notes).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());

        notes.findViewById(R.id.card_view_uninstall).performClick();
        request = shadowOf(notes).getNextStartedActivity();
        // Another result code, here RESULT_FIRST_USER, counts as a refusal: the list reopens with
        // the app still in it, and a toast explains.
        shadowOf(notes).receiveResult(request, Activity.RESULT_FIRST_USER, null);
        assertTrue(texts(next(notes, InstActivity.class).getWindow().getDecorView()).contains("Notes"));
        assertEquals("System App can't Uninstall.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void versionCheckComparesTheStoreVersion() throws Exception {
        DispActivity notes = details("Installed Apps", "Notes");
        // The expected texts for Notes, Camera and Other follow from what the StandInServer
        // reports for each package. An up-to-date result also leaves tvUp unclickable.
        assertEquals("App is up to date", checkedVersion(notes));
        assertFalse(notes.findViewById(R.id.tvUp).isClickable());

        DispActivity camera = details("Installed Apps", "Camera");
        assertEquals("Update", checkedVersion(camera));
        // In the Update state, tvUp opens the store page of that package.
        camera.findViewById(R.id.tvUp).performClick();
        assertEquals("market://details?id=com.example.camera", shadowOf(camera).getNextStartedActivity().getDataString());

        assertEquals("Update", checkedVersion(details("Installed Apps", "Other")));

        // Left before the lookup ends: the host closes the screen's windows, and the late result
        // must not dismiss a dialog that is gone.
        List<Runnable> lookups = new ArrayList<>();
        // Queues the AsyncTask bodies instead of running them, so the version lookup is still
        // pending while the screen goes away.
        ShadowPausedAsyncTask.overrideExecutor(lookups::add);
        ActivityController<DispActivity> left = Robolectric.buildActivity(DispActivity.class,
                shadowOf(tapCard("Installed Apps", "Notes")).getNextStartedActivity()).setup();
        Dialog progress = ShadowDialog.getLatestDialog();
        left.destroy();
        WindowManagerGlobal.getInstance().closeAll(left.get().getActivityToken(), "DispActivity", "Activity");
        // Only now do the queued lookups run, and their result reaches a destroyed screen whose
        // dialog window is already closed.
        lookups.forEach(Runnable::run);
        assertEquals("App is up to date", checkedVersion(left.get()));
        assertFalse(progress.isShowing());
    }
}
