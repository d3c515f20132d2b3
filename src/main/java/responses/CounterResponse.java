/*
 * Response whose BaseResponse payload is a Counter holding one long count.
 */
package responses;

import annotations.SerializedName;
import base.BaseResponse;

public class CounterResponse extends BaseResponse<CounterResponse.Counter> {
	
	public class Counter {
		
		@SerializedName("")
		public long count;
	}
}
