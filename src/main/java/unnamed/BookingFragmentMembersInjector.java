/*
 * Fills the injected fields of a BookFragment from seven providers held since construction. The
 * child-fragment injector is set through dagger.android's DaggerFragment injector, the event bus
 * and presenter are fetched at once, and the four child fragments are wrapped as lazy values. Each
 * injectMembers call simply runs injectBookingFragment.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;

public final class BookingFragmentMembersInjector implements MembersInjector<BookFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      childFragmentInjectorProvider;
  private final Provider<Bus> busProvider;
  private final Provider<BookingContract.BookingPresenter> presenterProvider;
  private final Provider<DetailsFragment> vehicleListProvider;
  private final Provider<ConfirmFragment> confirmFragmentProvider;
  private final Provider<PaymentFragment> addressFragmentProvider;
  private final Provider<OptionFragment> infoFragmentProvider;

  /**
   * Each assert runs only when assertions are enabled, so by default nothing here rejects a null
   * provider.
   */
  public BookingFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Bus> busProvider,
      Provider<BookingContract.BookingPresenter> presenterProvider,
      Provider<DetailsFragment> vehicleListProvider,
      Provider<ConfirmFragment> confirmFragmentProvider,
      Provider<PaymentFragment> addressFragmentProvider,
      Provider<OptionFragment> infoFragmentProvider) {
    assert childFragmentInjectorProvider != null;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert vehicleListProvider != null;
    this.vehicleListProvider = vehicleListProvider;
    assert confirmFragmentProvider != null;
    this.confirmFragmentProvider = confirmFragmentProvider;
    assert addressFragmentProvider != null;
    this.addressFragmentProvider = addressFragmentProvider;
    assert infoFragmentProvider != null;
    this.infoFragmentProvider = infoFragmentProvider;
  }

  @Override
  public void injectMembers(BookFragment instance) {
    injectBookingFragment(instance);
  }

  /**
   * Only forwards the seven providers to the constructor, in the same order.
   */
  public static MembersInjector<BookFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<Bus> busProvider,
      Provider<BookingContract.BookingPresenter> presenterProvider,
      Provider<DetailsFragment> vehicleListProvider,
      Provider<ConfirmFragment> confirmFragmentProvider,
      Provider<PaymentFragment> addressFragmentProvider,
      Provider<OptionFragment> infoFragmentProvider) {
    return new BookingFragmentMembersInjector(
        childFragmentInjectorProvider,
        busProvider,
        presenterProvider,
        vehicleListProvider,
        confirmFragmentProvider,
        addressFragmentProvider,
        infoFragmentProvider);
  }

  /**
   * Throws NullPointerException for a null fragment before touching any provider. Bus and
   * presenter are read with get() immediately, so whatever those providers return at this moment
   * is what the fragment keeps.
   */
  public void injectBookingFragment(BookFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider);
    instance.eventBus = busProvider.get();
    instance.presenter = presenterProvider.get();
    // The child fragments are passed through DoubleCheck.lazy rather than read with get().
    instance.vehicleFragmentLazy = DoubleCheck.lazy(vehicleListProvider);
    // DoubleCheck.lazy calls the provider at most once, on the first get() of the Lazy, and
    // returns the cached fragment afterwards; addressFragmentProvider feeds paymentFragment and
    // infoFragmentProvider feeds optionFragment.
    instance.confirmFragment = DoubleCheck.lazy(confirmFragmentProvider);
    instance.paymentFragment = DoubleCheck.lazy(addressFragmentProvider);
    instance.optionFragment = DoubleCheck.lazy(infoFragmentProvider);
  }
}
