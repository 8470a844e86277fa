package unnamed;

/**
 * The renreren SDK's settings: the merchant id, user id and device secret (set with init before
 * RenreRenLauncher.startLinking), the token of the last linking, and the message of each error code.
 */
public final class ErrorMessages {

    public static final ErrorMessages INSTANCE = new ErrorMessages();

    private String appKey;
    private String appSecret;
    private String merchantId;
    private String token;

    private ErrorMessages() {}

    /**
     * The values the linking screen is started with, named after the extras they fill: the
     * launcher reads them back as getAppKey (MERCHANT_ID), getAppSecret (USER_ID) and
     * getMerchantId (DEVICE_SECRET).
     */
    public final void init(String merchantId, String userId, String deviceSecret) {
        // Keep this mapping in step with the launcher's reads; renaming a field here changes which
        // extra receives which value.
        this.appKey = merchantId;
        this.appSecret = userId;
        this.merchantId = deviceSecret;
    }

    public final String getAppKey() {
        return appKey;
    }

    public final String getAppSecret() {
        return appSecret;
    }

    public final String getMerchantId() {
        return merchantId;
    }

    /**
     * Only the last token is kept; a new linking overwrites it.
     */
    public final void saveToken(String token) {
        this.token = token;
    }

    // 2: not installed, 3: too old (no linking screen), 4: a linking is under way, 5: user backed out.
    public final String getErrorMessage(int errorCode) {
        switch (errorCode) {
            case 2:
                return "The Renreren app is not installed.";
            case 3:
                return "The Renreren app version is too low.";
            case 4:
                return "A linking is already ongoing.";
            case 5:
                return "The user rejected the linking.";
            // Any code not listed above, including 0 and 1, gets this message.
            default:
                return "Unknown error.";
        }
    }
}
