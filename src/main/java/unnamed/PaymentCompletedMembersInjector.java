/*
 * Fills the injectable fields of a PaymentCompletedActivity from six providers given at
 * construction. Each injectMembers or injectFields call first hands both fragment injectors to the
 * AppCompat activity helpers. It then sets the analytics tracker, event bus and presenter from
 * fresh provider calls. Last, it stores a lazy handle that builds the RatingFragment only when the
 * activity first asks for it.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.ralvalix.pegasus.ui.payment_completed.PaymentCompletedActivity;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

import unnamed.PaymentCompletedContract.PaymentCompletedPresenter;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

public final class PaymentCompletedMembersInjector implements MembersInjector {

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> supportFragmentInjector;

  private final Provider<AnalyticsTracker> presenterProvider;

  private final Provider<Bus> busProvider;

  private final Provider<PaymentCompletedPresenter> viewProvider;

  private final Provider<RatingFragment> adapterProvider;

  @Override
  public void injectMembers(Object instance) {
    injectFields((PaymentCompletedActivity) instance);
  }

  /**
   * Null providers are caught here only when assertions are enabled at runtime.
   */
  public PaymentCompletedMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, Provider<DispatchingAndroidInjector<android.app.Fragment>> supportFragmentInjector, Provider<AnalyticsTracker> presenterProvider, Provider<Bus> busProvider, Provider<PaymentCompletedPresenter> viewProvider, Provider<RatingFragment> adapterProvider) {
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert supportFragmentInjector != null;
    this.supportFragmentInjector = supportFragmentInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<PaymentCompletedActivity> create(Provider<DispatchingAndroidInjector<Fragment>> fragmentInjector, Provider<DispatchingAndroidInjector<android.app.Fragment>> supportFragmentInjector, Provider<AnalyticsTracker> presenterProvider, Provider<Bus> busProvider, Provider<PaymentCompletedPresenter> viewProvider, Provider<RatingFragment> adapterProvider) {
    return new PaymentCompletedMembersInjector(fragmentInjector, supportFragmentInjector, presenterProvider, busProvider, viewProvider, adapterProvider);
  }

  public void injectFields(PaymentCompletedActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } 
    // The support-library fragment injector goes to the support slot; supportFragmentInjector
    // holds the framework android.app.Fragment injector and fills the framework slot.
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, this.fragmentInjector);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, this.supportFragmentInjector);
    // presenterProvider yields the AnalyticsTracker that lands in sessionManager, while
    // viewProvider is the one that yields the presenter.
    instance.sessionManager = (AnalyticsTracker)this.presenterProvider.get();
    instance.eventBus = (Bus)this.busProvider.get();
    instance.presenter = (PaymentCompletedPresenter)this.viewProvider.get();
    // The RatingFragment is created on the first get of this Lazy, and the same instance is
    // returned after that.
    instance.fragmentProvider = DoubleCheck.lazy(this.adapterProvider);
  }
}
