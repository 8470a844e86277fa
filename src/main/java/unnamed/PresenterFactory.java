/*
 * Builds a ListVehiclePresenter on each get() call from three providers: the book repository, the
 * scheduler provider and the booking state holder. It then runs the members injector on the new
 * presenter and returns it. The static create method only wraps the constructor, and the asserts
 * check providers only when assertions are enabled.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PresenterFactory implements Factory<ListVehiclePresenter> {
	private final MembersInjector<ListVehiclePresenter> membersInjector;
	private final Provider<BookRepository> repositoryProvider;
	private final Provider<SchedulerProvider> serviceProvider;
	private final Provider<BookingStateHolder> tripViewModelProvider;

	public PresenterFactory(MembersInjector<ListVehiclePresenter> membersInjector, Provider<BookRepository> repositoryProvider, Provider<SchedulerProvider> serviceProvider, Provider<BookingStateHolder> tripViewModelProvider) {
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert repositoryProvider != null;
		this.repositoryProvider = repositoryProvider;
		assert serviceProvider != null;
		this.serviceProvider = serviceProvider;
		assert tripViewModelProvider != null;
		this.tripViewModelProvider = tripViewModelProvider;
	}

	@Override
	public ListVehiclePresenter get() {
		// Arguments go in the order repository, scheduler provider, state holder, which must match
		// the parameter order of the ListVehiclePresenter constructor; each call yields a separate
		// presenter.
		return MembersInjectors.injectMembers (membersInjector, new ListVehiclePresenter(repositoryProvider.get(), serviceProvider.get(), tripViewModelProvider.get()));
	}

	public static Factory<ListVehiclePresenter> create(MembersInjector<ListVehiclePresenter> membersInjector, Provider<BookRepository> repositoryProvider, Provider<SchedulerProvider> serviceProvider, Provider<BookingStateHolder> tripViewModelProvider) {
		return new PresenterFactory(membersInjector, repositoryProvider, serviceProvider, tripViewModelProvider);
	}
}
