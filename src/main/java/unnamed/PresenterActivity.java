package unnamed;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;

import com.mivitra.barg.R;
import com.ralvalix.pegasus.Header;
import com.squareup.otto.Bus;

import javax.inject.Inject;

import dagger.android.support.DaggerAppCompatActivity;

/**
 * Base of the screens' activities: injected by its subcomponent (presenter, bus, session manager,
 * fragment injectors) before it shows getLayoutId(). A layout's Header is the action bar, so its
 * navigation icon reaches onOptionsItemSelected as android.R.id.home. Back goes to the presenter
 * first (isAvailable), which may handle it within the screen.
 */
public abstract class PresenterActivity<P> extends DaggerAppCompatActivity {
    @Inject
    public P presenter;

    @Inject
    public Bus eventBus;

    @Inject
    public ConnectionManager sessionManager;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate performs the Dagger injection, so the injected fields are set from here
        // on.
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Layouts without a Header keep the theme's action bar.
        View header = findViewById(R.id.header);
        if (header instanceof Header) {
            setSupportActionBar(((Header) header).getToolBar());
            ActionBar actionBar = getSupportActionBar();
            // Header shows its own title.
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        // The default back runs when the presenter is not an MvpView or isAvailable returns false.
        if (!(presenter instanceof MvpView) || !((MvpView<?>) presenter).isAvailable()) {
            super.onBackPressed();
        }
    }
}
