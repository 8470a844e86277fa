/*
 * Creates NotificationPresenterImpl objects for injection. Each newInstance, which get also uses,
 * reads the repository and the scheduler provider once and passes both to the constructor. It then
 * runs the members injector on the new presenter. create is the static way to build this factory.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NotificationPresenterFactory implements Factory {

  private final MembersInjector<NotificationPresenterImpl> membersInjector;

  private final Provider<DataRepository> repositoryProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  @Override
  public Object get() {
    return newInstance();
}

  public NotificationPresenterFactory(MembersInjector<NotificationPresenterImpl> membersInjector, Provider<DataRepository> repositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  public NotificationPresenterImpl newInstance() {
    // Constructor injection comes before member injection, so the constructor's null checks and
    // its read of the repository setting both run before any injected field is set.
    return MembersInjectors.injectMembers(membersInjector, new NotificationPresenterImpl((DataRepository) this.repositoryProvider.get(), (SchedulerProvider) this.schedulerProvider.get()));
  }

  public static Factory<NotificationPresenterImpl> create(MembersInjector<NotificationPresenterImpl> membersInjector, Provider<DataRepository> repositoryProvider, Provider<SchedulerProvider> schedulerProvider) {
    return new NotificationPresenterFactory(membersInjector, repositoryProvider, schedulerProvider);
  }
}
