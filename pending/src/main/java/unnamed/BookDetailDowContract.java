package unnamed;

/**
 * Empty contract for the "dow" detail screen.
 */
public interface BookDetailDowContract {

    interface View2 extends BaseView {
    }

    interface Presenter extends BasePresenter2<View2> {
    }
}
