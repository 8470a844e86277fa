/*
 * Builds a FareInfoPresenter on each get() call. It passes the current booking state holder and
 * repository from their providers to the constructor, then runs the members injector on the new
 * instance and returns it. The static create method only wraps the constructor.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FareInfoPresenter_Factory implements Factory<FareInfoPresenter> {
	private final MembersInjector<FareInfoPresenter> membersInjector;
	private final Provider<BookingStateHolder> tripViewModelProvider;
	private final Provider<BookRepository> repositoryProvider;

	/**
	 * These assertions check for null providers only when the JVM runs with assertions enabled;
	 * otherwise a null provider fails later, inside get().
	 */
	public FareInfoPresenter_Factory(MembersInjector<FareInfoPresenter> membersInjector, Provider<BookingStateHolder> tripViewModelProvider, Provider<BookRepository> repositoryProvider) {
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert tripViewModelProvider != null;
		this.tripViewModelProvider = tripViewModelProvider;
		assert repositoryProvider != null;
		this.repositoryProvider = repositoryProvider;
	}

	@Override
	public FareInfoPresenter get() {
		// Constructor arguments are supplied first and member injection runs afterwards, so
		// injected fields are set only after the constructor has finished. No instance is kept
		// between calls.
		return MembersInjectors.injectMembers (membersInjector, new FareInfoPresenter(tripViewModelProvider.get(), repositoryProvider.get()));
	}

	public static Factory<FareInfoPresenter> create(MembersInjector<FareInfoPresenter> membersInjector, Provider<BookingStateHolder> tripViewModelProvider, Provider<BookRepository> repositoryProvider) {
		return new FareInfoPresenter_Factory(membersInjector, tripViewModelProvider, repositoryProvider);
	}
}
