/*
 * Answers session queries by passing each one to another object. Four getters read straight from
 * BookRepository, and isAvailable asks the injected booking presenter. Nothing is cached, so each
 * call returns whatever those objects report at that moment.
 */
package unnamed;

import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;

public final class SessionPresenter extends BasePresenter<SessionView> implements SessionContract {
    private final BookRepository repository;
    private final SchedulerProvider schedulerProvider;
    private final BookingContract.BookingPresenter bookPresenter;

    @Inject
    public SessionPresenter(BookRepository repository, SchedulerProvider mSchedulerProvider, BookingContract.BookingPresenter bookPresenter) {
        super();
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(mSchedulerProvider, "mSchedulerProvider");
        Intrinsics.checkParameterIsNotNull(bookPresenter, "bookPresenter");
        this.repository = repository;
        this.schedulerProvider = mSchedulerProvider;
        this.bookPresenter = bookPresenter;
    }

    public UserInfo getSessionState() {
        return this.repository.getVehicle();
    }

    /**
     * The value comes from the repository's getAvatarUrl. In the same way, getSessionUserId
     * returns getPhoneNumber and getSessionState returns getVehicle, and none of them is changed
     * here.
     */
    public String getSessionToken() {
        return this.repository.getAvatarUrl();
    }

    public String getSessionUserId() {
        return this.repository.getPhoneNumber();
    }

    /**
     * Returns the repository's isBiometricEnabled result on every call.
     */
    public boolean isSessionActive() {
        return this.repository.isBiometricEnabled();
    }

    @Override
    public boolean isAvailable() {
        return this.bookPresenter.isAvailable();
    }
}
