/*
 * Fills an AddServicesFragment's child fragment injector, bus, presenter and bookId from four
 * providers stored at construction. Each field calls its provider once per injection, so every
 * injection reads the providers afresh rather than reusing earlier values.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class AddServicesFragmentInjector implements MembersInjector {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjector;

  private final Provider<Bus> bus;

  private final Provider<AddServicesContract.Presenter> presenter;

  private final Provider<String> bookId;

  public AddServicesFragmentInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjector2,
      Provider<Bus> bus2,
      Provider<AddServicesContract.Presenter> presenter2,
      Provider<String> bookId2) {  
    // Null providers are caught here only when assertions are enabled.
    assert androidInjector2 != null;
    this.androidInjector = androidInjector2;
    assert bus2 != null;
    this.bus = bus2;
    assert presenter2 != null;
    this.presenter = presenter2;
    assert bookId2 != null;
    this.bookId = bookId2;
  }

  public static MembersInjector<AddServicesFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjector2,
      Provider<Bus> bus2,
      Provider<AddServicesContract.Presenter> presenter2,
      Provider<String> bookId2) {  
      return new AddServicesFragmentInjector(androidInjector2, bus2, presenter2, bookId2);
  }

  @Override
  public void injectMembers(Object instance) {
    // Any object that is not an AddServicesFragment fails with ClassCastException.
    injectAddServicesFragment((AddServicesFragment) instance);
  }

  public void injectAddServicesFragment(AddServicesFragment instance) {
    // A null instance is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, androidInjector);
    instance.eventBus = bus.get();
    instance.presenter = presenter.get();
    // onViewCreated may later replace this injected id with a saved one.
    instance.bookId = bookId.get();
  }
}
