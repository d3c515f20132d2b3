/*
 * Response whose BaseResponse payload is a list of Items, each holding an optional Tag label and a
 * DetailResponse.Section as its detail.
 */
package responses;

import java.util.List;

import annotations.SerializedName;
import base.BaseResponse;
import strings.StringDecoder;

public class ItemListResponse extends BaseResponse<List<ItemListResponse.Item>> {

	/**
	 * Two public key constants, each computed once at class load by StringDecoder.decode.
	 */
	public static final String KEY_FIRST = StringDecoder.decode(new byte[]{}, ""), KEY_SECOND = StringDecoder.decode(new byte[]{}, "");

	public class Tag {
		@SerializedName("")
		public String label;

	}

	public class Item {

		@SerializedName("")
		public int id;

		@SerializedName("")
		public int status;

		@SerializedName("")
		public float score;

		@SerializedName("")
		public String subtitle;

		@SerializedName("")
		public Tag tag;

		@SerializedName("")
		public DetailResponse.Section detail;
	}

}
