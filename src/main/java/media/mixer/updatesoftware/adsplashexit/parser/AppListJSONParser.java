/*
 * Each SelectAllApps call runs one fetch on an AsyncTask. The body is parsed as JSON, and the
 * optional account and privacy links overwrite the shared Globals values. The data array becomes
 * AppList entries, and the raw body is saved under exit_json. The result reaches the caller on the
 * main thread.
 */
package media.mixer.updatesoftware.adsplashexit.parser;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.jsoup.Jsoup;

import java.io.IOException;
import java.util.ArrayList;

import media.mixer.updatesoftware.adsplashexit.global.Globals;
import media.mixer.updatesoftware.adsplashexit.model.AppList;

/**
 * Fetches the more-apps list in the background and hands it to the requesting screen, which must
 * implement AppListListener. A failed fetch hands an empty list.
 */
public class AppListJSONParser {

    public interface AppListListener {
        void OnAppListReceived(ArrayList<AppList> list, boolean isExitButton);
    }

    /**
     * isExit comes back unchanged, so the listener can tell which request the list answers.
     */
    public void SelectAllApps(final Context context, final String address, final boolean isExit) {
        new AsyncTask<String, String, ArrayList<AppList>>() {
            @Override
            protected ArrayList<AppList> doInBackground(String... params) {
                try {
                    // ignoreContentType lets Jsoup return a body that isn't HTML. An empty or
                    // malformed address makes connect throw IllegalArgumentException, which is
                    // caught below.
                    String json = Jsoup.connect(address).ignoreContentType(true).execute().body();
                    JSONObject jsonData = new JSONObject(json);
                    // A false status skips everything, leaves the saved list and the links as they
                    // were, and falls through to the empty list.
                    if (jsonData.getBoolean("status")) {
                        String link = jsonData.optString("ac_link");
                        // optString gives an empty string for a missing key, so an absent or empty
                        // link keeps the previous value.
                        if (!TextUtils.isEmpty(link)) {
                            Globals.accountLink = link;
                        }
                        link = jsonData.optString("privacy_link");
                        if (!TextUtils.isEmpty(link)) {
                            Globals.privacyPolicy = link;
                        }
                        ArrayList<AppList> list = SetAppListPropertiesFromJSONArray(jsonData.getJSONArray("data"));
                        // Saved only once it parses, for showMoreApps to read back offline.
                        Globals.setPrefString(context, "exit_json", json);
                        return list;
                    }
                } catch (IOException | JSONException | IllegalArgumentException e) {
                    e.printStackTrace();
                }
                return new ArrayList<>();
            }

            // Casting the context throws ClassCastException if the requesting screen doesn't
            // implement AppListListener.
            @Override
            protected void onPostExecute(ArrayList<AppList> list) {
                ((AppListListener) context).OnAppListReceived(list, isExit);
            }
        }.execute();
    }

    /**
     * Any entry lacking one of the three keys throws and aborts the whole list. For example, in a
     * two-entry array whose second item has no package_name, no list comes back, and SelectAllApps
     * saves nothing.
     */
    public ArrayList<AppList> SetAppListPropertiesFromJSONArray(JSONArray jsonArray) throws JSONException {
        ArrayList<AppList> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject app = jsonArray.getJSONObject(i);
            list.add(new AppList(app.getString("app_name"), app.getString("app_icon"), app.getString("package_name")));
        }
        return list;
    }
}
