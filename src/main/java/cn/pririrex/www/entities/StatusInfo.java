package cn.pririrex.www.entities;

/**
 * 接口的处理结果, 成功时 status 为 "ok"
 */
public class StatusInfo {
    private String status;

    public String getStatus() {
        return status;
    }
}
