/*
 * Subclasses call initAdmobInterstitial, then loadAdmobInterstitial, and later
 * showAdmobIntrestitial, which shows nothing until an ad has loaded.
 */
package media.mixer.updatesoftware.adsplashexit.activity;

import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import media.mixer.updatesoftware.R;

/**
 * Holds the AdMob interstitial and the medium ad that the list and exit screens show.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Null until initAdmobInterstitial runs, and loadAdmobInterstitial needs that call to have
     * come first.
     */
    private InterstitialAd mInterstitialAd;

    public void initAdmobInterstitial() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_inter));
    }

    public void loadAdmobInterstitial() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void showAdmobIntrestitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Each call adds a new medium-rectangle AdView to the container and starts its load, so
     * calling twice stacks two ads.
     */
    public void showAdmobAdvanceMedium(LinearLayout container) {
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(getString(R.string.admob_medium));
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
