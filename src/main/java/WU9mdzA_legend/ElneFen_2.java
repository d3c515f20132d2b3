package WU9mdzA_legend;

import java.util.List;

import api.BaseResponse;
import json.JsonKey;

public class ElneFen_2 extends BaseResponse<ElneFen_2.RenvaVex_2> {

    public static class RenvaVex_2 {
        @JsonKey("")
        public List<NjVGPhg_legend_2> htyo3G6_legend;
        @JsonKey("")
        public int status;
        @JsonKey("")
        public String message;
    }

    public static class NjVGPhg_legend_2 {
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
