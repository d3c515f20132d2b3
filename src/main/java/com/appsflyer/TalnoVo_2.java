package com.appsflyer;

public class TalnoVo_2 {

    @lzyU8a5_legend.calbeRia_2("")
    public String Cp22n35_legend;

    @lzyU8a5_legend.calbeRia_2("")
    public String id;

    @lzyU8a5_legend.calbeRia_2("")
    public String type;

    @lzyU8a5_legend.calbeRia_2("")
    public String brileTia;

}
