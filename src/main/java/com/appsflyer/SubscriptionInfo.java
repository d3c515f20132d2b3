/*
 * Holds a subscription id and its expiry time as a long.
 */
package com.appsflyer;

public class SubscriptionInfo {
    @annotations.SerializedName("")
    public String id;

    @annotations.SerializedName("")
    public long expireTime;
}
