/*
 * Binds a list of Apk entries to app_list_item cards and, on a tap, records the tapped app in
 * static fields and opens DispActivity. Each bind uses only the entry's package name to fetch the
 * label, version and icon through a fresh GetAllAPKInfo; the sys flag is read only on click. After
 * starting DispActivity, the click asks the hosting activity for an AdMob interstitial, choosing
 * the activity type from the Glob flags.
 */
package media.mixer.updatesoftware.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import media.mixer.updatesoftware.R;
import media.mixer.updatesoftware.activity.AllActivity;
import media.mixer.updatesoftware.activity.DispActivity;
import media.mixer.updatesoftware.activity.InstActivity;
import media.mixer.updatesoftware.activity.SysActivity;
import media.mixer.updatesoftware.constant.Glob;
import media.mixer.updatesoftware.getApp.GetAllAPKInfo;
import media.mixer.updatesoftware.model.Apk;

public class AppAdapter extends RecyclerView.Adapter<AppAdapter.ViewHolder> {
    /**
     * These static fields hold the details of the most recently tapped row and are shared by every
     * adapter instance; the click handler writes all of them just before DispActivity starts.
     */
    public static String AppName;
    public static int pos;
    List<Apk> apkList;
    Context context;
    public static String AppPackage;
    public static String AppVersion;
    public static Drawable AppLogo;
    public static Boolean isSys;


    public AppAdapter(Context context, List<Apk> apkList) {
        this.context = context;
        this.apkList = apkList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.app_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // A new GetAllAPKInfo is built on every bind, so each time a row is bound the three
        // lookups by package name are repeated.
        GetAllAPKInfo getAllAPKInfo = new GetAllAPKInfo(context);
        final String ApplicationPackageName = apkList.get(position).getPkgName();
        final String ApplicationLabelName = getAllAPKInfo.GetAppName(ApplicationPackageName);
        final String ApplicationVersionName = getAllAPKInfo.GetAppVersion(ApplicationPackageName);
        final Drawable drawable = getAllAPKInfo.getAppIconByPackageName(ApplicationPackageName);
        holder.tvName.setText(ApplicationLabelName);
        // The second text line shows the version, so a version name of 2.1 appears as Version 2.1.
        holder.tvPackage.setText("Version " + ApplicationVersionName);

        holder.ivLogo.setImageDrawable(drawable);
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppName = ApplicationLabelName;
                AppPackage = ApplicationPackageName;
                AppLogo = drawable;
                AppVersion = ApplicationVersionName;
                // Stores the bound position, which is the row's index in apkList when it was
                // bound.
                pos = position;
                isSys = apkList.get(position).getSys();
                Intent i = new Intent(context, DispActivity.class);
                context.startActivity(i);
                // Glob.isAll is checked first, then Glob.isSys, with InstActivity as the fallback;
                // the cast requires the adapter's context to be that exact activity type,
                // otherwise a ClassCastException is thrown.
                if (Glob.isAll)
                ((AllActivity) context).showAdmobIntrestitial();
                else if(Glob.isSys)
                    ((SysActivity) context).showAdmobIntrestitial();
                else
                    ((InstActivity) context).showAdmobIntrestitial();
            }
        });


    }

    @Override
    public int getItemCount() {
        return apkList.size();
    }

    /**
     * Finds the card and its three child views once per inflated row, so binding only sets their
     * contents.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView ivLogo;
        public TextView tvName;
        public TextView tvPackage;

        public ViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_view1);
            ivLogo = itemView.findViewById(R.id.ivLogo);
            tvName = itemView.findViewById(R.id.tvName);
            tvPackage = itemView.findViewById(R.id.tvPackage);

        }
    }
}
