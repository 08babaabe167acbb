package cn.pririrex.www.model;

public class AdditionModel {
    /**
     * Both default to empty strings, never null unless set so.
     */
    public String Key = "";
    public String Value = "";
}
