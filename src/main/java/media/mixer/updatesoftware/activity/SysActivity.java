/*
 * Shows a vertical RecyclerView of apps built by AppAdapter from the list that
 * GetAllAPKInfo.GetAllInstalledApkInfo returns, with the same ad flow as InstActivity. A Facebook
 * interstitial is loaded in onCreate with this activity as its listener and is shown from
 * onAdLoaded. An AdMob native ad and interstitial are set up through BaseActivity calls. Leaving
 * by the back key or ivBack returns RESULT_OK, and onDestroy releases the Facebook ad.
 */
package media.mixer.updatesoftware.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

public class SysActivity extends BaseActivity implements InterstitialAdListener {
    AppAdapter appAdapter;
    RecyclerView recycler_view_system;
    private InterstitialAd interstitialAd;
    ImageView ivBack;
    LinearLayout native_ad_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sys);
        // The Facebook ad is created here, so interstitialAd is non-null by the time onDestroy
        // destroys it.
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


        // The rows come from the list returned at creation time; it is not reloaded while the
        // screen stays open.
        appAdapter = new
                AppAdapter(this, new GetAllAPKInfo(this).GetAllInstalledApkInfo());

        recycler_view_system = findViewById(R.id.recycler_view_system);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_view_system.setLayoutManager(mLayoutManager);
        recycler_view_system.setAdapter(appAdapter);


    }

    @Override
    public void onBackPressed() {
        // Setting the result first makes both exits, the back key and the ivBack click that calls
        // this method, report RESULT_OK to the caller.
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

    /**
     * Shows the interstitial immediately once it has loaded, if it is ready and this screen is not
     * finishing.
     */
    @Override
    public void onAdLoaded(Ad ad) {
        if (interstitialAd != null && interstitialAd.isAdLoaded() && !isFinishing()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {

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
