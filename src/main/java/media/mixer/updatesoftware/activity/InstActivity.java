/*
 * Lists the apps returned by GetAllAPKInfo.GetAllInstalledApkInfo in a vertical RecyclerView bound
 * by AppAdapter, and surrounds that list with ads. onCreate starts loading a Facebook interstitial
 * whose listener is this activity, so onAdLoaded shows it as soon as it arrives. It also fills
 * native_ad_container and prepares the AdMob interstitial through BaseActivity calls. The back
 * icon and the system back key both end the screen with RESULT_OK, and onDestroy releases the
 * Facebook ad.
 */
package media.mixer.updatesoftware.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import media.mixer.updatesoftware.R;
import media.mixer.updatesoftware.adapter.AppAdapter;
import media.mixer.updatesoftware.adsplashexit.activity.BaseActivity;
import media.mixer.updatesoftware.getApp.GetAllAPKInfo;

public class InstActivity extends BaseActivity implements InterstitialAdListener {

    AppAdapter appAdapter;
    RecyclerView recycler_view_installed;
    private InterstitialAd interstitialAd;
    ImageView ivBack;
    LinearLayout native_ad_container;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inst);
        // Creating the Facebook ad in onCreate means interstitialAd is already set when onDestroy
        // calls destroy on it without a null check.
        showFbFullAd();
        native_ad_container = findViewById(R.id.native_ad_container);
        showAdmobAdvanceMedium(native_ad_container);
        initAdmobInterstitial();
        loadAdmobInterstitial();

        ivBack = findViewById(R.id.ivBack);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });


        // The list is fetched once, at creation, and handed to the adapter, which keeps it and
        // looks up each app's name, version and icon by package name while binding rows.
        appAdapter = new
                AppAdapter(this, new GetAllAPKInfo(this).GetAllInstalledApkInfo());

        recycler_view_installed = findViewById(R.id.recycler_view_installed);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_view_installed.setLayoutManager(mLayoutManager);
        recycler_view_installed.setAdapter(appAdapter);


    }

    @Override
    public void onBackPressed() {
        // The result is set before the superclass handles back, so the caller sees RESULT_OK
        // whether the screen is left by the back key or by ivBack, whose click routes here.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    private void showFbFullAd() {
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_inter));
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();
    }

    @Override
    protected void onDestroy() {
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Load failures are only logged with the SDK error code and message; no retry is made, so
        // the screen simply runs without the Facebook interstitial.
        Log.i("hik int", "onError:n "+adError.getErrorCode()+" "+adError.getErrorMessage());
    }

    /**
     * Shows the ad only if this listener's own ad is loaded, so a late callback never shows an ad
     * that isn't ready, and only while this screen is not finishing.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        if (interstitialAd != null && interstitialAd.isAdLoaded() && !isFinishing()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
