package unnamed;

/**
 * Empty contract for the dropped detail screen.
 */
public interface BookDetailDroppedContract {

  interface View2 extends BaseView {}

  interface Presenter extends BasePresenter2<View2> {}
}
