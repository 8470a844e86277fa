/*
 * Dagger factory for OptionPresenterImpl. get() asks each provider for the booking state holder,
 * the repository and the option view model, passes them to the constructor, then runs the members
 * injector on the new presenter. Each get() call constructs a new presenter and calls get() on all
 * three providers again.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OptionPresenterImplFactory implements Factory<OptionPresenterImpl> {
  private final MembersInjector<OptionPresenterImpl> membersInjector;

  private final Provider<BookingStateHolder> tripViewModelProvider;

  private final Provider<BookRepository> repositoryProvider;

  private final Provider<OptionViewModel> optionViewModelProvider;

  public OptionPresenterImplFactory(MembersInjector<OptionPresenterImpl> membersInjector, Provider<BookingStateHolder> tripViewModelProvider, Provider<BookRepository> repositoryProvider, Provider<OptionViewModel> optionViewModelProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert tripViewModelProvider != null;
    this.tripViewModelProvider = tripViewModelProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert optionViewModelProvider != null;
    this.optionViewModelProvider = optionViewModelProvider;
  }

  @Override
  public OptionPresenterImpl get() {
    // Constructor injection comes first, so the constructor's null checks run before any member
    // injection.
    return MembersInjectors.injectMembers(membersInjector, new OptionPresenterImpl(tripViewModelProvider.get(), repositoryProvider.get(), optionViewModelProvider.get()));
  }

  public static Factory<OptionPresenterImpl> create(MembersInjector<OptionPresenterImpl> membersInjector, Provider<BookingStateHolder> tripViewModelProvider, Provider<BookRepository> repositoryProvider, Provider<OptionViewModel> optionViewModelProvider) {
    return new OptionPresenterImplFactory(membersInjector, tripViewModelProvider, repositoryProvider, optionViewModelProvider);}
}
