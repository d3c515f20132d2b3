package com.appsflyer;

public class TalnoVel_2 {
    @lzyU8a5_legend.calbeRia_2("")
    public String id;

    @lzyU8a5_legend.calbeRia_2("")
    public long expireTime;
}
