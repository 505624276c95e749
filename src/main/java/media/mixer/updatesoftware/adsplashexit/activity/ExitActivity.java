/*
 * Runs the exit screen: a three-column grid of promoted apps, a bottom panel asking whether to
 * leave, and a thank-you dialog shown on confirm. When setNetworkdetail finds a connection, the
 * grid is filled from Globals.exitAppList and a fresh request; otherwise it is filled from JSON
 * cached under exit_json, and fresh results arrive through OnAppListReceived. A connectivity
 * receiver is registered in onResume and unregistered in onPause. Back reveals the panel, No
 * finishes at once, and Yes shows an AdMob interstitial and the dialog, whose exit button finishes
 * with RESULT_OK.
 */
package media.mixer.updatesoftware.adsplashexit.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import media.mixer.updatesoftware.R;
import media.mixer.updatesoftware.adsplashexit.adapter.AppListAdapterExit;
import media.mixer.updatesoftware.adsplashexit.global.Globals;
import media.mixer.updatesoftware.adsplashexit.model.AppList;
import media.mixer.updatesoftware.adsplashexit.parser.AppListJSONParser;
import media.mixer.updatesoftware.adsplashexit.reciever.NetworkChangeReceiver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExitActivity extends BaseActivity implements AppListJSONParser.AppListListener {
    ArrayList<AppList> appList;
    BroadcastReceiver mNetworkBroadcastReceiver;
    AppListJSONParser objAppListJSONParser;
    private AppListAdapterExit objAppListAdapter;
    private LinearLayout llBottom;
    RecyclerView rvApplist;
    private Dialog dialog;
 
    private LinearLayout llNo;
    private LinearLayout llYes;
    private TextView txtMoreApps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be dropped before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ad_activity_exit);

        // The AdMob interstitial is set up before any button is wired, since the Yes handler calls
        // showAdmobIntrestitial.
        initAdmobInterstitial();
        loadAdmobInterstitial();

        objAppListJSONParser = new AppListJSONParser();
        // bindConfirmExit must run before setRecyclerviewLayout because it is what assigns
        // rvApplist; swapping them would leave the layout step with a null view.
        bindConfirmExit();
        setRecyclerviewLayout();


    }

    private void setRecyclerviewLayout() {
        rvApplist.setHasFixedSize(true);
        // Three columns, scrolling vertically, not reversed.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvApplist.setLayoutManager(mLayoutManager);
    }

    private void bindConfirmExit() {
        appList = new ArrayList<AppList>();
        rvApplist = findViewById(R.id.rvApplist);
        llBottom = findViewById(R.id.llBottom);
        // The confirm panel starts hidden; it appears on back press or when the app list turns out
        // empty.
        llBottom.setVisibility(View.GONE);
        llNo = findViewById(R.id.llNo);
        llYes = findViewById(R.id.llYes);
        llYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAdmobIntrestitial();
                // dialog is built by thanksDialog at the end of this method, so it exists before
                // any click can reach here.
                dialog.show();


            }
        });
        ((TextView) findViewById(R.id.tvprivacyandpolicy)).setTypeface(Typeface.createFromAsset(getAssets(), "BreeSerif-Regular.ttf"));
        ((TextView) findViewById(R.id.txt_exit)).setTypeface(Typeface.createFromAsset(getAssets(), "BreeSerif-Regular.ttf"));
        ((TextView) findViewById(R.id.txtMoreApps)).setTypeface(Typeface.createFromAsset(getAssets(), "teen.ttf"));
        ((TextView) findViewById(R.id.txt1)).setTypeface(Typeface.createFromAsset(getAssets(), "teen.ttf"));
        ((TextView) findViewById(R.id.txt2)).setTypeface(Typeface.createFromAsset(getAssets(), "teen.ttf"));

        txtMoreApps = findViewById(R.id.txtMoreApps);
        txtMoreApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens Globals.accountLink, which showMoreApps may replace with the cached
                    // ac_link; any exception while starting it, not only a missing store, shows
                    // the same toast.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Globals.accountLink)));
                } catch (Exception e) {

                    Toast.makeText(ExitActivity.this, "You don't have Google Play installed", Toast.LENGTH_SHORT).show();


                }

            }
        });
        llNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        thanksDialog();

    }

    /**
     * Does not call super, so back never closes this screen: the first press slides the panel in,
     * and later presses do nothing while it stays visible.
     */
    public void onBackPressed() {
        if (llBottom.getVisibility() == View.GONE) {
            llBottom.setVisibility(View.VISIBLE);
            llBottom.setAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_bottom_slide));
        }
    }

    protected void onResume() {
        super.onResume();
        // A new receiver is created on every resume, and the same field is unregistered on pause,
        // keeping each registration paired with one unregistration.
        mNetworkBroadcastReceiver = new NetworkChangeReceiver(this);
        registerReceiver(mNetworkBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    protected void onPause() {
        super.onPause();
        unregisterReceiver(mNetworkBroadcastReceiver);
    }

    public void setNetworkdetail() {
        // Online, a previously received list is shown at once when it is non-empty, and a fresh
        // request is still sent, whose result replaces the grid in OnAppListReceived. Offline,
        // only the cached JSON is used.
        if (Globals.CheckNet(this)) {
            if (Globals.exitAppList.size() > 0) {
                setRecyclerView(Globals.exitAppList);
            }
            requestAppListExit();
        } else {
            showMoreApps();

        }
    }

    private void showMoreApps() {
        // The cached JSON must have status true and a data array; a missing key throws
        // JSONException, which is only printed, leaving the grid as it was.
        String string = Globals.getPrefString(this, "exit_json");
        if (!TextUtils.isEmpty(string)) {
            try {
                JSONObject jsonData = new JSONObject(string);
                if (jsonData.getBoolean("status")) {
                    // Each link is overwritten only when the cached value is non-empty, so an
                    // empty ac_link keeps the current Globals.accountLink.
                    if (!(jsonData.optString("ac_link") == null || TextUtils.isEmpty(jsonData.optString("ac_link")))) {
                        Globals.accountLink = jsonData.optString("ac_link");
                    }
                    if (!(jsonData.optString("privacy_link") == null || TextUtils.isEmpty(jsonData.optString("privacy_link")))) {
                        Globals.privacyPolicy = jsonData.optString("privacy_link");
                    }
                    JSONArray jsonArray = jsonData.getJSONArray("data");
                    // An empty data array leaves the grid untouched and, unlike an empty list
                    // passed to setRecyclerView, does not reveal the bottom panel.
                    if (jsonArray.length() != 0) {
                        ArrayList<AppList> list = objAppListJSONParser.SetAppListPropertiesFromJSONArray(jsonArray);
                        setRecyclerView(list);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void requestAppListExit() {
        objAppListJSONParser.SelectAllApps(this, Globals.exitstr, true);
    }

    private void setRecyclerView(ArrayList<AppList> list) {
        rvApplist.setVisibility(View.VISIBLE);
        // Every call replaces the old adapter with a new one; an empty list also slides the
        // confirm panel in, since there are no apps to show.
        objAppListAdapter = new AppListAdapterExit(this, list);
        rvApplist.setAdapter(objAppListAdapter);
        if (list == null || list.size() <= 0) {
            llBottom.setVisibility(View.VISIBLE);
            llBottom.setAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_bottom_slide));
        }
    }

    @Override
    public void OnAppListReceived(ArrayList<AppList> list, boolean isExitButton) {
        if (list != null && list.size() > 0) {
            Globals.exitAppList = list;
            setRecyclerView(list);
        } else {
            // An empty or null result stores a new empty list, so a later setNetworkdetail skips
            // the immediate display and setRecyclerView reveals the panel.
            Globals.exitAppList = new ArrayList<>();
            setRecyclerView(Globals.exitAppList);
        }
    }

    private void thanksDialog() {
        // Fullscreen translucent dialog, filling the window in both directions.
        dialog = new Dialog(ExitActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.ad_dailog_thank_you);
        dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog2, int keyCode, KeyEvent event) {
                // Consumes every key event except the release of the back key
                return keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP;
            }
        });

        final Typeface customFont_1 = Typeface.createFromAsset(getAssets(), "teen.ttf");
        LinearLayout nativeAdContainer = dialog.findViewById(R.id.native_ad_container);

        TextView txt = dialog.findViewById(R.id.exit_msg);
        TextView txt1 = dialog.findViewById(R.id.txt1);
        txt.setTypeface(Typeface.createFromAsset(getAssets(), "BreeSerif-Regular.ttf"));
        txt1.setTypeface(Typeface.createFromAsset(getAssets(), "BreeSerif-Regular.ttf"));
        // The app name is wrapped in heart symbols, so an app_name of Demo gives ♥ For using Demo
        // ♥.
        txt.setText("\u2665 For using " + getString(R.string.app_name) + " \u2665");
        TextView exitDialog = dialog.findViewById(R.id.exit_dialog);
        exitDialog.setTypeface(customFont_1);
        exitDialog.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                // Only this path sets RESULT_OK; the No button finishes without setting a result,
                // which leaves the default RESULT_CANCELED.
                setResult(RESULT_OK);
                finish();

            }
        });

        TextView sendFeedback = dialog.findViewById(R.id.send_feedback);

        sendFeedback.setTypeface(customFont_1);
        sendFeedback.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                gotoStoreRate();

            }
        });
        // The native ad is requested while the dialog is being built, before it is ever shown.
        showAdmobAdvanceMedium(nativeAdContainer);
    }

    public void gotoStoreRate() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {

            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();

        }
    }
}
