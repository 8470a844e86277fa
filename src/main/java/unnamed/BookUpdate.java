package unnamed;

/**
 * Reply of the app-token request (/oauth/app/token).
 */
public final class BookUpdate extends BaseResponse {
}
