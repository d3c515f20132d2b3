/*
 * ApiResponse plus one untyped data field whose shape this class leaves open.
 */
package response;

public class PayResponse extends ApiResponse {
    public Object data;
}
