package com.adjust.sdk;

/** Stand-in for an Adjust event (see Adjust). */
public class AdjustEvent {
    final String token;
    Double revenue;
    String currency;
    String orderId;

    /**
     * The token is stored unchecked, while Adjust validates it.
     */
    public AdjustEvent(String token) {
        this.token = token;
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
