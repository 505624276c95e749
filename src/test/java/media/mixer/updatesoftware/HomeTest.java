/*
 * Checks the home screen's four choices and the screens they open, with one user app and one
 * system app installed. It covers which list shows which app, the phone-info rows, and
 * GetAllAPKInfo's answers for a package that isn't installed.
 */
package media.mixer.updatesoftware;

import static media.mixer.updatesoftware.TestApps.click;
import static media.mixer.updatesoftware.TestApps.install;
import static media.mixer.updatesoftware.TestApps.next;
import static media.mixer.updatesoftware.TestApps.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import media.mixer.updatesoftware.activity.AllActivity;
import media.mixer.updatesoftware.activity.InfActivity;
import media.mixer.updatesoftware.activity.InstActivity;
import media.mixer.updatesoftware.activity.SysActivity;
import media.mixer.updatesoftware.getApp.GetAllAPKInfo;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    MainActivity home;

    @Before
    public void setUp() throws Exception {
        TestApps.pointAtStandIn();
        install("com.example.notes", "Notes", "2.0", false, true);
        install("com.android.clock", "Clock", "15", true, true);
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Fails unless the list's RecyclerView is visible, then returns its texts in layout order.
     */
    private List<String> rows(Activity list, int recyclerId) {
        View recycler = list.findViewById(recyclerId);
        assertEquals(View.VISIBLE, recycler.getVisibility());
        return texts(recycler);
    }

    @Test
    public void homeOffersFourChoices() {
        List<String> texts = texts(home.getWindow().getDecorView());
        assertTrue(texts.containsAll(List.of("All Apps", "Installed Apps", "System Apps", "Phone Info")));
    }

    @Test
    public void allAppsListsUserAndSystemApps() {
        click(home, "All Apps");
        List<String> rows = rows(next(home, AllActivity.class), R.id.recycler_view_all);
        // Each row shows the label, then the version name prefixed with Version.
        assertTrue(rows.toString(), rows.containsAll(List.of("Notes", "Version 2.0", "Clock", "Version 15")));
    }

    @Test
    public void installedAppsLeaveOutSystemApps() {
        click(home, "Installed Apps");
        List<String> rows = rows(next(home, InstActivity.class), R.id.recycler_view_installed);
        assertTrue(rows.contains("Notes"));
        assertFalse(rows.contains("Clock"));
    }

    @Test
    public void systemAppsListOnlySystemApps() {
        click(home, "System Apps");
        List<String> rows = rows(next(home, SysActivity.class), R.id.recycler_view_system);
        // Exactly Clock's two texts: Notes, a user app, is left out.
        assertEquals(List.of("Clock", "Version 15"), rows);
    }

    @Test
    public void phoneInfoListsEighteenBuildProperties() {
        click(home, "Phone Info");
        List<String> rows = rows(next(home, InfActivity.class), R.id.my_recycler_view);
        // Rows alternate a property name and its value prefixed with a colon and a space, so 36
        // texts are 18 properties. Index 14 holds the eighth name, BASE, and index 34 the last
        // one, TIME.
        assertEquals(36, rows.size());
        assertEquals("SERIAL", rows.get(0));
        assertTrue(rows.get(1).startsWith(": "));
        assertEquals("BASE", rows.get(14));
        assertEquals(": 1", rows.get(15));
        assertEquals("TIME", rows.get(34));
    }

    @Test
    public void unknownPackageGivesEmptyNameAndVersionAndOwnIcon() {
        GetAllAPKInfo info = new GetAllAPKInfo(home);
        // A missing package yields empty strings rather than an exception, and the icon falls back
        // to this app's own launcher mipmap.
        assertEquals("", info.GetAppName("com.example.missing"));
        assertEquals("", info.GetAppVersion("com.example.missing"));
        assertEquals(R.mipmap.ic_launcher, shadowOf(info.getAppIconByPackageName("com.example.missing")).getCreatedFromResId());
    }
}
