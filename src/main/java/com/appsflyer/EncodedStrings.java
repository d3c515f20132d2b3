/*
 * Defines string constants, each computed once during class initialization by passing a byte array
 * and a string to NjVGPhg_legend.StringDecoder.decode.
 */
package com.appsflyer;

public class EncodedStrings {


    public static final String VALUE_1 = NjVGPhg_legend.StringDecoder.decode(
            new byte[] {},
            "");

    public static final String VALUE_2 = NjVGPhg_legend.StringDecoder.decode(
            new byte[] {},
            "");

    public static final String VALUE_3 = NjVGPhg_legend.StringDecoder.decode(
            new byte[] {},
            "");

    public static final String VALUE_4 = NjVGPhg_legend.StringDecoder.decode(
            new byte[] {},
            "");

    public static final String VALUE_5 = NjVGPhg_legend.StringDecoder.decode(
            new byte[] {},
            "");

    public static final String VALUE_6 = NjVGPhg_legend.StringDecoder.decode(
            new byte[] {},
            "");

    /**
     * The final modifier fixes only the array reference, not its elements; its three slots are
     * filled left to right during initialization.
     */
    public static final String[] VALUES = new String[] {
            NjVGPhg_legend.StringDecoder.decode(new byte[] {}, ""),
            NjVGPhg_legend.StringDecoder.decode(new byte[] {}, ""),
            NjVGPhg_legend.StringDecoder.decode(new byte[] {}, "")};
}
