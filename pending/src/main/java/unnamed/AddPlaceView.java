package unnamed;

/**
 * View type for the add place screens, with no methods beyond BaseView.
 */
public interface AddPlaceView extends BaseView {

}
