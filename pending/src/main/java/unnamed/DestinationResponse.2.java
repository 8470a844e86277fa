/*
 * Extends BaseResponse and adds no fields or behavior of its own.
 */
package unnamed;

public final class DestinationResponse extends BaseResponse {
}
