package cn.pririrex.www.utils;

import android.graphics.Color;

/**
 * Replaces the alpha of a color while keeping its red, green and blue.
 *
 */
public class ColorAlphaUtils {
    /**
     * Returns the color with the given alpha and the original red, green and blue.
     * @param color the original color.
     * @param alpha the alpha that the color to take.
     * @return the color with the given alpha.
     * @throws IllegalArgumentException if the alpha is out of range 0 - 255.
     */
    public static int withAlpha(int color, int alpha){
        // Checked before the channels are read, so an out-of-range alpha fails here.
        if (alpha<0||alpha>255) {
            throw new IllegalArgumentException("The alpha should be 0 - 255.");
        }
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // For example, withAlpha(0xFF336699, 128) gives 0x80336699.
        return Color.argb(alpha,red,green,blue);
    }
}
