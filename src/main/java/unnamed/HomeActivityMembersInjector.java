/*
 * Fills the injected fields of HomeActivity from six providers: the support and framework fragment
 * injectors, a ConnectionManager, the event bus, a SessionPresenter and a BookFragment source. The
 * constructor only stores providers. Values are fetched each time injectActivity runs, except the
 * BookFragment, which is wrapped in a lazy holder instead of being built during injection.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.ralvalix.pegasus.ui.home.HomeActivity;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;

public final class HomeActivityMembersInjector implements MembersInjector<HomeActivity> {

	/**
	 * Fixed at true, so none of the constructor's null checks throw.
	 */
	private static final boolean $assertionsDisabled = true;
	private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;
	private final Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector;
	private final Provider<ConnectionManager> sessionProvider;
	private final Provider<Bus> busProvider;
	private final Provider<SessionPresenter> sessionPresenterProvider;
	private final Provider<BookFragment> drawerProvider;

	public HomeActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector, Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector, Provider<ConnectionManager> sessionProvider, Provider<Bus> busProvider, Provider<SessionPresenter> sessionPresenterProvider, Provider<BookFragment> drawerProvider) {
		if (!$assertionsDisabled && childFragmentInjector == null) {
			throw new AssertionError();
		}
		this.childFragmentInjector = childFragmentInjector;
		if (!$assertionsDisabled && fragmentInjector == null) {
			throw new AssertionError();
		}
		this.fragmentInjector = fragmentInjector;
		if (!$assertionsDisabled && sessionProvider == null) {
			throw new AssertionError();
		}
		this.sessionProvider = sessionProvider;
		if (!$assertionsDisabled && busProvider == null) {
			throw new AssertionError();
		}
		this.busProvider = busProvider;
		if (!$assertionsDisabled && sessionPresenterProvider == null) {
			throw new AssertionError();
		}
		this.sessionPresenterProvider = sessionPresenterProvider;
		if (!$assertionsDisabled && drawerProvider == null) {
			throw new AssertionError();
		}
		this.drawerProvider = drawerProvider;
	}

	@Override
	public void injectMembers(HomeActivity instance) {
		injectActivity(instance);
	}

	/**
	 * Static factory that takes its arguments in the same order as the constructor.
	 */
	public static MembersInjector<HomeActivity> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector, Provider<DispatchingAndroidInjector<android.app.Fragment>> fragmentInjector, Provider<ConnectionManager> sessionProvider, Provider<Bus> busProvider, Provider<SessionPresenter> sessionPresenterProvider, Provider<BookFragment> drawerProvider) {
		return new HomeActivityMembersInjector(childFragmentInjector, fragmentInjector, sessionProvider, busProvider, sessionPresenterProvider, drawerProvider);
	}

	public void injectActivity(HomeActivity instance) {
		// A null activity fails with a NullPointerException before any field is set.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		} else {
			// Both fragment injectors are set through dagger-android's DaggerAppCompatActivity
			// helpers. Support fragments and framework fragments hosted by this activity each get
			// their own dispatcher.
			DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, this.childFragmentInjector);
			DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, this.fragmentInjector);
			// The ConnectionManager value is stored in the field named sessionManager.
			instance.sessionManager = sessionProvider.get();
			instance.eventBus = busProvider.get();
			instance.presenter = sessionPresenterProvider.get();
			// DoubleCheck.lazy puts off building the BookFragment until the first get on
			// fragmentProvider. Later calls to that same holder return the same instance.
			instance.fragmentProvider = DoubleCheck.lazy(drawerProvider);
		}
	}
}
