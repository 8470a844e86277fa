package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

/**
 * Sends a request body to an endpoint and keeps the response body.
 */
interface HttpTransport {
    int post(byte[] body) throws IOException;

    void setEndpointUri(Uri uri);

    void setHeaders(Map<String, String> headers);

    /**
     * The body kept from the most recent post call.
     */
    byte[] getResponseBody();
}
