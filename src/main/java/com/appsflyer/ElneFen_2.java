/*
 * Holds an int constant of 1 and a string decoded once when the class loads.
 */
package com.appsflyer;

public class ElneFen_2 {

    public static final int RTUJrgo_legend = 1;
    public static final String XV8Pd8h_legend = NjVGPhg_legend.StringDecoder.decode(new byte[]{}, "");

}
