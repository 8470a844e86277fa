/*
 * Fills a BookDetailPobFragment's injected fields from three providers. The constructor, or
 * create, stores the providers. injectMembers casts its target and hands it to injectFields, which
 * reads each provider once per call. The assert checks run only when assertions are enabled, so
 * otherwise a null provider shows up only when it is used.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class BookDetailPobFragmentMembersInjector implements MembersInjector {

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<Bus> busProvider;

  private final Provider<BookDetailPobContract.Presenter> presenterProvider;

  public BookDetailPobFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<Bus> busProvider,
      Provider<BookDetailPobContract.Presenter> presenterProvider) {
    assert fragmentInjectorProvider != null;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Fragment injection via DaggerFragment_MembersInjector.injectChildFragmentInjector runs first, then the bus and presenter fields are set from fresh
   * provider values.
   */
  public void injectFields(BookDetailPobFragment instance) {
    // A null target fails at once, before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjectorProvider);
    instance.eventBus = busProvider.get();
    instance.presenter = presenterProvider.get();
  }

  @Override
  public void injectMembers(Object target) {
    // A target of any other type throws ClassCastException here.
    injectFields((BookDetailPobFragment) target);
  }

  public static MembersInjector<BookDetailPobFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<Bus> busProvider,
      Provider<BookDetailPobContract.Presenter> presenterProvider) {
    // Static shortcut for the constructor, taking the providers in the same order.
    return new BookDetailPobFragmentMembersInjector(fragmentInjectorProvider,
        busProvider,
        presenterProvider);
  }
}
