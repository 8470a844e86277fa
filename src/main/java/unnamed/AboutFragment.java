/*
 * Renders the about screen: once its view exists it asks the injected presenter to load, and the
 * presenter answers through showAbout with the fleet's about setting or null. showAbout then shows
 * either the fleet's web page or a text line built from the app name and version.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import javax.inject.Inject;

import com.mivitra.barg.R;

/**
 * Shows the fleet's about page from its about setting, or the app's name and version when the
 * fleet keeps the default content.
 */
public final class AboutFragment extends BaseMvpFragment<AboutContract.Presenter> implements AboutContract.View {

    @Inject
    public AboutFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.about_frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called after super, so the layout holding the web view and the text view is in place
        // when showAbout comes back at once.
        presenter.loadAboutSetting();
    }

    @Override
    public void showAbout(AppConfig.AboutSettings aboutSettings) {
        AppConfig.AboutSettings.PaxAppAbout paxApp = aboutSettings == null ? null : aboutSettings.getPaxApp();
        // A null setting, a null page, default content or an empty URL all fall back to the text
        // line.
        if (paxApp != null && !paxApp.isDefaultContent() && !TextUtils.isEmpty(paxApp.getUrl())) {
            WebView wvAbout = (WebView) getCachedView(R.id.wvAbout);
            wvAbout.setVisibility(View.VISIBLE);
            getCachedView(R.id.tvAbout).setVisibility(View.GONE);
            wvAbout.loadUrl(paxApp.getUrl());
        } else {
            String about = getString(R.string.app_name);
            try {
                String version = requireContext().getPackageManager()
                        .getPackageInfo(requireContext().getPackageName(), 0).versionName;
                // A null versionName leaves the app name on its own.
                if (version != null) {
                    about += " " + version;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // the app's own package is always there
            }
            ((TextView) getCachedView(R.id.tvAbout)).setText(about);
        }
    }
}
