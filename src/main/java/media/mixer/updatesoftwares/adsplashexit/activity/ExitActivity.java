/*
 * Exit screen that shows a three-column grid of other apps, a hidden confirm panel and a thank-you
 * dialog. On create, it loads an interstitial, binds views, builds the dialog and sets up the
 * grid. While the activity is resumed, a NetworkChangeReceiver is registered. setNetworkdetail
 * fills the grid. When online, it shows any cached Globals.exitAppList at once and then requests a
 * fresh list, which returns through OnAppListReceived. When offline, it parses the JSON saved
 * under "exit_json". Back reveals the confirm panel. Yes shows the ad and the dialog, No finishes.
 * The dialog's exit button finishes with RESULT_OK.
 */
package media.mixer.updatesoftwares.adsplashexit.activity;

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
import media.mixer.updatesoftware.adsplashexit.activity.BaseActivity;
import media.mixer.updatesoftware.adsplashexit.adapter.AppListAdapterExit;
import media.mixer.updatesoftware.adsplashexit.global.Globals;
import media.mixer.updatesoftware.adsplashexit.model.AppList;
import media.mixer.updatesoftware.adsplashexit.parser.AppListJSONParser;
import media.mixer.updatesoftware.adsplashexit.reciever.NetworkChangeReceiver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExitActivity extends BaseActivity implements AppListJSONParser.AppListListener {

	/**
	 * Initialised empty in bindConfirmExit; setRecyclerView works on its own parameter rather than
	 * this field.
	 */
	ArrayList<AppList> appList;
	AppListJSONParser objAppListJSONParser;
	BroadcastReceiver mNetworkBroadcastReceiver;
	RecyclerView rvApplist;
	private AppListAdapterExit objAppListAdapter;
	private Dialog dialog;
	private LinearLayout llBottom,llNo,llYes;
	private TextView txtMoreApps;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.ad_activity_exit);


		// The interstitial is loaded up front so it may be ready by the time Yes is tapped.
		initAdmobInterstitial();
		loadAdmobInterstitial();

		objAppListJSONParser = new AppListJSONParser();
		// bindConfirmExit must run before setRecyclerviewLayout because it assigns rvApplist; the
		// other order would dereference null.
		bindConfirmExit();
		setRecyclerviewLayout();
	}

	private void setRecyclerviewLayout() {
		rvApplist.setHasFixedSize(true);
		// Three columns, scrolling vertically, not reversed.
		GridLayoutManager manager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
		rvApplist.setLayoutManager(manager);
	}

	private void bindConfirmExit() {

		appList = new ArrayList<>();
		rvApplist = findViewById(R.id.rvApplist);
		llBottom = findViewById(R.id.llBottom);
		// The confirm panel starts hidden and is revealed only by a back press or by an empty app
		// list.
		llBottom.setVisibility(View.GONE);
		llNo=findViewById(R.id.llNo);
		llYes=findViewById(R.id.llYes);


		llYes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showAdmobIntrestitial();

				// The dialog exists by now because thanksDialog runs at the end of
				// bindConfirmExit.
				dialog.show();
			}
		});

		TextView txtprivacyandpolicy = findViewById(R.id.tvprivacyandpolicy);
		Typeface CF = Typeface.createFromAsset(getAssets(), "BreeSerif-Regular.ttf");
		txtprivacyandpolicy.setTypeface(CF);

		TextView txtTopText = findViewById(R.id.txt_exit);
		CF = Typeface.createFromAsset(getAssets(), "BreeSerif-Regular.ttf");
		txtTopText.setTypeface(CF);

		TextView txtTop = findViewById(R.id.txtMoreApps);
		Typeface CFtxt = Typeface.createFromAsset(getAssets(), "teen.ttf");
		txtTop.setTypeface(CFtxt);
		txtTop = findViewById(R.id.txt1);
		txtTop.setTypeface(CFtxt);
		txtTop = findViewById(R.id.txt2);
		txtTop.setTypeface(CFtxt);

		txtMoreApps = findViewById(R.id.txtMoreApps);
		txtMoreApps.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				try
				{
					// accountLink may have been replaced by the ac_link from cached JSON in
					// showMoreApps. Any exception from parsing or starting the activity falls
					// through to the toast.
					Intent intent =  new Intent(Intent.ACTION_VIEW, Uri.parse(Globals.accountLink));
					startActivity(intent);
				}
				catch (Exception e)
				{

					Toast.makeText(ExitActivity.this, "You don't have Google Play installed", Toast.LENGTH_SHORT).show();
				}

			}
		});


		llNo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// No closes the screen directly, without the dialog or a result code.
				finish();
			}
		});
		thanksDialog();
	}

	@Override
	public void onBackPressed() {
		// Back never finishes this screen. It only reveals the panel when hidden, and does nothing
		// once the panel is visible.
		if (llBottom.getVisibility() == View.GONE) {
			llBottom.setVisibility(View.VISIBLE);
			llBottom.setAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_bottom_slide));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// A new receiver is registered on each resume and unregistered in onPause, so
		// registrations stay paired one to one.
		mNetworkBroadcastReceiver = new NetworkChangeReceiver(this);
		registerReceiver(mNetworkBroadcastReceiver, new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION));

	}

	@Override
	protected void onPause() {
		super.onPause();
		unregisterReceiver(mNetworkBroadcastReceiver);
	}

	public void setNetworkdetail() {
		// When online, a non-empty cached list is shown immediately and then refreshed by the
		// request. When offline, the grid falls back to the saved JSON.
		if (Globals.CheckNet(this)) {
			if (Globals.exitAppList.size() > 0) {
				setRecyclerView(Globals.exitAppList);
			}

			requestAppListExit();
		}

		else {
			showMoreApps();
		}
	}

	private void showMoreApps() {
		// The saved JSON is expected to have a boolean status, optional ac_link and privacy_link
		// strings, and a data array. If the string is empty nothing happens. A JSONException, such
		// as a missing status or data key, is printed and nothing is shown.
		String jsonString = Globals.getPrefString(this, "exit_json");
		if (!TextUtils.isEmpty(jsonString)) {
			JSONObject json = null;
			try {
				json = new JSONObject(jsonString);

				if (json.getBoolean("status")) {
					// optString returns an empty string for a missing key, so the isEmpty check
					// keeps the existing link in that case.
					if (json.optString("ac_link") != null && !TextUtils.isEmpty(json.optString("ac_link"))) {
						Globals.accountLink = json.optString("ac_link");
					}
					if (json.optString("privacy_link") != null && !TextUtils.isEmpty(json.optString("privacy_link"))) {
						Globals.privacyPolicy = json.optString("privacy_link");
					}

					JSONArray jarray = json.getJSONArray("data");
					// An empty data array leaves the grid unchanged.
					if (jarray.length() != 0) {
						setRecyclerView(objAppListJSONParser.SetAppListPropertiesFromJSONArray(jarray));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private void requestAppListExit() {

		// This activity, which implements AppListListener, is passed in, and OnAppListReceived
		// handles the result.
		objAppListJSONParser.SelectAllApps(this, Globals.exitstr, true);
	}

	private void setRecyclerView(ArrayList<AppList> appList) {
		rvApplist.setVisibility(View.VISIBLE);
		// A new adapter replaces the previous one on every call.
		objAppListAdapter = new AppListAdapterExit(this, appList);
		rvApplist.setAdapter(objAppListAdapter);

		// A null or empty list reveals the confirm panel with its slide animation, so the exit
		// choice still appears without a back press.
		if (appList == null || appList.size() <= 0) {
			llBottom.setVisibility(View.VISIBLE);
			llBottom.setAnimation(AnimationUtils.loadAnimation(this,
					R.anim.anim_bottom_slide));
		}

	}

    @Override
    public void OnAppListReceived(ArrayList<AppList> arrlist, boolean isMoreApps) {
        // A null or empty result stores a fresh empty list. This makes setNetworkdetail skip the
        // cached display next time, while setRecyclerView reveals the confirm panel.
        if (arrlist != null && arrlist.size() > 0) {
            Globals.exitAppList = arrlist;
            setRecyclerView(Globals.exitAppList);
        } else {
            Globals.exitAppList = new ArrayList<AppList>();
            setRecyclerView(Globals.exitAppList);
        }
    }

    private void thanksDialog() {

		// The translucent fullscreen theme plus MATCH_PARENT layout makes the dialog cover the
		// whole screen.
		dialog = new Dialog(ExitActivity.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		dialog.setContentView(R.layout.ad_dailog_thank_you);
		dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		dialog.setOnKeyListener(new Dialog.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
				// Every key is consumed except the release of the back key
				if (keyCode == KeyEvent.KEYCODE_BACK
						&& event.getAction() == KeyEvent.ACTION_UP) {
					// Returning false passes the back release to the Dialog's default handling, so
					// back can still dismiss it.
					return false;
				}
				return true;
			}
		});

		Typeface CF = Typeface.createFromAsset(getAssets(), "teen.ttf");

		LinearLayout nativeAdContainer = dialog.findViewById(R.id.native_ad_container);

		TextView txtRate = dialog.findViewById(R.id.exit_msg);
		TextView txtRate1 = dialog.findViewById(R.id.txt1);
		Typeface CFRate = Typeface.createFromAsset(getAssets(), "BreeSerif-Regular.ttf");
		txtRate.setTypeface(CFRate);
		txtRate1.setTypeface(CFRate);
		// The app name comes from the string resource, so the message follows whatever
		// R.string.app_name holds.
		txtRate.setText("\u2665" + " For using " + getString(R.string.app_name) + " \u2665");

		TextView exitDialog = dialog.findViewById(R.id.exit_dialog);
		exitDialog.setTypeface(CF);
		exitDialog.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// RESULT_OK is reported to any activity that started this one for a result, then
				// the screen closes.
				setResult(RESULT_OK);
				finish();
			}
		});

		TextView sendFeedback = dialog.findViewById(R.id.send_feedback);
		sendFeedback.setTypeface(CF);
		sendFeedback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gotoStoreRate();
			}
		});
		// The native ad is requested into its container when the dialog is built, before it is
		// ever shown.
		showAdmobAdvanceMedium(nativeAdContainer);
	}

	public void gotoStoreRate() {
		// The market URI targets this app's own package. If no installed app handles it,
		// ActivityNotFoundException is caught and a toast is shown.
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			startActivity(goToMarket);
		}catch (ActivityNotFoundException e) {
			Toast.makeText(ExitActivity.this, "You don't have Google Play installed",Toast.LENGTH_LONG).show();
		}
	}
}
