/*
 * Shows every installed app, as listed by GetAllAPKInfo, in a vertical RecyclerView through
 * AppAdapter, with a native ad placement and interstitials around it. onCreate starts a Facebook
 * interstitial load, and its callback onAdLoaded shows the ad as soon as it is ready; onCreate
 * also hands the container and the other placements to BaseActivity, and onDestroy releases the
 * interstitial. Back, by key or by the ivBack arrow, reports RESULT_OK to the screen that started
 * this one.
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

public class AllActivity extends BaseActivity implements InterstitialAdListener {
    ImageView ivBack;
    RecyclerView recycler_view_all;
    AppAdapter appAdapter;
    LinearLayout native_ad_container;
    private InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // The result has to be set before super finishes the activity, or the caller would not
        // receive RESULT_OK.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all);

        showFbFullAd();

        native_ad_container=findViewById(R.id.native_ad_container);
        showAdmobAdvanceMedium(native_ad_container);
        initAdmobInterstitial();
        loadAdmobInterstitial();

        ivBack = findViewById(R.id.ivBack);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The app list is read once, here in onCreate, so it matches the installed set only as of
        // the moment this instance was created.
        appAdapter = new AppAdapter(this, new GetAllAPKInfo(this).GetAllInstalledApkInfo());
        recycler_view_all = findViewById(R.id.recycler_view_all);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        recycler_view_all.setLayoutManager(layoutManager);
        recycler_view_all.setAdapter(appAdapter);
    }

    private void showFbFullAd() {
        // The placement id comes from the fb_inter string resource, and the listener is set before
        // loadAd so that onAdLoaded reaches this activity.
        interstitialAd = new InterstitialAd(this, getString(R.string.fb_inter));
        // Set the interstitialAd's listener
        interstitialAd.setAdListener(this);
        interstitialAd.loadAd();
    }

    @Override
    protected void onDestroy() {
        // Releases the interstitial that showFbFullAd created early in onCreate.
        interstitialAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The ad shows on load only while the user is still on this screen.
        if (interstitialAd != null && !isFinishing()) {
            if (interstitialAd.isAdLoaded()) {
                // Ad was loaded, show it!
                interstitialAd.show();
            }
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
