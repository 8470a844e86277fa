package unnamed;

/**
 * View type for the add place screens, with no methods beyond ViewLifecycle.
 */
public interface AddPlaceView extends ViewLifecycle {

}
