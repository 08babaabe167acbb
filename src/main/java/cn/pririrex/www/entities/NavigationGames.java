/*
 * A plain holder for a navigation game entry: id, cycle, favicon, feature, name and type. Unlike
 * NavigationInfo.getFavicon, the favicon here is returned exactly as stored with no server prefix.
 * The id accessors keep the underscore as get_id and set_id.
 */
package cn.pririrex.www.entities;

public class NavigationGames {

    private String _id;
    private String cycle;
    private String favicon;
    private String feature;
    private String name;
    private String type;

    public String getCycle() {
        return this.cycle;
    }

    public String getFavicon() {
        return this.favicon;
    }

    public String getFeature() {
        return this.feature;
    }

    public String getName() {
        return this.name;
    }

    public String getType() {
        return this.type;
    }

    public String get_id() {
        return this._id;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
