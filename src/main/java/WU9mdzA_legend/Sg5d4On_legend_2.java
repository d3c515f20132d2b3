package WU9mdzA_legend;

import api.BaseResponse;
import json.JsonKey;

public class Sg5d4On_legend_2 extends BaseResponse<Sg5d4On_legend_2.Data> {

    public static class Data {
        @JsonKey("")
        public int time;
    }

}
