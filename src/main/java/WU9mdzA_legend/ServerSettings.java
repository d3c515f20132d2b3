/*
 * Settings models. The response's own data field is typed NetOptResponse.Data, while Settings,
 * Config and the nested types describe a configuration tree used by LoginResponse and
 * PMaxConfigResponse. Config maps string keys to lists of Tile or Cell, to Timing values, to loose
 * Object maps and to string-to-string maps.
 */
package WU9mdzA_legend;

import java.util.List;
import java.util.Map;

import api.BaseResponse;
import json.JsonKey;

public class ServerSettings extends BaseResponse<NetOptResponse.Data> {
    public static class Settings {
        @JsonKey("")
        public Config MpDzp7O_legend = null;
        @JsonKey("")
        public String ygwDrra_legend = null;
    }

    /**
     * Config, Scale, Timing, Tile and Cell are inner classes, so building one needs an enclosing
     * ServerSettings; Settings, Labels and Label are static.
     */
    public class Config {
        @JsonKey("")
        public Labels theme;
        @JsonKey("")
        public Map<String, List<Tile>> w1ZyIsZ_legend;
        @JsonKey("")
        public Map<String, List<Tile>> JyCc877_legend;
        @JsonKey("")
        public Map<String, List<Cell>> e7p841e_legend;
        @JsonKey("")
        public Map<String, List<Tile>> HFOqg8s_legend;
        @JsonKey("")
        public Scale sH7gEH1_legend;
        @JsonKey("")
        public String version;
        @JsonKey("")
        public Map<String, Timing> QFEXjfC_legend;
        @JsonKey("")
        public Map<String, Object> ziPpeCS_legend;
        /**
         * Every map in Config is null until set, whether or not it has an initializer, so callers
         * must check before reading.
         */
        @JsonKey("")
        public Map<String, Object> tuntnIl_legend = null;
        @JsonKey("")
        public Map<String, Object> Df41izx_legend = null;
        @JsonKey("")
        public Map<String, Object> yz6y7DR_legend = null;
        @JsonKey("")
        public Map<String, Map<String, String>> PbvMPgI_legend = null;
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
        public float W3pezFo_legend = 0.0f;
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
