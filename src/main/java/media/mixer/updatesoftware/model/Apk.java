/*
 * Pairs a package name with whether that app carries the system flag.
 */
package media.mixer.updatesoftware.model;

public class Apk {
    String pkgName;
    Boolean isSys;

    public Apk(String pkgName, Boolean isSys) {
        this.pkgName = pkgName;
        this.isSys = isSys;
    }

    public String getPkgName() {
        return pkgName;
    }

    public Boolean getSys() {
        return isSys;
    }
}
