package model;

import java.util.Map;

import api.BaseResponse;
import json.JsonKey;

public class Media extends BaseResponse<Media.Item> {
    public static class Item {
        @JsonKey("")
        public String key;
        @JsonKey("")
        public String tag;
        @JsonKey("")
        public String link;
        @JsonKey("")
        public Object value;
        @JsonKey("")
        public String label;
        @JsonKey("")
        public String icon;
        @JsonKey("")
        public String title;
        @JsonKey("")
        public String description;
        @JsonKey("")
        public String subtitle;
        @JsonKey("")
        public String summary;
        @JsonKey("")
        public String thumbnail;
        @JsonKey("")
        public Object extra;
        @JsonKey("")
        public Map<String, Object> extras;
        @JsonKey("")
        public int startTime;
        @JsonKey("")
        public int endTime;
        @JsonKey("")

        public Layout.Body layout;
        @JsonKey("")
        public int count;
        @JsonKey("")

        public int sort;
        @JsonKey("")
        public int index;

        @JsonKey("")
        public int position;

        @JsonKey("")
        public boolean visible;

        @JsonKey("")
        public Object data;

        @JsonKey("")
        public Catalog.Section section = null;
        @JsonKey("")
        public String name = null;
        @JsonKey("")
        public float ratio;
        @JsonKey("")

        public int rank;
        @JsonKey("")
        public Download download;

        @JsonKey("")
        public Meta meta;
    }

    public static class Meta {
        @JsonKey("")
        public String quality;
        @JsonKey("")
        public String format;
        @JsonKey("")
        public int height;
        @JsonKey("")
        public int width;
    }

    public static class Download {
        @JsonKey("")
        public String md5;
        @JsonKey("")
        public String url;
        @JsonKey("")
        public String name;
        @JsonKey("")
        public boolean encrypted;
        @JsonKey("")
        public String path;
        @JsonKey("")
        public boolean cached;
        @JsonKey("")
        public boolean required;
        @JsonKey("")
        public String extension;
    }
}
