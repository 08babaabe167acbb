/*
 * Holds one vid string, read through its getter and null until filled.
 */
package cn.pririrex.www.entities;

/**
 * 游客 id
 */
public class VidInfo {
    private String vid;

    public String getVid() {
        return vid;
    }
}
