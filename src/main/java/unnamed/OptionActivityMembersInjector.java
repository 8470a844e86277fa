/*
 * Dagger members injector for OptionActivity, holding one provider per injected member.
 * injectFields first sets the support and framework fragment injectors through the base-activity
 * injector. It then sets the connection manager, event bus, presenter and option type, and finally
 * three lazy fragment handles. The handles are wrapped with DoubleCheck.lazy, so each fragment is
 * built on first use of its handle rather than during injection, and the same instance is returned
 * after that.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.ralvalix.pegasus.ui.trip.option.act.OptionActivity;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;

public final class OptionActivityMembersInjector implements MembersInjector<OptionActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<ConnectionManager> helperProvider;

  private final Provider<Bus> busProvider;

  private final Provider<RateContract.RatePresenter> presenterProvider;

  private final Provider<Integer> optionTypeProvider;

  /**
   * rateListProvider builds RateFragment, tripFragmentProvider builds AddServicesFragment2 and
   * flightInfoProvider builds FlightInfoFragment. They become the default, secondary and primary
   * fragment handles respectively.
   */
  private final Provider<RateFragment> rateListProvider;

  private final Provider<AddServicesFragment2> tripFragmentProvider;

  private final Provider<FlightInfoFragment> flightInfoProvider;

  /**
   * The asserts run only when the JVM has assertions enabled; without them a null provider is
   * stored as it is.
   */
  public OptionActivityMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider, Provider<ConnectionManager> helperProvider, Provider<Bus> busProvider, Provider<RateContract.RatePresenter> presenterProvider, Provider<Integer> optionTypeProvider, Provider<RateFragment> rateListProvider, Provider<AddServicesFragment2> tripFragmentProvider, Provider<FlightInfoFragment> flightInfoProvider) {
    assert childFragmentInjectorProvider != null;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    assert frameworkFragmentInjectorProvider != null;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert optionTypeProvider != null;
    this.optionTypeProvider = optionTypeProvider;
    assert rateListProvider != null;
    this.rateListProvider = rateListProvider;
    assert tripFragmentProvider != null;
    this.tripFragmentProvider = tripFragmentProvider;
    assert flightInfoProvider != null;
    this.flightInfoProvider = flightInfoProvider;
  }

  public static MembersInjector<OptionActivity> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider, Provider<ConnectionManager> helperProvider, Provider<Bus> busProvider, Provider<RateContract.RatePresenter> presenterProvider, Provider<Integer> optionTypeProvider, Provider<RateFragment> rateListProvider, Provider<AddServicesFragment2> tripFragmentProvider, Provider<FlightInfoFragment> flightInfoProvider) {
    return new OptionActivityMembersInjector(childFragmentInjectorProvider, frameworkFragmentInjectorProvider, helperProvider, busProvider, presenterProvider, optionTypeProvider, rateListProvider, tripFragmentProvider, flightInfoProvider);}

  @Override
  public void injectMembers(OptionActivity instance) {
    injectFields(instance);
  }

  public void injectFields(OptionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, childFragmentInjectorProvider);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider);
    instance.sessionManager = helperProvider.get();
    instance.eventBus = busProvider.get();
    // The activity's presenter and each fragment's presenter come from separate provider calls;
    // they are one object only if the provider is scoped.
    instance.presenter = presenterProvider.get();
    instance.optionType = optionTypeProvider.get();
    // DoubleCheck.lazy calls the provider only when get() is first called on the handle and then
    // caches the result, so building RateFragment is deferred until the activity asks for it.
    instance.defaultFragmentProvider = DoubleCheck.lazy(rateListProvider);
    instance.secondaryFragmentProvider = DoubleCheck.lazy(tripFragmentProvider);
    // FlightInfoFragment is exposed as the primary fragment handle.
    instance.primaryFragmentProvider = DoubleCheck.lazy(flightInfoProvider);
  }
}
