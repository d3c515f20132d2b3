package model;

import api.BaseResponse;
import json.JsonKey;

public class Clock extends BaseResponse<Clock.Tick> {

    public static class Tick {
        @JsonKey("")
        public int time;
    }

}
