/*
 * Response whose BaseResponse payload is Model, a class declaring no fields.
 */
package responses;

import base.BaseResponse;

public class ModelResponse extends BaseResponse<ModelResponse.Model> {

	public class Model {
	
	}

}
