package com.appsflyer;

public class TalnoVel_2 {
    @annotations.SerializedName("")
    public String id;

    @annotations.SerializedName("")
    public long expireTime;
}
