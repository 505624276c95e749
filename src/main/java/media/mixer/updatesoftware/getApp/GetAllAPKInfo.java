/*
 * Lists apps that have a launcher entry by asking the PackageManager for MAIN/LAUNCHER activities,
 * then filters them with the shared Glob flags: isAll keeps every entry and marks which are system
 * apps, otherwise isSys keeps only system apps, and with both flags false only non-system apps are
 * kept. Further helpers look up an app's icon, label and version name from a package name. When
 * the package is not found, they fall back to the default launcher icon or an empty string.
 */
package media.mixer.updatesoftware.getApp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import media.mixer.updatesoftware.R;
import media.mixer.updatesoftware.constant.Glob;
import media.mixer.updatesoftware.model.Apk;

public class GetAllAPKInfo {

    Context context;
    public GetAllAPKInfo(Context context) {
        this.context = context;
    }

    public List<Apk> GetAllInstalledApkInfo() {

        List<Apk> packs = new ArrayList<>();

        // One ResolveInfo comes back per matching activity, so a package with two launcher
        // activities yields two Apk entries with the same name.
        Intent i = new Intent(Intent.ACTION_MAIN, null);
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        PackageManager manager = context.getPackageManager();
        List<ResolveInfo> availableActivities = manager.queryIntentActivities(i, 0);

        // isAll is tested first, so it wins even when isSys is also true.
        if (Glob.isAll) {


            for (ResolveInfo ri : availableActivities) {
                ActivityInfo activity = ri.activityInfo;
                if (isSystemPackage(ri)) {
                    packs.add(new Apk(activity.applicationInfo.packageName, true));
                } else {
                    packs.add(new Apk(activity.applicationInfo.packageName, false));
                }
            }
        } else if (Glob.isSys) {

            for (ResolveInfo ri : availableActivities) {
                ActivityInfo activity = ri.activityInfo;
                if (isSystemPackage(ri)) {
                    packs.add(new Apk(activity.applicationInfo.packageName, true));
                }
            }
        } else {

            for (ResolveInfo ri : availableActivities) {
                ActivityInfo activity = ri.activityInfo;
                if (!(isSystemPackage(ri))) {
                    packs.add(new Apk(activity.applicationInfo.packageName, false));
                }
            }
        }

        return packs;
    }

    /**
     * Checks only the FLAG_SYSTEM bit of the owning application's flags; any other set bits do not
     * affect the result.
     */
    public boolean isSystemPackage(ResolveInfo ri) {
        return (ri.activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    /**
     * An unknown package is logged and gets this app's own launcher icon instead, so the caller
     * receives a drawable rather than an exception.
     */
    public Drawable getAppIconByPackageName(String packageName) {
        Drawable drawable;
        try {
            drawable = context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            drawable = ContextCompat.getDrawable(context, R.mipmap.ic_launcher);
        }
        return drawable;
    }

    /**
     * Returns an empty string when the package is not installed, so callers cannot tell a missing
     * app from an empty label.
     */
    public String GetAppName(String package_){
        String appName = "";

        final PackageManager pm = context.getPackageManager();
        ApplicationInfo ai;
        try {
            ai = pm.getApplicationInfo(package_, 0);
            if (ai != null) {
                appName = (String) pm.getApplicationLabel(ai);
            }
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return appName;

    }

    /**
     * Looks up the ApplicationInfo first, then reads versionName from PackageInfo; either lookup
     * failing leaves the empty string.
     */
    public String GetAppVersion(String package_){

        String appVers = "";

        PackageInfo pi;
        PackageManager pm = context.getPackageManager();
        ApplicationInfo ai;
        try {
            ai = pm.getApplicationInfo(package_, 0);
            if (ai != null) {
                pi = pm.getPackageInfo(package_, 0);
                appVers = pi.versionName;
            }
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return appVers;
    }
}
