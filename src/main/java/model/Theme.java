package model;

import java.util.List;

import api.BaseResponse;
import json.JsonKey;

public class Theme extends BaseResponse<Theme.Reply> {
    public static class Reply {
        @JsonKey("")
        public int status;
        @JsonKey("")
        public List<Block> blocks;

    }

    public static class Block {
        @JsonKey("")
        public Layout.Timing timing;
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
