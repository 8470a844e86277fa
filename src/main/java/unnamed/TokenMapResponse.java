/*
 * BaseResponse subtype with one extra string, the map-provider token, which AppConfigResponse2
 * also carries alongside its other settings.
 */
package unnamed;

public final class TokenMapResponse extends BaseResponse {
    private String tokenMapProvider;

    public final String getTokenMapProvider() {
        return this.tokenMapProvider;
    }

    public final void setTokenMapProvider(String tokenMapProvider) {
        this.tokenMapProvider = tokenMapProvider;
    }
}
