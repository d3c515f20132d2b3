/*
 * Response whose BaseResponse payload is Report, a class declaring no fields.
 */
package responses;

import base.BaseResponse;

public class ReportResponse extends BaseResponse<ReportResponse.Report> {

	public class Report {
	
	}
}
