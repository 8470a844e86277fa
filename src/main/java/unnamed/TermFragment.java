/*
 * Shows either the terms of use or the privacy page in a WebView inside an MVP fragment.
 * onViewCreated installs a chrome client and a page client and shows a progress dialog, which
 * TermWebViewClient dismisses when a page finishes. It then enables JavaScript and picks the page
 * from the host activity's intent scheme. Views come from getCachedView, which stores findViewById
 * results in a map that onDestroyView clears.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;

import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;
import com.mivitra.barg.R;

public final class TermFragment extends BaseMvpFragment<TermPresenter> implements TermView {
    private HashMap viewCache42;

    @Inject
    public TermFragment() {

    }

    @Override
    @SuppressLint(value = {"SetJavaScriptEnabled"})
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);

        this.setHasOptionsMenu(true);
        // getCachedView returns null until the root view exists. onViewCreated runs after the root
        // is created, and the null check turns a missing wvTerm into a NullPointerException.
        WebView webView = (WebView) getCachedView(R.id.wvTerm);
        if (webView == null) {
            Intrinsics.throwNpe();
        }

        webView.setWebChromeClient((WebChromeClient) (new TermWebChromeClient()));
        webView = (WebView) this.getCachedView(R.id.wvTerm);
        Intrinsics.checkExpressionValueIsNotNull(webView, "wvTerm");
        webView.setWebViewClient((WebViewClient) (new TermWebViewClient()));
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // TermWebViewClient.onPageFinished closes the dialog opened here. With no activity no
            // dialog is shown, but the later activity check still throws.
            UiUtils.showProgressDialog(activity);
        }

        webView = (WebView) this.getCachedView(R.id.wvTerm);
        if (webView == null) {
            Intrinsics.throwNpe();
        }

        WebSettings settings = webView.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings, "wvTerm!!.settings");
        settings.setJavaScriptEnabled(true);
        FragmentActivity hostActivity = this.getActivity();
        if (hostActivity == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(hostActivity, "activity!!");
        Intent intent = hostActivity.getIntent();
        // Only the intent scheme picks the page. The terms scheme constant loads the term link
        // under the term title, and any other scheme, null included, loads the privacy link under
        // the privacy title.
        if (intent != null) {
            if (Intrinsics.areEqual("com.mivitra.barg.terms", intent.getScheme())) {
                String title = this.getString(com.mivitra.barg.R.string.term_of_use);
                Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.term_of_use)");
                this.setScreenTitle((CharSequence) title);
                WebView termView = (WebView) this.getCachedView(R.id.wvTerm);
                if (termView == null) {
                    Intrinsics.throwNpe();
                }

                termView.loadUrl(this.getString(com.mivitra.barg.R.string.link_term));
            } else {
                String title = this.getString(com.mivitra.barg.R.string.privacy);
                Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.privacy)");
                this.setScreenTitle((CharSequence) title);
                webView = (WebView) this.getCachedView(R.id.wvTerm);
                if (webView == null) {
                    Intrinsics.throwNpe();
                }

                webView.loadUrl(this.getString(com.mivitra.barg.R.string.link_privacy));
            }
        }

    }

    public int getLayoutId() {
        return com.mivitra.barg.R.layout.term_frag;
    }

    /**
     * Caches findViewById results by id. Example: the first call for wvTerm searches under getView
     * and stores the view, and later calls return it without searching. A null result is stored
     * too, but it counts as a miss next time. With no root view the method returns null and caches
     * nothing.
     */
    public View getCachedView(int i) {
        View result;
        if (viewCache42 == null) {
            viewCache42 = new HashMap();
        }

        View cached = (View) viewCache42.get(i);
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                result = (View) null;
                return result;
            }

            cached = root.findViewById(i);
            viewCache42.put(i, cached);
        }

        result = cached;
        return result;
    }

    @Override
    public void clearViewCache() {
        if (viewCache42 != null) {
            viewCache42.clear();
        }
    }

    /**
     * The cached views belong to the destroyed hierarchy, so the map is cleared after
     * super.onDestroyView. Otherwise a recreated view would receive stale references.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

}
