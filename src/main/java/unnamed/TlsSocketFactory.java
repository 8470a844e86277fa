/*
 * Produces TLS sockets from a platform SSLContext and, before handing each socket out, switches on
 * every protocol that socket supports. Each socket creation delegates to the context's own factory
 * and then passes the result through enableProtocols, while the cipher-suite queries return
 * whatever the delegate reports.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * The app's TLS socket factory: sockets from a TLS context with every protocol the platform
 * supports enabled (older Android versions leave TLS 1.1 and 1.2 off by default).
 */
public final class TlsSocketFactory extends SSLSocketFactory {
    private final SSLSocketFactory delegate;

    /**
     * Builds the default context, so the same failure surfaces here as an SSLException.
     */
    public TlsSocketFactory() throws SSLException {
        this(getSslContext());
    }

    public TlsSocketFactory(SSLContext sslContext) {
        // The delegate is fixed at construction; every socket this factory makes comes from this
        // one context.
        this.delegate = sslContext.getSocketFactory();
    }

    public static SSLContext getSslContext() throws SSLException {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // With all three arguments null, the JSSE default key managers, trust managers and
            // random source are used.
            sslContext.init(null, null, null);
            return sslContext;
        } catch (GeneralSecurityException e) {
            // Security-provider failures are turned into an SSLException so callers handle only an
            // I/O-type exception.
            throw new SSLException(e.getMessage());
        }
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return enableProtocols(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableProtocols(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableProtocols(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableProtocols(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableProtocols(delegate.createSocket(address, port, localAddress, localPort));
    }

    /**
     * Sockets that are not SSLSockets come back unchanged; SSL ones have their enabled list set to
     * the full supported list, e.g. TLS 1.1 and 1.2 as well as 1.0 when the platform supports
     * them.
     */
    private static Socket enableProtocols(Socket socket) {
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(((SSLSocket) socket).getSupportedProtocols());
        }
        return socket;
    }
}
