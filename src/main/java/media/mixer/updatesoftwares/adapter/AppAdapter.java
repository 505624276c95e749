/*
 * Binds a list of Apk entries to cards that show each package's label, version and icon, all
 * looked up from the package name through GetAllAPKInfo each time a row is bound. Tapping a card
 * copies that app's details into static fields of AppAdapter and starts DispActivity, so these
 * statics act as shared state that a later screen can read. Every tap overwrites them. After
 * starting the activity, the click shows an interstitial through AllActivity, SysActivity or
 * InstActivity, chosen by the Glob flags, so the context given to the constructor must be an
 * instance of the activity those flags select.
 */
package media.mixer.updatesoftwares.adapter;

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

    Context context;
    List<Apk> apkList;
    /**
     * The selection fields are set only in the card click listener and keep the last tapped app's
     * values until the next tap.
     */
    public static String AppName,AppPackage,AppVersion;
    public static Drawable AppLogo;
    public static Boolean isSys;
    /**
     * Holds the adapter position of the last tapped row.
     */
    public static int pos;

    public AppAdapter(Context context, List<Apk> apkList){
        this.context=context;
        this.apkList=apkList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup,int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.app_list_item, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        // A new GetAllAPKInfo is created on every bind, so label, version and icon are fetched per
        // row rather than kept in Apk.
        GetAllAPKInfo info=new GetAllAPKInfo(context);

        final String ApplicationPackageName = apkList.get(position).getPkgName();
        final String ApplicationLabelName = info.GetAppName(ApplicationPackageName);
        final String ApplicationVersionName = info.GetAppVersion(ApplicationPackageName);
        final Drawable drawable= info.getAppIconByPackageName(ApplicationPackageName);

        viewHolder.tvName.setText(ApplicationLabelName);
        // tvPackage shows the version, not the package name; a version of 2.1 renders as "Version
        // 2.1".
        viewHolder.tvPackage.setText("Version "+ApplicationVersionName);
        viewHolder.ivLogo.setImageDrawable(drawable);

        viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppAdapter.AppName=ApplicationLabelName;
                AppAdapter.AppPackage=ApplicationPackageName;
                AppAdapter.AppLogo=drawable;
                AppAdapter.AppVersion=ApplicationVersionName;
                AppAdapter.pos=position;
                // isSys is read from apkList at click time using the position captured when the
                // row was bound.
                AppAdapter.isSys=apkList.get(position).getSys();
                Intent intent=new Intent(context,DispActivity.class);
                context.startActivity(intent);
                // The cast must match the hosting activity: Glob.isAll means AllActivity,
                // otherwise Glob.isSys means SysActivity, otherwise InstActivity; any other
                // context type throws ClassCastException.
                if(Glob.isAll){
                    ((AllActivity)context).showAdmobIntrestitial();
                }else if(Glob.isSys){
                    ((SysActivity)context).showAdmobIntrestitial();
                }else{
                    ((InstActivity)context).showAdmobIntrestitial();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return apkList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CardView cardView;
        public ImageView ivLogo;

        public TextView tvName,tvPackage;

        public ViewHolder(View itemView) {
            super(itemView);
            this.cardView = itemView.findViewById(R.id.card_view1);
            this.ivLogo = itemView.findViewById(R.id.ivLogo);
            this.tvName = itemView.findViewById(R.id.tvName);
            this.tvPackage = itemView.findViewById(R.id.tvPackage);
        }
    }
}
