/*
 * Adds no fields to ApiResponse, so a receipt reply is just a code and a message.
 */
package response;

public class ReceiptResponse extends ApiResponse {
}
