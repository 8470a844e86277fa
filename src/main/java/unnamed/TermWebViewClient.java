/*
 * Page client for the terms WebView. When a page has finished loading, it closes the progress
 * dialog that TermFragment opened and then defers to the default handling.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class TermWebViewClient extends WebViewClient {

    TermWebViewClient() {

    }

    public void onPageFinished(WebView webView,  String url) {
        UiUtils.dismissDialog();
        super.onPageFinished(webView, url);
    }
}
