/*
 * Carries one mutable string value, null until setValue is called.
 */
package cn.pririrex.www.holders;

/**
 * 字符串
 */
public class StringHolder {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
