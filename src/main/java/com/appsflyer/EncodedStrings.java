package com.appsflyer;

public class EncodedStrings {


    public static final String VALUE_1 = NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(
            new byte[] {},
            "");

    public static final String VALUE_2 = NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(
            new byte[] {},
            "");

    public static final String VALUE_3 = NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(
            new byte[] {},
            "");

    public static final String VALUE_4 = NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(
            new byte[] {},
            "");

    public static final String VALUE_5 = NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(
            new byte[] {},
            "");

    public static final String VALUE_6 = NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(
            new byte[] {},
            "");

    public static final String[] VALUES = new String[] {
            NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[] {}, ""),
            NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[] {}, ""),
            NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(new byte[] {}, "")};
}
