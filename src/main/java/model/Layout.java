package model;

import java.util.List;
import java.util.Map;

import api.BaseResponse;
import json.JsonKey;

public class Layout extends BaseResponse<Catalog.Holder> {
    public static class Envelope {
        @JsonKey("")
        public Body body = null;
        @JsonKey("")
        public String token = null;
    }

    public class Body {
        @JsonKey("")
        public Labels theme;
        @JsonKey("")
        public Map<String, List<Tile>> tiles;
        @JsonKey("")
        public Map<String, List<Tile>> pinnedTiles;
        @JsonKey("")
        public Map<String, List<Cell>> cells;
        @JsonKey("")
        public Map<String, List<Tile>> hiddenTiles;
        @JsonKey("")
        public Scale scale;
        @JsonKey("")
        public String version;
        @JsonKey("")
        public Map<String, Timing> timings;
        @JsonKey("")
        public Map<String, Object> extras;
        @JsonKey("")
        public Map<String, Object> overrides = null;
        @JsonKey("")
        public Map<String, Object> flags = null;
        @JsonKey("")
        public Map<String, Object> settings = null;
        @JsonKey("")
        public Map<String, Map<String, String>> strings = null;
    }

    public static class Labels {
        @JsonKey("")
        public List<Label> primary;
        @JsonKey("")
        public List<Label> secondary;
    }

    public static class Label {
        @JsonKey("")
        public String key;
        @JsonKey("")
        public String name;
    }

    public class Scale {
        @JsonKey("")
        public float factor = 0.0f;
    }

    public class Timing {
        @JsonKey("")
        public long delayMillis;
        @JsonKey("")
        public int frames;
    }

    public class Tile {
        @JsonKey("")
        public String text;
        @JsonKey("")
        public int width;
        @JsonKey("")
        public int y;
    }

    public class Cell {
        @JsonKey("")
        public String text;
        @JsonKey("")
        public int x;
        @JsonKey("")
        public int y;
    }
}
