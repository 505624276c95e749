package media.mixer.updatesoftware.adsplashexit.global;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

import media.mixer.updatesoftware.adsplashexit.model.AppList;

/**
 * State shared by the exit screen: the links and app list that the more-apps server sends, and
 * that server's address, taken from the "exit.apps.url" system property.
 */
public class Globals {
    /**
     * Default store search prefix; a non-empty ac_link from the server replaces it.
     */
    public static String accountLink = "market://search?q=pub:";
    public static String privacyPolicy = "";
    /**
     * Read once, when the class loads. Unset gives "", which Jsoup rejects, so the fetch hands an
     * empty list.
     */
    public static String exitstr = System.getProperty("exit.apps.url", "");
    public static ArrayList<AppList> exitAppList = new ArrayList<>();

    private static final String PREFS = "adsplashexit";

    public static boolean CheckNet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives false instead of throwing.
        return info != null && info.isConnected();
    }

    public static String getPrefString(Context context, String key) {
        // A key that was never saved reads as "".
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setPrefString(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
