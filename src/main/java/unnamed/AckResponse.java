/*
 * Response type that adds no fields or methods to those inherited from BaseResponse.
 */
package unnamed;

public final class AckResponse extends BaseResponse {
}
