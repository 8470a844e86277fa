/*
 * Fills the injected fields of an existing PromoActivity from six providers. The support and
 * framework fragment injectors go through the DaggerAppCompatActivity helper. The connection
 * manager, bus and presenter are fetched once per injection and assigned directly. The promo
 * fragment is wrapped with DoubleCheck.lazy, so it is built only when the activity first asks for
 * it.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.ralvalix.pegasus.ui.promo.PromoActivity;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

public final class PromoActivityMembersInjector implements MembersInjector<PromoActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector;
  /**
   * This framework android.app.Fragment injector is separate from the support-library injector
   * above.
   */
  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector;
  /**
   * The provider named helper feeds the activity's sessionManager field.
   */
  private final Provider<ConnectionManager> helper;
  private final Provider<Bus> bus;

  private final Provider<PromoContract.Presenter> presenter;

  /**
   * This provider is not called during injection; injectFields only wraps it in a Lazy.
   */
  private final Provider<PromoFragment> promoFragment;

  public PromoActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<ConnectionManager> helper,
      Provider<Bus> bus,
      Provider<PromoContract.Presenter> presenter,
      Provider<PromoFragment> promoFragment) {
    assert childFragmentInjector != null;
    this.childFragmentInjector = childFragmentInjector;
    assert frameworkFragmentInjector != null;
    this.frameworkFragmentInjector = frameworkFragmentInjector;
    assert helper != null;
    this.helper = helper;
    assert bus != null;
    this.bus = bus;
    assert presenter != null;
    this.presenter = presenter;
    assert promoFragment != null;
    this.promoFragment = promoFragment;
  }

  @Override
  public void injectMembers(PromoActivity instance) {
    injectFields(instance);
  }

  public static MembersInjector<PromoActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjector,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjector,
      Provider<ConnectionManager> helper,
      Provider<Bus> bus,
      Provider<PromoContract.Presenter> presenter,
      Provider<PromoFragment> promoFragment) {
    return new PromoActivityMembersInjector(
        childFragmentInjector,
        frameworkFragmentInjector,
        helper,
        bus,
        presenter,
        promoFragment);
  }

  public void injectFields(PromoActivity instance) {
    // A null activity throws before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, childFragmentInjector);
    DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjector);
    instance.sessionManager = helper.get();
    instance.eventBus = bus.get();
    instance.presenter = presenter.get();
    // DoubleCheck.lazy keeps the result of the first get(), so later uses from this activity
    // return the same PromoFragment. Each activity injected gets its own Lazy.
    instance.fragmentProvider = DoubleCheck.lazy(promoFragment);
  }
}
