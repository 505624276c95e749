/*
 * Installs apps into Robolectric's ShadowPackageManager so the app's package queries see them, and
 * starts one StandInServer for the whole run. Its helpers move between screens through the intents
 * each one starts, click by visible text, and read a screen's texts. idleUntil waits on the main
 * looper for results posted by background tasks.
 */
package media.mixer.updatesoftware;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/** Shared steps of the tests: fake installed apps, the stand-in server, and reading screens. */
final class TestApps {
    /**
     * Null until the first pointAtStandIn, then shared by all tests, so the server starts only
     * once.
     */
    static StandInServer server;

    private TestApps() {
    }

    /** Starts the stand-in server once and points the app at it, before any screen opens. */
    static void pointAtStandIn() throws IOException {
        if (server == null) {
            server = new StandInServer(new File("stubs/standin"), 0);
            // Globals.exitstr reads exit.apps.url from the system properties when Globals is first
            // loaded, so these must be set before then.
            System.getProperties().putAll(server.propertiesFor());
        }
    }

    static void install(String pkg, String label, String version, boolean system, boolean launcher) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ShadowPackageManager shadow = shadowOf(pm);
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        // FLAG_SYSTEM decides whether the app belongs to the system list or the installed list.
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadow.installPackage(info);
        shadow.setApplicationIcon(pkg, new ColorDrawable(0xFF00FF00));
        if (launcher) {
            // The launch activity is named package plus .Main; uninstall and DetailsTest both rely
            // on that name.
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            shadow.addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadow.addIntentFilterForActivity(main, filter);
        }
    }

    /** Removes an app as the host's uninstaller would. */
    static void uninstall(String pkg) {
        ShadowPackageManager shadow = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The launcher filter is cleared as well as the package, so a later launch lookup for it
        // finds nothing.
        shadow.clearIntentFilterForActivity(new ComponentName(pkg, pkg + ".Main"));
        shadow.removePackage(pkg);
    }

    /** Opens the screen that the given one started last, as the host would. */
    static <T extends Activity> T next(Activity from, Class<? extends T> type) {
        // getNextStartedActivity consumes the intent, so each call sees the next unread start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        // setup runs create, start, resume and visible, so the returned screen has built its
        // views.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void click(Activity activity, String text) {
        for (View view : views(activity.getWindow().getDecorView())) {
            // contentEquals compares any CharSequence, styled text included, by its characters.
            // The first match in layout order gets the click.
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /** Every view below root, root first, in layout order. */
    static List<View> views(View root) {
        List<View> all = new ArrayList<>();
        all.add(root);
        if (root instanceof ViewGroup) {
            // Depth-first: each child's whole subtree is added before its next sibling.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all.addAll(views(((ViewGroup) root).getChildAt(i)));
            }
        }
        return all;
    }

    /** The texts below root, in layout order. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (View view : views(root)) {
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each pass, so one that already holds returns at once.
        // Otherwise the looper is idled and the thread sleeps 20 ms, giving background tasks time
        // to post their results.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
