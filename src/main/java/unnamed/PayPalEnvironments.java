/*
 * Maps an environment name to a PayPal REST base URL: "live" and "sandbox" get fixed URLs, "mock"
 * gets null, and any other string is returned unchanged.
 */
package unnamed;

public class PayPalEnvironments {
    public static boolean isMock(String str) {
        return str.equals("mock");
    }

    // Your Sandbox account/server
    public static boolean isSandbox(String str) {
        return str.equals("sandbox");
    }

    // Your Live account/server
    public static boolean isLive(String str) {
        return str.equals("live");
    }

    /**
     * A null argument throws NullPointerException from equals.
     */
    public static String getBaseUrl(String str) {
        if (isLive(str)) {
            return "https://api-m.paypal.com/v1/";
        } else if (isSandbox(str)) {
            return "https://api-m.sandbox.paypal.com/v1/";
        } else if (isMock(str)) {
            return null;
        } else {
            return str;
        }
    }
}
