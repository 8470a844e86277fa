/*
 * Fills the injectable fields of a VehicleListFragment: the child fragment injector, the event bus
 * and a VehicleDetailContract.DetailPresenter. It follows the same steps as the detail fragment's
 * injector but supplies the detail-contract presenter, so the list fragment's presenter field must
 * accept that type. Each injectMembers call fetches one value from every provider.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class VehicleFragmentMembersInjector
    implements MembersInjector<VehicleListFragment> {
	private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
	private final Provider<Bus> busProvider;
	private final Provider<VehicleDetailContract.DetailPresenter> presenterProvider;

	/**
	 * The null checks in these assertions take effect only when assertions are enabled; otherwise
	 * a null provider fails at injection time.
	 */
	public VehicleFragmentMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, Provider<Bus> busProvider, Provider<VehicleDetailContract.DetailPresenter> presenterProvider) {
		assert childFragmentInjectorProvider != null;
		this.childFragmentInjectorProvider = childFragmentInjectorProvider;
		assert busProvider != null;
		this.busProvider = busProvider;
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<VehicleListFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, Provider<Bus> busProvider, Provider<VehicleDetailContract.DetailPresenter> presenterProvider) {
		return new VehicleFragmentMembersInjector(childFragmentInjectorProvider, busProvider, presenterProvider);
	}

	@Override
	public void injectMembers(VehicleListFragment instance) {
		// A null fragment fails immediately with a clear message, before any provider is queried.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The injection order is child injector, then bus, then presenter. Each later assignment
		// is a plain field write, so those fields must be reachable from this class.
		DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider);
		instance.eventBus = busProvider.get();
		instance.presenter = presenterProvider.get();
	}
}
