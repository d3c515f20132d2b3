/*
 * Order list reply: Data holds a list of Order records with a status and a message. Order, with
 * its product, quantity, price, currency, discount and display fields, is reused by
 * OrderResponse.Offer.
 */
package WU9mdzA_legend;

import java.util.List;

import api.BaseResponse;
import json.JsonKey;

public class OrderListResponse extends BaseResponse<OrderListResponse.Data> {

    public static class Data {
        @JsonKey("")
        public List<Order> htyo3G6_legend;
        @JsonKey("")
        public int status;
        @JsonKey("")
        public String message;
    }

    public static class Order {
        @JsonKey("")
        public int id;
        @JsonKey("")
        public String productId;
        @JsonKey("")
        public int quantity;
        /**
         * price and discount are float, so amounts are approximate; every unset number is 0.
         */
        @JsonKey("")
        public float price;
        @JsonKey("")
        public String currency;
        @JsonKey("")
        public String type;
        @JsonKey("")
        public float discount;
        @JsonKey("")
        public String imageUrl;
        @JsonKey("")
        public String displayName;
        @JsonKey("")
        public String description;
    }
}
