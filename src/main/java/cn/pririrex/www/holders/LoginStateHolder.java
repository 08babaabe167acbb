/*
 * Carries one mutable LoginState value, which stays null until setLoginState is called.
 */
package cn.pririrex.www.holders;

import cn.pririrex.www.entities.LoginState;

/**
 * 登录事件实例
 */
public class LoginStateHolder {
    private LoginState loginState;

    public LoginState getLoginState() {
        return loginState;
    }

    public void setLoginState(LoginState loginState) {
        this.loginState = loginState;
    }
}
