/*
 * Creates a ReportBookPresenter on each get call. It resolves the repository and scheduler
 * providers, passes them to the presenter's constructor, then runs the MembersInjector on the new
 * instance before returning it. Nothing is cached, so every call yields a separate presenter.
 */
package unnamed;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ReportBookPresenterFactory implements Factory {

    // the null checks on the injected providers never run
    private static final boolean ASSERTIONS_DISABLED = true;

    private final MembersInjector<ReportBookPresenter> membersInjector;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<BookRepository> repositoryProvider;

    @Override
    public Object get() {
        return newInstance();
    }

    public ReportBookPresenterFactory(
            MembersInjector<ReportBookPresenter> membersInjector,
            Provider<BookRepository> repositoryProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        if (!ASSERTIONS_DISABLED && membersInjector == null) {
            throw new AssertionError();
        }
        this.membersInjector = membersInjector;
        if (!ASSERTIONS_DISABLED && repositoryProvider == null) {
            throw new AssertionError();
        }
        this.repositoryProvider = repositoryProvider;
        if (!ASSERTIONS_DISABLED && schedulerProvider == null) {
            throw new AssertionError();
        }
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * The repository is resolved before the scheduler. If either provider yields null, the
     * presenter constructor's parameter checks throw before member injection runs.
     */
    public ReportBookPresenter newInstance() {
        return MembersInjectors.injectMembers(
                membersInjector,
                new ReportBookPresenter(
                        repositoryProvider.get(),
                        schedulerProvider.get()));
    }

    /**
     * Takes the same arguments, in the same order, as the constructor.
     */
    public static Factory<ReportBookPresenter> create(
            MembersInjector<ReportBookPresenter> membersInjector,
            Provider<BookRepository> repositoryProvider,
            Provider<SchedulerProvider> schedulerProvider) {
        return new ReportBookPresenterFactory(
                membersInjector,
                repositoryProvider,
                schedulerProvider);
    }
}
