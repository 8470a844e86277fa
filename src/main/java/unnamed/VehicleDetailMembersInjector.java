/*
 * Fills the injectable fields of a VehicleDetailFragment from three providers: the child fragment
 * injector, the event bus and the ReceiptContract presenter. injectMembers asks each provider once
 * per call, so whether instances are shared depends on what the providers return. The presenter
 * assigned here is the one the fragment casts and queries for currency, unit and image prefix.
 */
package unnamed;

import android.support.v4.app.Fragment;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

public final class VehicleDetailMembersInjector
    implements MembersInjector<VehicleDetailFragment> {
	private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
	private final Provider<Bus> busProvider;
	private final Provider<ReceiptContract.Presenter> presenterProvider;

	/**
	 * These assertions reject null providers only when the JVM runs with assertions enabled.
	 */
	public VehicleDetailMembersInjector(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, Provider<Bus> busProvider, Provider<ReceiptContract.Presenter> presenterProvider) {
		assert childFragmentInjectorProvider != null;
		this.childFragmentInjectorProvider = childFragmentInjectorProvider;
		assert busProvider != null;
		this.busProvider = busProvider;
		assert presenterProvider != null;
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<VehicleDetailFragment> create(Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider, Provider<Bus> busProvider, Provider<ReceiptContract.Presenter> presenterProvider) {
		return new VehicleDetailMembersInjector(childFragmentInjectorProvider, busProvider, presenterProvider);
	}

	@Override
	public void injectMembers(VehicleDetailFragment instance) {
		// A null fragment is rejected before any field is touched.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// The child fragment injector is set first through the dagger-android helper. The bus and
		// presenter are then assigned directly, so those fields must be visible to this class.
		DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider);
		instance.eventBus = busProvider.get();
		instance.presenter = presenterProvider.get();
	}
}
