/*
 * Reply models whose State objects merge field by field. merge copies only the values the other
 * State actually set, and sentinels tell set from unset: Integer.MIN_VALUE for order, 0 for
 * weight, a negative number for cPflWsa_legend and null for entries. Entry checks its expiry
 * against TimeSource and compares by id alone. Data, State and Entry are inner classes, so each
 * instance belongs to an enclosing NetOptResponse.
 */
package WU9mdzA_legend;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import api.BaseResponse;
import json.JsonKey;
import strings.StringDecoder;
import time.TimeSource;

public class NetOptResponse extends BaseResponse<NetOptResponse.Data> {
    public class Data {
        @JsonKey("")
        public State heiK3PL_legend;
    }

    public class State {
        @JsonKey("")
        public int order = Integer.MIN_VALUE;
        @JsonKey("")
        public boolean O3aHmzK_legend;
        @JsonKey("")
        public String title;
        @JsonKey("")
        public List<Entry> entries;
        @JsonKey("")
        public float weight = 0.0f;
        @JsonKey("")
        public float cPflWsa_legend = -1.0f;

        /**
         * title is never merged, and a 0 weight in other cannot overwrite a non-zero weight here.
         */
        public void merge(State other, JSONObject obj) {
            if (other.entries != null) {
                entries = other.entries;
            }
            if (other.order != Integer.MIN_VALUE) {
                order = other.order;
            }
            if (other.weight != 0.0f) {
                weight = other.weight;
            }

            // a flag given in the JSON object takes precedence over the other section's flag
            if (obj != null) {
                try {
                    boolean flag = obj.getBoolean(StringDecoder.decode(new byte[0], ""));
                    if (flag != O3aHmzK_legend) {
                        O3aHmzK_legend = flag;
                    }
                } catch (JSONException e) {
                    // A missing or non-boolean key throws JSONException; it is printed and the
                    // flag keeps its value.
                    e.printStackTrace();
                }
            } else if (O3aHmzK_legend != other.O3aHmzK_legend && !O3aHmzK_legend) {
                // Reached only when this flag is false and the other's is true, so without a JSON
                // object the flag can go from false to true but never back.
                O3aHmzK_legend = other.O3aHmzK_legend;
            }

            if (other.cPflWsa_legend >= 0) {
                cPflWsa_legend = other.cPflWsa_legend;
            }
        }
    }

    public class Entry {
        @JsonKey("")
        public String id;
        @JsonKey("")
        public int ttl;
        @JsonKey("")
        public int count;
        @JsonKey("")
        public String alias;
        @JsonKey("")
        public String name;

        public boolean isValid() {
            // zero means no expiry; otherwise the value is an expiry time in seconds
            if (ttl == 0) {
                return true;
            }
            // Widened to long before multiplying: ttl 2,000,000,000 gives 2,000,000,000,000 ms,
            // which would overflow int. The entry stays valid while the current time is below
            // that, and a negative ttl is never valid.
            long ttlMs = (long) ttl * 1000;
            return ttlMs > TimeSource.getInstance().currentTimeMillis();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Entry entry = (Entry) o;
            // Two entries are equal when their ids match, with two null ids counting as equal;
            // hashCode follows the same id and gives 0 for null.
            return TextUtils.equals(entry.id, id);
        }

        @Override
        public int hashCode() {
            return id != null ? id.hashCode() : 0;
        }
    }
}
