/*
 * Request body with one content string, exposed by both a setter and a getter and shared by
 * subclasses.
 */
package cn.pririrex.www.entities;

/**
 * 发表方案的请求; 子类加上各彩种的 solution
 */
public class SolutionBaseRequest {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
