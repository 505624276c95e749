package media.mixer.updatesoftware.adsplashexit.model;

/**
 * One app of the more-apps grid: its name, the address of its icon and its package.
 */
public class AppList {
    String appName;
    String appIcon;
    String packageName;

    /**
     * The parser fills all three fields from app_name, app_icon and package_name; the grid fetches
     * appIcon as a URL.
     */
    public AppList(String appName, String appIcon, String packageName) {
        this.appName = appName;
        this.appIcon = appIcon;
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public String getPackageName() {
        return packageName;
    }
}
