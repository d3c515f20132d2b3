/*
 * Login reply model. BaseResponse.data is a flat Data record of display strings, layout numbers
 * and loose Object values. That record also nests a ServerSettings.Config, a NetOptResponse.State,
 * a Credentials record and a Meta record. The types only hold fields; nothing here reads or checks
 * them.
 */
package WU9mdzA_legend;

import java.util.Map;

import api.BaseResponse;
import json.JsonKey;

public class LoginResponse extends BaseResponse<LoginResponse.Data> {
    public static class Data {
        @JsonKey("")
        public String bk1FUtY_legend;
        @JsonKey("")
        public String tIEG1Wj_legend;
        @JsonKey("")
        public String Dxg0ORg_legend;
        /**
         * value, OAJ0y1x_legend and data are typed Object, so a caller must check the runtime type
         * before casting.
         */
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
        public Object OAJ0y1x_legend;
        @JsonKey("")
        public Map<String, Object> extras;
        @JsonKey("")
        public int startTime;
        @JsonKey("")
        public int endTime;
        /**
         * This field reuses ServerSettings.Config, an inner class of ServerSettings, so each
         * instance is tied to an enclosing ServerSettings.
         */
        @JsonKey("")

        public WU9mdzA_legend.ServerSettings.Config MpDzp7O_legend;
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
        public NetOptResponse.State section = null;
        @JsonKey("")
        public String name = null;
        @JsonKey("")
        public float ratio;
        @JsonKey("")

        public int rank;
        @JsonKey("")
        public Credentials aOtVdAI_legend;

        @JsonKey("")
        public Meta meta;
    }

    /**
     * Meta carries a quality and format string plus a pixel height and width, which are 0 until
     * set.
     */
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

    /**
     * Credentials holds names, a path and an extension together with the encrypted, cached and
     * required flags, all of which are false until set.
     */
    public static class Credentials {
        @JsonKey("")
        public String ygwDrra_legend;
        @JsonKey("")
        public String JEYwFlV_legend;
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
