package com.appsflyer;

/** Holds a single string constant decoded at class initialization. */
public class ExtraEncodedString {

    public static final String ENCODED_VALUE = NjVGPhg_legend.NjVGPhg_legend_2.RenvaVex(
            new byte[] {},
            "");
}
