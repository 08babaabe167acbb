/*
 * Wraps one count fixed at construction, since the class has no setter.
 */
package cn.pririrex.www.holders;

/**
 * 数量
 */
public class CountHolder {
    private int count;

    public CountHolder(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
