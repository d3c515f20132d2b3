/*
 * Server reply whose payload holds a status code and a single NetOptResponse.Entry, read through
 * BaseResponse.data.
 */
package WU9mdzA_legend;

import api.BaseResponse;
import json.JsonKey;

public class EntryResponse extends BaseResponse<EntryResponse.Payload> {

    public static class Payload {
        @JsonKey("")
        public int status;
        @JsonKey("")
        public NetOptResponse.Entry entry;
    }
}
