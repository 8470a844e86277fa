/*
 * Receipt screen contract whose presenter supplies the title, subtitle and button label strings.
 */
package unnamed;

public interface ReceiptContract {
    interface View2 extends ViewLifecycle {
    }

    interface Presenter extends MvpView<View2> {
        String getTitle();

        String getSubtitle();

        String getButtonLabel();
    }
}
