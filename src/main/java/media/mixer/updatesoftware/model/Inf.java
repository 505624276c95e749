/*
 * Holds a name and a detail string, read back through two getters.
 */
package media.mixer.updatesoftware.model;

public class Inf {

    String Name;
    String Detail;

    public Inf(String name, String detail) {
        this.Name = name;
        this.Detail = detail;
    }

    public String getName() {
        return Name;
    }

    public String getDetail() {
        return Detail;
    }
}
