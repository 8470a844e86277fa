/*
 * A WebChromeClient that adds nothing to the default behaviour. TermFragment installs it on its
 * WebView.
 */
package unnamed;

import android.webkit.WebChromeClient;

public final class TermWebChromeClient extends WebChromeClient {

    TermWebChromeClient() {
    }

}
