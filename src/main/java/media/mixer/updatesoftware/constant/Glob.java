/*
 * Two static flags choose which launcher apps the app listing returns.
 */
package media.mixer.updatesoftware.constant;

public class Glob {
    public static boolean isSys = false;
    public static boolean isAll = false;
}
