/*
 * Sends a byte array as an HTTPS POST to a configured URI with configured headers, using its own
 * TLS socket factory, and keeps the response body for getResponseBody. setEndpointUri and
 * setHeaders must be called before post, since post reads both fields directly. Each post opens
 * and disconnects its own connection, and a post that returns replaces the stored body.
 */
package unnamed;

import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;

import okhttp3.internal.Util;

public class HttpPostTransport implements HttpTransport {
    private static final String TAG = HttpPostTransport.class.getSimpleName();

    private Uri endpointUri;
    private Map<String, String> headers;
    private byte[] responseBody;

    private final TlsSocketFactory sslSocketFactory;
    /**
     * These timeouts are static, so both values apply to every instance.
     */
    private static int connectTimeout = 60000; // 1 min
    private static int readTimeout = 60000; // 1 min

    public HttpPostTransport() throws SSLException {
        sslSocketFactory = new TlsSocketFactory(TlsSocketFactory.getSslContext());
    }

    @Override
    public final int post(byte[] body) throws IOException {
        BufferedInputStream responseStream = null;
        OutputStream oStream = null;
        int responseCode;
        HttpsURLConnection connection = null;
        try {
            URL url = new URL(endpointUri.toString());
            connection = (HttpsURLConnection)url.openConnection();
            connection.setReadTimeout(readTimeout);
            connection.setConnectTimeout(connectTimeout);
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setSSLSocketFactory(sslSocketFactory);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey().toString(), header.getValue().toString());
            }

            // Fixed-length mode sends a Content-Length of body.length and streams without
            // buffering the request, so writing a different number of bytes fails.
            connection.setFixedLengthStreamingMode(body.length);
            oStream = connection.getOutputStream();
            oStream.write(body);
            oStream.flush();

            responseCode = connection.getResponseCode();
            if (responseCode == HttpsURLConnection.HTTP_OK) {
                responseStream = new BufferedInputStream(connection.getInputStream());

                byte[] buffer = new byte[1024];
                ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
                int bytesRead;
                // Copies the response in chunks of up to 1024 bytes until read returns -1 at end
                // of stream.
                while((bytesRead = responseStream.read(buffer)) != -1){
                    byteOutputStream.write(buffer, 0, bytesRead);
                }
                responseBody = byteOutputStream.toByteArray();
            } else {
                responseBody = new byte[0];
            }
        } finally {
            Util.closeQuietly(responseStream);
            Util.closeQuietly(oStream);
            if(connection != null) {
                connection.disconnect();
            }
        }
        return responseCode;
    }

    @Override
    public final void setEndpointUri(Uri uri) {
        endpointUri = uri;
    }

    @Override
    public final void setHeaders(Map<String, String> headersMap) {
        headers = headersMap;
    }

    @Override
    public final byte[] getResponseBody() {
        return responseBody;
    }
}
