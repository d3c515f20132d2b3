/*
 * Reply carrying a single int time value in its data.
 */
package WU9mdzA_legend;

import api.BaseResponse;
import json.JsonKey;

public class TimeResponse extends BaseResponse<TimeResponse.Data> {

    public static class Data {
        @JsonKey("")
        public int time;
    }

}
