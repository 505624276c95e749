/*
 * Shows one app chosen on a list screen, with its icon, its name and an update button, and lets
 * the user open, update or uninstall it. The selection arrives through static fields of AppAdapter
 * rather than the Intent, so those fields must already hold the chosen app when onCreate runs.
 * onCreate starts VersionChecker, which reads the version shown on the public store page in the
 * background. It then sets the label and clickability of tvUp by comparing that version with the
 * installed one. Uninstall goes through the system dialog, and onActivityResult sends the user
 * back to the list screen picked by Glob.isAll.
 */
package media.mixer.updatesoftware.activity;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;

import media.mixer.updatesoftware.R;
import media.mixer.updatesoftware.adapter.AppAdapter;
import media.mixer.updatesoftware.constant.Glob;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class DispActivity extends AppCompatActivity {

    ImageView ivLogo,ivBack;
    TextView tvName,tvUp;
    String current,Avail,PackageName;
    CardView card_view_launch,card_view_uninstall;
    /**
     * Request code that onActivityResult matches to recognise the answer from the uninstall
     * dialog.
     */
    int UNINSTALL_REQUEST_CODE=1;
    /**
     * Kept as a field so that onDestroy can reach its progress dialog.
     */
    VersionChecker versionChecker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disp);
        ivLogo = findViewById(R.id.ivLogo);
        tvName = findViewById(R.id.tvName);
        tvUp = findViewById(R.id.tvUp);
        card_view_launch = findViewById(R.id.card_view_launch);
        card_view_uninstall = findViewById(R.id.card_view_uninstall);
        ivBack = findViewById(R.id.ivBack);

        ivLogo.setImageDrawable(AppAdapter.AppLogo);
        tvName.setText(AppAdapter.AppName);
        current = AppAdapter.AppVersion;
        PackageName = AppAdapter.AppPackage;
        // When isSys is set the uninstall card is hidden, so only the open and update actions
        // remain.
        if (AppAdapter.isSys){
            card_view_uninstall.setVisibility(View.GONE);
        } else {
            card_view_uninstall.setVisibility(View.VISIBLE);
        }

        // Any exception thrown while starting the lookup is only printed, and tvUp then keeps its
        // text from the layout.
        try {
            versionChecker = new VersionChecker();
            versionChecker.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        tvUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The market: scheme opens the store app directly. If nothing on the device
                    // handles it, ActivityNotFoundException falls back to the https page for the
                    // same package id.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+PackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+PackageName)));
                }
            }
        });

        card_view_launch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try
                {
                    // getLaunchIntentForPackage returns null for a package with no launcher
                    // activity, and startActivity then throws; the catch turns that, or any other
                    // failure, into the toast.
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage(PackageName);
                    startActivity(launchIntent);
                }
                catch(Exception e)
                {
                    Toast.makeText(DispActivity.this, "Unable To Launch", Toast.LENGTH_SHORT).show();
                }
            }
        });

        card_view_uninstall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
                intent.setData(Uri.parse("package:"+PackageName));
                // EXTRA_RETURN_RESULT makes the uninstall screen report its outcome to
                // onActivityResult instead of just closing.
                intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
                startActivityForResult(intent,UNINSTALL_REQUEST_CODE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // There are three outcomes: RESULT_OK after a removal, RESULT_CANCELED when the user
        // declines, and RESULT_FIRST_USER, which the uninstaller returns when removal fails. Only
        // the cancel case stays on this screen.
        if (requestCode == UNINSTALL_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Log.e("TAG", "onActivityResult: user accepted the (un)install");
                // Glob.isAll picks which list screen to return to. CLEAR_TOP removes the
                // activities above an existing instance of that screen, including this one.
                // AllActivity builds its list in onCreate, so a fresh instance of it no longer
                // shows the removed app.
                if (Glob.isAll) {
                    Intent intnet = new Intent(this, AllActivity.class);
                    intnet.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intnet.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intnet);
                }else {
                    Intent intnet = new Intent(this, InstActivity.class);
                    intnet.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intnet.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intnet);
                }
                Toast.makeText(DispActivity.this, "Uninstall Successful.", Toast.LENGTH_SHORT).show();
            } else if (resultCode == RESULT_CANCELED) {
                Log.e("TAG", "onActivityResult: user canceled the (un)install");
            } else if (resultCode == RESULT_FIRST_USER) {
                // Takes the same return path as a success, but the message says that system apps
                // cannot be uninstalled.
                if (Glob.isAll) {
                    Intent intnet = new Intent(this, AllActivity.class);
                    intnet.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intnet.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intnet);
                }else {
                    Intent intnet = new Intent(this, InstActivity.class);
                    intnet.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intnet.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intnet);
                }
                Toast.makeText(DispActivity.this, "System App can't Uninstall.", Toast.LENGTH_SHORT).show();
                Log.e("TAG", "onActivityResult: failed to (un)install");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The lookup can outlast this screen: its dialog goes with the screen's window.
        if (versionChecker.pd != null) {
            versionChecker.pd.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Scrapes the public store page in the background and leaves the text found in Avail. The
     * progress dialog is shown in onPreExecute and dismissed in onPostExecute, or in onDestroy if
     * the screen goes first, all on the main thread.
     */
    public class VersionChecker extends AsyncTask<String, String, String> {
        /**
         * Created in onPreExecute and read by onDestroy, so it is null only if the task never
         * reached onPreExecute.
         */
        ProgressDialog pd;
        @Override
        protected void onPreExecute() {
            pd = ProgressDialog.show(DispActivity.this, "Please Wait", "Checking For Update");
        }
        @Override
        protected String doInBackground(String... params) {
            try {
                // The base address can be overridden with the store.details.url system property.
                // The package id and hl=en are appended so that the page comes back in English and
                // the label text searched below matches. The request gives up after 30000 ms, that
                // is 30 seconds, and then throws an IOException.
                Document doc = Jsoup
                        .connect(
                                System.getProperty("store.details.url", "https://play.google.com/store/apps/details?id=")
                                        + PackageName + "&hl=en")
                        .timeout(30000)
                        .userAgent(
                                "Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com").get();

                if (doc != null) {
                    // Finds every element whose own text contains Current Version and copies each
                    // sibling's text into Avail in turn, so the last sibling of the last match
                    // wins. For a label with one sibling reading 2.1.0, Avail ends as 2.1.0. With
                    // no match, Avail keeps its previous value, which is null on a first run.
                    Elements els = doc.getElementsContainingOwnText("Current Version");
                    for (Element el : els) {
                        if (el.siblingElements() != null) {
                            Elements siblings = el.siblingElements();
                            for (Element sibling : siblings) {
                                Avail = sibling.text();
                            }
                        }
                    }
                }
            } catch (IOException e) {
                // On a network or HTTP failure Avail stays null, and onPostExecute treats that as
                // an update being available.
                e.printStackTrace();
            }
            // The return value is unused; the outcome travels through the Avail field instead.
            return null;
        }
        @Override
        protected void onPostExecute(String result) {
            // This runs on the main thread, so it can touch the dialog and tvUp directly.
            pd.dismiss();
            // Only an exact string match with the installed version disables the button. For
            // example, 2.1.0 against 2.1.0 shows up to date, while 2.1 against 2.1.0, or no
            // version found at all, leaves Update clickable.
            if (Avail == null) {
                tvUp.setText("Update");
                tvUp.setClickable(true);
            } else if (Avail.equals(current)) {
                tvUp.setText("App is up to date");
                tvUp.setClickable(false);
            } else {
                tvUp.setText("Update");
                tvUp.setClickable(true);
            }
        }
    }
}
