package model;

import java.util.List;

import api.BaseResponse;
import json.JsonKey;

public class Config extends BaseResponse<Config.Response> {

    public static class Response {
        @JsonKey("")
        public List<Offer> offers;
        @JsonKey("")
        public int status;
        @JsonKey("")
        public String message;
    }

    public static class Offer {
        @JsonKey("")
        public int id;
        @JsonKey("")
        public String productId;
        @JsonKey("")
        public int quantity;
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
