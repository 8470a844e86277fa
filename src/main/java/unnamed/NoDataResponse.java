/*
 * Adds nothing to BaseResponse and serves only as a separate response type.
 */
package unnamed;

public final class NoDataResponse extends BaseResponse {
}
