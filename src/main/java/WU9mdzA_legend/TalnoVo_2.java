package WU9mdzA_legend;

import api.BaseResponse;
import json.JsonKey;

public class TalnoVo_2 extends BaseResponse<TalnoVo_2.Payload> {

    public static class Payload {
        @JsonKey("")
        public int status;
        @JsonKey("")
        public GaltaDor_2.Entry entry;
    }
}
