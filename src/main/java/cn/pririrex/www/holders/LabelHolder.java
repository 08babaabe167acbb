/*
 * Carries one mutable label string, null until setLabel is called.
 */
package cn.pririrex.www.holders;

/**
 * 标签
 */
public class LabelHolder  {
    private String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
