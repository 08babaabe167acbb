/*
 * Holds a link's address, title and summary. Address and title can be set and read back. The
 * summary can be set, but this class gives no way to read it.
 */
package cn.pririrex.www.holders;

/**
 * 帖子链接数据实体
 */
public class LinkInfoHolder {
    private String url;
    private String title;
    private String summary;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
