/*
 * Fills a RateDetailFragment's injected fields from four providers. injectMembers delegates to
 * injectFields, which first hands the child fragment injector provider to the dagger-android
 * support helper. It then asks the bus, presenter and booking-id providers once each and assigns
 * the results directly to the fragment's eventBus, presenter and bookId fields. Because every call
 * queries the providers again, each fragment gets whatever the providers return at the moment it
 * is injected.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class RateDetailFragmentMembersInjector
    implements MembersInjector<RateDetailFragment> {

  private final Provider<DispatchingAndroidInjector<Fragment>>
      childFragmentInjectorProvider;
  private final Provider<Bus> busProvider;
  private final Provider<RatingContract.Presenter> presenterProvider;
  private final Provider<String> bookIdProvider;

  public RateDetailFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Bus> busProvider,
      Provider<RatingContract.Presenter> presenterProvider,
      Provider<String> bookIdProvider) {
    assert childFragmentInjectorProvider != null;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert bookIdProvider != null;
    this.bookIdProvider = bookIdProvider;
  }

  @Override
  public void injectMembers(RateDetailFragment instance) {
    injectFields(instance);
  }

  public static MembersInjector<RateDetailFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Bus> busProvider,
      Provider<RatingContract.Presenter> presenterProvider,
      Provider<String> bookIdProvider) {
    return new RateDetailFragmentMembersInjector(
        childFragmentInjectorProvider,
        busProvider,
        presenterProvider,
        bookIdProvider);
  }

  public void injectFields(RateDetailFragment instance) {
    // A null target is rejected with this message before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider);
    // These are direct field writes, so making the fragment's eventBus, presenter or bookId
    // private would break this injector.
    instance.eventBus = busProvider.get();
    instance.presenter = presenterProvider.get();
    instance.bookId = bookIdProvider.get();
  }

}
