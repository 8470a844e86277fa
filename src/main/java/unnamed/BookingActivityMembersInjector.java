/*
 * Fills a MyBookingActivity's injected fields from six providers. injectFields first passes the
 * support and framework fragment injector providers to DaggerAppCompatActivity_MembersInjector. It
 * then sets the session tracker, event bus and list presenter from one provider call each. Only
 * the search fragment provider is wrapped rather than called, so no fragment is built during
 * injection. injectMembers casts an untyped target and delegates, and create mirrors the
 * constructor.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.ralvalix.pegasus.ui.book.list.MyBookingActivity;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

public final class BookingActivityMembersInjector implements MembersInjector {

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  /**
   * Supplies the activity's sessionManager field.
   */
  private final Provider<AnalyticsTracker> sessionProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BookingListPresenter> listPresenterProvider;

  private final Provider<BookingSearchFragment> searchFragmentProvider;

  public BookingActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<AnalyticsTracker> sessionProvider,
      Provider<Bus> busProvider,
      Provider<BookingListPresenter> listPresenterProvider,
      Provider<BookingSearchFragment> searchFragmentProvider) {
    // Each check runs only when assertions are enabled.
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert frameworkFragmentInjectorProvider != null;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert listPresenterProvider != null;
    this.listPresenterProvider = listPresenterProvider;
    assert searchFragmentProvider != null;
    this.searchFragmentProvider = searchFragmentProvider;
  }

  public void injectFields(MyBookingActivity instance) {
    // A null activity fails before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjectorProvider);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider);
    instance.sessionManager = sessionProvider.get();
    instance.eventBus = busProvider.get();
    // After this field, the wrapper from DoubleCheck.lazy builds the search fragment on its first
    // get and returns that same instance from then on.
    instance.presenter = listPresenterProvider.get();
    // The search fragment is wrapped by DoubleCheck.lazy rather than fetched, so the activity gets the
    // wrapper from DoubleCheck.lazy instead of a fragment instance.
    instance.fragmentProvider = DoubleCheck.lazy(searchFragmentProvider);
  }

  @Override
  public void injectMembers(Object target) {
    // Any target that is not a MyBookingActivity throws ClassCastException here.
    injectFields((MyBookingActivity) target);
  }

  public static MembersInjector<MyBookingActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<AnalyticsTracker> sessionProvider,
      Provider<Bus> busProvider,
      Provider<BookingListPresenter> listPresenterProvider,
      Provider<BookingSearchFragment> searchFragmentProvider) {
    // Same provider order as the constructor: support and framework fragment injectors, tracker,
    // bus, list presenter, search fragment.
    return new BookingActivityMembersInjector(fragmentInjectorProvider,
        frameworkFragmentInjectorProvider,
        sessionProvider,
        busProvider,
        listPresenterProvider,
        searchFragmentProvider);
  }
}
