/*
 * Wraps one int position that cannot change after construction.
 */
package cn.pririrex.www.holders;

public class PositionHolder {
    public final int position;

    public PositionHolder(int position) {
        this.position = position;
    }
}
