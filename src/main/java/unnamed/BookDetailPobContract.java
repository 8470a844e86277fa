/*
 * Empty presenter and view contracts for the Pob screen.
 */
package unnamed;

public interface BookDetailPobContract {

  interface Presenter extends MvpView<View> {
  }

  interface View extends ViewLifecycle {
  }
}
