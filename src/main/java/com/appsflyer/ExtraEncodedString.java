package com.appsflyer;

/** Holds a single string constant decoded at class initialization. */
public class ExtraEncodedString {

    public static final String ENCODED_VALUE = NjVGPhg_legend.StringDecoder.decode(
            new byte[] {},
            "");
}
