package cn.pririrex.www.model;

/**
 * Two text parts, referenced by NewsBriefModel.forecasttext.
 */
public class Forecasttext {
    public String Item2;
    public String Item1;
}
