/*
 * Response whose BaseResponse payload is Entry, a class declaring no fields.
 */
package responses;

import base.BaseResponse;

public class EmptyResponse extends BaseResponse<EmptyResponse.Entry> {

	public class Entry {
	
	}
}
