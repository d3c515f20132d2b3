/*
 * Plain holder for an order id and an id, mapped by serialization annotations.
 */
package com.appsflyer;

public class OrderInfo {
    @annotations.SerializedName("")
    public String orderId;

    @annotations.SerializedName("")
    public String id;
}
