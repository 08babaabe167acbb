/*
 * Holds a string-to-boolean map by reference; getFlags returns the very map last set, or null
 * before setFlags is called.
 */
package cn.pririrex.www.holders;

import java.util.HashMap;

/**
 * 页面标记存储
 */
public class FlagsHolder {
    private HashMap<String, Boolean> flags;

    public HashMap<String, Boolean> getFlags() {
        return flags;
    }

    public void setFlags(HashMap<String, Boolean> flags) {
        this.flags = flags;
    }
}
