/*
 * Holds a welcome image address and its size pair, which start as an empty string and a
 * two-element array of zeros.
 */
package cn.pririrex.www.entities;

public class WelcomeInfo {
    private String image = "";
    /**
     * The array is stored and returned by reference, so callers can change it in place; setSizes
     * does not enforce a length of two.
     */
    private int[] sizes = new int[2];

    public String getImage() {
        return image;
    }

    public int[] getSizes() {
        return sizes;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setSizes(int[] sizes) {
        this.sizes = sizes;
    }
}
