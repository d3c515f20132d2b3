/*
 * A BaseResponse specialized to a payload holding one message string.
 */
package model;

import api.BaseResponse;
import json.JsonKey;

public class Failure extends BaseResponse<Failure.Info> {

    public static class Info {
        @JsonKey("")
        public String message;
    }
}
