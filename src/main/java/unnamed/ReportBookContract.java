package unnamed;

public interface ReportBookContract {

    /**
     * Implemented by CancelFragment: the cancel request is on its way, then sent or refused.
     */
    public interface View extends ViewLifecycle {

        void showLoading();

        void onReportSent();

        void onReportFailed();
    }

    /**
     * Being an MvpView gives it isAvailable, which PresenterActivity checks on back.
     */
    public interface Presenter extends MvpView<View> {

        Book loadBook(String bookId);

        void reportBook(String bookId, String reasonCode, int reasonId, String reason);
    }

}
