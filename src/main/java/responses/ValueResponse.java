/*
 * Response whose BaseResponse payload is Value, a class declaring no fields.
 */
package responses;

import base.BaseResponse;

public class ValueResponse extends BaseResponse<ValueResponse.Value> {

	public class Value {
	
	}

}
