package cn.pririrex.www.model;

public class VersionUpdateModel {
    /**
     * currentVersion must be an integer string, since hasNewVersion parses it with
     * Integer.valueOf.
     */
    public String currentVersion = "0";
    public String checkVersion = "0";
    public String packageUrl = "";
    public String updateMsg = "";
    public boolean update ;
}
