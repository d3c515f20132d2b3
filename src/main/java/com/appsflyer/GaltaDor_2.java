package com.appsflyer;

public class GaltaDor_2 {
    @lzyU8a5_legend.calbeRia_2("")
    public String orderId;

    @lzyU8a5_legend.calbeRia_2("")
    public String id;
}
