/*
 * Holds one subscription entry: an id, a name, a favicon path, a position and a selection flag.
 * getFavicon adds APIParams.IMAGE_SERVER in front of the stored path, so callers get the full
 * address while the field itself stays as it was set.
 */
package cn.pririrex.www.entities;

/**
 * 订阅
 */
public class SubscribeInfo {
    private String _id;
    private String name;
    private String favicon;
    private int position;
    /**
     * Defaults to false until setSelected is called.
     */
    private boolean isSelected;

    /**
     * Joined on every call; a null favicon yields the prefix followed by the text "null".
     */
    public String getFavicon() {
        return APIParams.IMAGE_SERVER + favicon;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public String get_id() {
        return _id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
