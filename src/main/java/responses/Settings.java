package responses;

import java.util.Map;

import org.json.JSONObject;

import annotations.SerializedName;
import base.BaseResponse;
import json.JsonHelper;
import models.Common;
import strings.StringDecoder;

public class Settings extends BaseResponse<Settings.Data> {

	public static class Data {

		@SerializedName("")
		public Endpoint endpoint;

		@SerializedName("")
		public Preferences preferences;

		@SerializedName("")
		public Header header;

		@SerializedName("")
		public Map<String, Object> extras;

		@SerializedName("")
		public long timestamp;

		@SerializedName("")
		public String token;

		@SerializedName("")
		public Common.Session session = null;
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
		public String value;
	}

	public class Preferences {

		@SerializedName("")
		public String title;

		@SerializedName("")
		public String summary;

		@SerializedName("")
		public boolean enabled = false;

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
