/*
 * Reply listing experiment items with a status; each Item has an id, a ServerSettings.Timing and a
 * list of links, each with an icon URL, a name and an href.
 */
package WU9mdzA_legend;

import java.util.List;

import api.BaseResponse;
import json.JsonKey;

public class PMaxConfigResponse extends BaseResponse<PMaxConfigResponse.Data> {
    public static class Data {
        @JsonKey("")
        public int status;
        @JsonKey("")
        public List<Item> I1nWPsT_legend;

    }

    public static class Item {
        /**
         * Timing is an inner class of ServerSettings, so each instance is bound to an enclosing
         * ServerSettings.
         */
        @JsonKey("")
        public WU9mdzA_legend.ServerSettings.Timing ATIfc4B_legend;
        @JsonKey("")
        public int id;
        @JsonKey("")
        public List<Link> links;
    }

    public static class Link {
        @JsonKey("")
        public String iconUrl;
        @JsonKey("")
        public String name;
        @JsonKey("")
        public String href;
    }
}
