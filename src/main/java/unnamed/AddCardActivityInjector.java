/*
 * Fills the injectable fields of an AddCardActivity from six providers that are stored at
 * construction. Nothing is resolved until injectAddCardActivity runs. It first sets the support
 * and framework fragment injectors through the standard activity injector, then pulls the session
 * manager, bus and presenter. The fragment is handed over as a lazy wrapper, so no AddCardFragment
 * is built during injection.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.ralvalix.pegasus.ui.card.AddCardActivity;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;

public final class AddCardActivityInjector implements MembersInjector {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjector;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkInjector;

  private final Provider<ConnectionManager> navigator;

  private final Provider<Bus> bus;

  private final Provider<AddCardContract.Presenter> presenter;

  private final Provider<AddCardFragment> fragmentProvider;

  public AddCardActivityInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjector2,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkInjector2,
      Provider<ConnectionManager> navigator2,
      Provider<Bus> bus2,
      Provider<AddCardContract.Presenter> presenter2,
      Provider<AddCardFragment> fragmentProvider2) {  
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, at its first get().
    assert androidInjector2 != null;
    this.androidInjector = androidInjector2;
    assert frameworkInjector2 != null;
    this.frameworkInjector = frameworkInjector2;
    assert navigator2 != null;
    this.navigator = navigator2;
    assert bus2 != null;
    this.bus = bus2;
    assert presenter2 != null;
    this.presenter = presenter2;
    assert fragmentProvider2 != null;
    this.fragmentProvider = fragmentProvider2;
  }

  public static MembersInjector<AddCardActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjector2,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkInjector2,
      Provider<ConnectionManager> navigator2,
      Provider<Bus> bus2,
      Provider<AddCardContract.Presenter> presenter2,
      Provider<AddCardFragment> fragmentProvider2) {  
      return new AddCardActivityInjector(androidInjector2, frameworkInjector2, navigator2, bus2, presenter2, fragmentProvider2);
  }

  @Override
  public void injectMembers(Object instance) {
    // An argument that is not an AddCardActivity fails here with ClassCastException.
    injectAddCardActivity((AddCardActivity) instance);
  }

  public void injectAddCardActivity(AddCardActivity instance) {
    // A null instance is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, androidInjector);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkInjector);
    instance.sessionManager = navigator.get();
    instance.eventBus = bus.get();
    instance.presenter = presenter.get();
    // DoubleCheck.lazy builds the fragment on the first get() and returns that same instance
    // afterwards; each injection call makes a new wrapper.
    instance.fragmentProvider = DoubleCheck.lazy(fragmentProvider);
  }
}
