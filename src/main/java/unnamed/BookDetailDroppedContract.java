/*
 * Pairs a view and a presenter that declare no members of their own.
 */
package unnamed;

public interface BookDetailDroppedContract {

  interface View2 extends ViewLifecycle {}

  interface Presenter extends MvpView<View2> {}
}
