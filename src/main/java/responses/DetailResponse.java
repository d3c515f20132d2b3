/*
 * Maps a detail response onto nested classes bound field by field through SerializedName. The
 * BaseResponse payload is a Body listing sections, photos and videos; each Section carries an info
 * block, badges and links, and each Media points to one Image by url.
 */
package responses;

import java.util.List;

import annotations.SerializedName;
import base.BaseResponse;
import models.Common;
import models.Links;

public class DetailResponse extends BaseResponse<DetailResponse.Body> {

	public class Body {

		@SerializedName("")
		public List<Section> sections;

		@SerializedName("")
		public List<Media> photos;

		@SerializedName("")
		public List<Media> videos;
	}

	/**
	 * Section is also reused as the detail field of ItemListResponse.Item.
	 */
	public class Section {

		@SerializedName("")
		public int type;

		@SerializedName("")
		public int id;

		@SerializedName("")
		public float score;

		@SerializedName("")
		public String title;

		@SerializedName("")
		public Common.Info info;

		@SerializedName("")
		public List<Badge> badges;

		@SerializedName("")
		public List<Links.Link> link;
	}

	public class Badge {

		@SerializedName("")
		public String type;

		@SerializedName("")
		public float score;
	}

	public class Stat {

		@SerializedName("")
		public int count;

		@SerializedName("")
		public long updatedAt;
	}

	/**
	 * Photos and videos share this Media shape: an id plus one Image.
	 */
	public class Media {

		@SerializedName("")
		public long id;

		@SerializedName("")
		public Image image;
	}

	public class Image {

		@SerializedName("")
		public String url;
	}

	public class Author {
		
		@SerializedName("")
		public String name;

		@SerializedName("")
		public String avatar;
		
		@SerializedName("")
		public String bio;
	}
}
