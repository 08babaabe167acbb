/*
 * Holds one mutable flag, which starts false until setEnabled changes it.
 */
package cn.pririrex.www.holders;

/**
 * 是否可用
 */
public class EnabledHolder {
    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
