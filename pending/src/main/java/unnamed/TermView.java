package unnamed;

/**
 * View for the terms screen. It adds nothing to BaseView.
 */
public interface TermView extends BaseView {
}
