/*
 * Captures the current user ID and session token once, at construction; visibility starts at 1.
 */
package unnamed;

public final class ProfileSettings
{

    public byte visibility;
    public String userId;
    public String sessionToken;

    public ProfileSettings()
    {
        this.visibility = 1;
        this.userId = UserIdProvider.getUserId();
        this.sessionToken = SessionTokenProvider.getSessionToken();
    }
}
