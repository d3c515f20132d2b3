/*
 * Reply for a single order, whose data is an Offer carrying every field of
 * OrderListResponse.Order.
 */
package WU9mdzA_legend;

import api.BaseResponse;

public class OrderResponse extends BaseResponse<OrderResponse.Offer> {

    public static class Offer extends OrderListResponse.Order {
    }

}
