/*
 * Parses a string of "#" plus eight hex digits as a color; any other string falls back to one
 * fixed color.
 */
package cn.pririrex.www.utils;

import android.graphics.Color;

import java.util.regex.Pattern;

public class ColorParser {
    public static int parseArgbColor(String colorValue){
        String pattern = "#[a-f0-9A-F]{8}";
        return android.graphics.Color.parseColor(Pattern.matches(pattern,colorValue)?colorValue:"#00ffffff");
    }
}
