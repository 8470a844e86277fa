/*
 * Fills an existing PromoFragment's child fragment injector, Otto bus and promo presenter. The
 * providers are stored, not values, so every injection calls get() again. PromoModule binds the
 * presenter type to ReceiptListPresenterImpl. A null fragment is rejected before any provider is
 * read.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class PromoFragmentMembersInjector implements MembersInjector<PromoFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;
  private final Provider<Bus> bus;

  private final Provider<PromoContract.Presenter> presenter;

  public PromoFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector,
      Provider<Bus> bus,
      Provider<PromoContract.Presenter> presenter) {
    assert childFragmentInjector != null;
    this.childFragmentInjector = childFragmentInjector;
    assert bus != null;
    this.bus = bus;
    assert presenter != null;
    this.presenter = presenter;
  }

  @Override
  public void injectMembers(PromoFragment instance) {
    injectFields(instance);
  }

  public static MembersInjector<PromoFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector,
      Provider<Bus> bus,
      Provider<PromoContract.Presenter> presenter) {
    return new PromoFragmentMembersInjector(childFragmentInjector, bus, presenter);
  }

  public void injectFields(PromoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The child injector goes through the DaggerFragment helper; the bus and presenter fields are
    // then assigned directly.
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjector);
    instance.eventBus = bus.get();
    instance.presenter = presenter.get();
  }
}
