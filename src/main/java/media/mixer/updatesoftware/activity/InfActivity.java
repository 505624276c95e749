/*
 * Lists fixed device and build details as name and value rows in a RecyclerView through
 * InfAdapter, beside a native ad placement and an interstitial. fill_data collects the values from
 * android.os.Build once in onCreate, before the adapter is created, so the rows do not change
 * while the screen is open. The interstitial works as in AllActivity: it starts loading in
 * onCreate, shows itself from onAdLoaded and is released in onDestroy. Back, by key or by ivBack,
 * reports RESULT_OK to the caller.
 */
package media.mixer.updatesoftware.activity;

import android.os.Build;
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

import java.util.ArrayList;

import media.mixer.updatesoftware.R;
import media.mixer.updatesoftware.adapter.InfAdapter;
import media.mixer.updatesoftware.adsplashexit.activity.BaseActivity;
import media.mixer.updatesoftware.model.Inf;

public class InfActivity extends BaseActivity implements InterstitialAdListener {
    ImageView ivBack;
    RecyclerView my_recycler_view;
    ArrayList<Inf> inf;
    InfAdapter infoAdapter;
    LinearLayout native_ad_container;
    private InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // Set before super finishes the activity, so the caller receives RESULT_OK whether back
        // comes from the key or from ivBack.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inf);

        showFbFullAd();
        native_ad_container=findViewById(R.id.native_ad_container);
        showAdmobAdvanceMedium(native_ad_container);
        inf = fill_data();
        my_recycler_view = findViewById(R.id.my_recycler_view);
        ivBack = findViewById(R.id.ivBack);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        infoAdapter = new InfAdapter(this, inf);
        my_recycler_view.setLayoutManager(layoutManager);
        my_recycler_view.setAdapter(infoAdapter);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    /**
     * Builds the rows in display order, one per value. Each label is a plain string and each value
     * is passed on as read, so a field the device leaves unset shows whatever Build holds for it.
     * BASE is a fixed 1 rather than a Build field.
     */
    private ArrayList<Inf> fill_data() {
        ArrayList<Inf> Rlist = new ArrayList<>();
        Rlist.add(new Inf("SERIAL",Build.SERIAL));
        Rlist.add(new Inf("MODEL",Build.MODEL));
        Rlist.add(new Inf("ID",Build.ID));
        Rlist.add(new Inf("MANUFACTURER",Build.MANUFACTURER));
        Rlist.add(new Inf("BRAND",Build.BRAND));
        Rlist.add(new Inf("TYPE",Build.TYPE));
        Rlist.add(new Inf("USER",Build.USER));
        Rlist.add(new Inf("BASE","1"));
        Rlist.add(new Inf("INCREMENTAL",Build.VERSION.INCREMENTAL));
        Rlist.add(new Inf("SDK",Build.VERSION.SDK));
        Rlist.add(new Inf("BOARD",Build.BOARD));
        Rlist.add(new Inf("HOST",Build.HOST));
        Rlist.add(new Inf("RELEASE",Build.VERSION.RELEASE));
        Rlist.add(new Inf("DISPLAY",Build.DISPLAY));
        Rlist.add(new Inf("HARDWARE",Build.HARDWARE));
        Rlist.add(new Inf("PRODUCT",Build.PRODUCT));
        Rlist.add(new Inf("TAGS",Build.TAGS));
        // Build.TIME is a long in milliseconds since the epoch; string concatenation turns it into
        // its decimal digits, such as 1500000000000.
        Rlist.add(new Inf("TIME",Build.TIME+""));
        return Rlist;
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
        // Frees the interstitial that showFbFullAd created early in onCreate.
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
        // The ad is shown when it finishes loading, unless this screen is already finishing.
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
