package media.mixer.updatesoftware;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: starts the stand-in server, points the app at it, opens the
 * launcher activity in Robolectric and prints what the home screen shows, one view a line.
 * Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        TestApps.pointAtStandIn();
        System.out.println("Stand-in server: " + TestApps.server.base());
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (View view : TestApps.views(home.findViewById(android.R.id.content))) {
            // Views without an id print an empty id, because getResourceEntryName throws for
            // NO_ID.
            String id = view.getId() == View.NO_ID ? "" : home.getResources().getResourceEntryName(view.getId());
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println(view.getClass().getSimpleName() + " " + id + text);
        }
    }
}
