/*
 * Models the data part of a login reply as the typed payload of BaseResponse, with fields matched
 * to JSON names through SerializedName. Endpoint, Header and Preferences are inner classes of
 * LoginResponse, so each instance is tied to an enclosing LoginResponse. Preferences can overlay
 * its own fields with values from a separate JSON object.
 */
package lbvR56a_legend;

import java.util.Map;

import org.json.JSONObject;

import annotations.SerializedName;
import base.BaseResponse;
import json.JsonHelper;
import strings.StringDecoder;

public class LoginResponse extends BaseResponse<LoginResponse.Data> {

	public static class Data {

		@SerializedName("")
		public Endpoint endpoint;

		@SerializedName("")
		public Preferences XXAoeOk_legend;

		@SerializedName("")
		public Header a3gn04a_legend;

		@SerializedName("")
		public Map<String, Object> OAJ0y1x_legend;

		@SerializedName("")
		public long BAK85uv_legend;

		@SerializedName("")
		public String e2q026w_legend;

		@SerializedName("")
		public WU9mdzA_legend.ServerSettings.Config YirF8NN_legend = null;
	}

	public class Endpoint {

		@SerializedName("")
		public String host;

		@SerializedName("")
		public String url;

		@SerializedName("")
		public int retries = 2;

		@SerializedName("")
		public int mode = 1;
	}

	public class Header {

		@SerializedName("")
		public String M2wN2mq_legend;
	}

	public class Preferences {

		@SerializedName("")
		public String title;

		@SerializedName("")
		public String summary;

		@SerializedName("")
		public boolean enabled = false;

		/**
		 * When extras is non-null, enabled, title and summary are each read from extras through
		 * JsonHelper, with the field's current value passed as the fallback. Any exception is
		 * printed, and fields assigned before the failure keep their new values.
		 */
		public void merge (final Preferences preferences, final JSONObject extras) {
			if (extras != null) {
				try {
					enabled  = JsonHelper.getBoolean(extras, StringDecoder.decode(new byte[]{}, ""), enabled);
					title = JsonHelper.getString(extras, StringDecoder.decode(new byte[]{}, ""), title);
					summary = JsonHelper.getString(extras, StringDecoder.decode(new byte[]{}, ""), summary);
				} catch (final Exception ex) {
					ex.printStackTrace();
				}
			}
		}
	}
}
