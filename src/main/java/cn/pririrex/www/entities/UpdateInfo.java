/*
 * Holds an update-check result: whether an update applies, an integer check value, the update
 * text, the current version number, a download prefix and an _id. Nothing here compares versions
 * or builds a download address; the fields are only stored and returned.
 */
package cn.pririrex.www.entities;

public class UpdateInfo {
    private boolean update;
    private int check;
    private String updateInfo;
    /**
     * Kept as an int, so any comparison with an installed version is numeric; when unset it reads
     * 0.
     */
    private int currentVersion;
    private String _id;
    /**
     * Stored as received; any joining with a file name is done by callers.
     */
    private String downloadPrefix;

    public int getCheck() {
        return check;
    }

    public int getCurrentVersion() {
        return currentVersion;
    }

    public String getDownloadPrefix() {
        return downloadPrefix;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public String get_id() {
        return _id;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public void setCurrentVersion(int currentVersion) {
        this.currentVersion = currentVersion;
    }

    public void setDownloadPrefix(String downloadPrefix) {
        this.downloadPrefix = downloadPrefix;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
