/*
 * Serializable response holding app configuration on top of the return code it inherits from
 * BaseResponse. That configuration is a current revision, image and tracking URLs, a map-provider
 * token, a message, fleet settings and user info. Each of these stays null until its setter runs,
 * and RegisterCallback offers callers either the revision string or the whole response.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppConfigResponse2 extends BaseResponse implements Serializable {
    /**
     * The companion object declares no members of its own. Its public constructor takes a
     * DefaultConstructorMarker only so it can reach the private one.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private String currentRev;
    private String imagesUrl;
    private UserInfo info;
    private String msg;
    private FleetConfig rvsSetting;
    private String tokenMapProvider;
    private String trackUrl;

    /**
     * Result callback for registration: the server revision when registered, or the parsed
     * response for any other return code.
     */
    public interface RegisterCallback {
        void onRevision(String currentRev);

        void onRegistered(AppConfigResponse2 response);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Gson calls a no-argument constructor when one exists, so an instance whose return code is
     * never set reads -1 rather than the inherited default.
     */
    public AppConfigResponse2() {
        setReturnCode(-1);
    }

    public final String getCurrentRev() {
        return this.currentRev;
    }

    public final void setCurrentRev(String currentRev) {
        this.currentRev = currentRev;
    }

    public final String getImagesUrl() {
        return this.imagesUrl;
    }

    public final void setImagesUrl(String imagesUrl) {
        this.imagesUrl = imagesUrl;
    }

    public final String getTrackUrl() {
        return this.trackUrl;
    }

    public final void setTrackUrl(String trackUrl) {
        this.trackUrl = trackUrl;
    }

    public final String getTokenMapProvider() {
        return this.tokenMapProvider;
    }

    public final void setTokenMapProvider(String tokenMapProvider) {
        this.tokenMapProvider = tokenMapProvider;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final FleetConfig getRvsSetting() {
        return this.rvsSetting;
    }

    public final void setRvsSetting(FleetConfig rvsSetting) {
        this.rvsSetting = rvsSetting;
    }

    public final UserInfo getInfo() {
        return this.info;
    }

    public final void setInfo(UserInfo userInfo) {
        this.info = userInfo;
    }
}
