package model;

import api.BaseResponse;
import json.JsonKey;

public class EntryWrapper extends BaseResponse<EntryWrapper.Payload> {

    public static class Payload {
        @JsonKey("")
        public int status;
        @JsonKey("")
        public Catalog.Entry entry;
    }
}
