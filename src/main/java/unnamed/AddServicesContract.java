/*
 * Pairs a view that has dismiss2 with a presenter that looks up a Book by id.
 */
package unnamed;

public interface AddServicesContract {

    public interface View2 extends ViewLifecycle{

        void dismiss2();
    }

    public interface Presenter extends MvpView<View2> {

        Book getBookDetails(String bookId);
    }

}
