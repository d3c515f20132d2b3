package com.appsflyer;

public class GaltaDor_2 {
    @annotations.SerializedName("")
    public String orderId;

    @annotations.SerializedName("")
    public String id;
}
