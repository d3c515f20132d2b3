/*
 * Adds no fields to ApiResponse, so this reply carries only a code and a message.
 */
package response;

public class PurchaseReportResponse extends ApiResponse {
}
