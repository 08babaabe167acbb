/*
 * Carries one mutable content string, which stays null until setContent is called.
 */
package cn.pririrex.www.holders;

/**
 * 内容
 */
public class ContentHolder {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
