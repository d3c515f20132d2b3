/*
 * Adds no fields to ApiResponse, so a reply holds only a code and a message.
 */
package response;

public class ConsumeResponse extends ApiResponse {
}
