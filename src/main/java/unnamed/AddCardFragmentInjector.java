/*
 * Fills an AddCardFragment's child fragment injector, bus, presenter and cardModel from four
 * providers stored at construction. The providers are read only inside injectAddCardFragment, one
 * get() per field, so each injection reads them afresh rather than reusing earlier values.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class AddCardFragmentInjector implements MembersInjector {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjector;

  private final Provider<Bus> bus;

  private final Provider<AddCardContract.Presenter> presenter;

  private final Provider<ZoneKey> cardData;

  public AddCardFragmentInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjector2,
      Provider<Bus> bus2,
      Provider<AddCardContract.Presenter> presenter2,
      Provider<ZoneKey> cardData2) {  
    // The asserts guard against null providers only when assertions are enabled.
    assert androidInjector2 != null;
    this.androidInjector = androidInjector2;
    assert bus2 != null;
    this.bus = bus2;
    assert presenter2 != null;
    this.presenter = presenter2;
    assert cardData2 != null;
    this.cardData = cardData2;
  }

  public static MembersInjector<AddCardFragment> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjector2,
      Provider<Bus> bus2,
      Provider<AddCardContract.Presenter> presenter2,
      Provider<ZoneKey> cardData2) {  
      return new AddCardFragmentInjector(androidInjector2, bus2, presenter2, cardData2);
  }

  @Override
  public void injectMembers(Object instance) {
    // Because of this cast, an instance of another class fails with ClassCastException before any
    // field is touched.
    injectAddCardFragment((AddCardFragment) instance);
  }

  public void injectAddCardFragment(AddCardFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, androidInjector);
    instance.eventBus = bus.get();
    instance.presenter = presenter.get();
    // No null check is made on the provided value, so a null from the provider lands in cardModel.
    instance.cardModel = cardData.get();
  }
}
