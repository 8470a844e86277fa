/*
 * Sets up an HTTP client with a PayPal SDK user agent built from the OS version and device name, a
 * 90-second connect timeout and a TLS socket factory. If the TLS context throws SSLException, the
 * factory is set to null instead, so construction still succeeds.
 */
package unnamed;

import android.support.annotation.VisibleForTesting;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocketFactory;

public class PayPalHttpClient extends BaseHttpClient<PayPalHttpClient>  {

    public PayPalHttpClient() {
        setUserAgent(String.format("PayPalSDK/PayPalOneTouch-Android %s (%s; %s; %s)", "2.5.4", DeviceInfo2.getOsVersion(),
                DeviceInfo2.getDeviceName(), ""));
        setConnectTimeout(((int) TimeUnit.SECONDS.toMillis(90)));
        try {
            setSslSocketFactory(new TlsSocketFactory(TlsSocketFactory.getSslContext()));
        } catch (SSLException unused) {
            setSslSocketFactory((SSLSocketFactory) null);
        }
    }

    @Override
    @VisibleForTesting
    protected HttpURLConnection createConnection(String str) throws IOException {
        return super.createConnection(str);
    }
}
