/*
 * Presenter typed on TermView that stores a DataRepository and a SchedulerProvider, both rejected
 * when null, and declares no methods of its own beyond what BasePresenter and TermPresenter bring.
 */
package unnamed;

import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;

public final class RepositoryPresenter extends BasePresenter<TermView> implements TermPresenter {
    private final DataRepository repository;
    private final SchedulerProvider schedulerProvider;

    @Inject
    public RepositoryPresenter(DataRepository mRepository, SchedulerProvider mSchedulerProvider) {
        super();
        Intrinsics.checkParameterIsNotNull(mRepository, "mRepository");
        Intrinsics.checkParameterIsNotNull(mSchedulerProvider, "mSchedulerProvider");
        this.repository = mRepository;
        this.schedulerProvider = mSchedulerProvider;
    }
}
