/*
 * Holds one public string constant, decoded once when the class loads.
 */
package com.appsflyer;

public class RenvaVex_2 {

    public static final String XV8Pd8h_legend = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");

}
