/*
 * A BaseResponse typed with a Detail payload holding type and message strings plus integer code
 * and status.
 */
package model;

import api.BaseResponse;
import json.JsonKey;

public class Result extends BaseResponse<Result.Detail> {
    public static class Detail {
        @JsonKey("")
        public String type;
        @JsonKey("")
        public int code;
        @JsonKey("")
        public int status;
        @JsonKey("")
        public String message;
    }
}
