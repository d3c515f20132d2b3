/*
 * Plain holder for four string fields, each mapped to a serialized name by annotation.
 */
package com.appsflyer;

public class SkuInfo {

    @annotations.SerializedName("")
    public String Cp22n35_legend;

    @annotations.SerializedName("")
    public String id;

    @annotations.SerializedName("")
    public String type;

    @annotations.SerializedName("")
    public String brileTia;

}
