/*
 * One boolean flag with a getter; it stays false unless something fills it.
 */
package cn.pririrex.www.entities;

/**
 * 手机号是否已注册
 */
public class CheckMobileExistInfo {
    private boolean exists;

    public boolean getExists() {
        return exists;
    }
}
