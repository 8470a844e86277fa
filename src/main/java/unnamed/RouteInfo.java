/*
 * Pairs a pickup and a destination place, fixed at construction, with two flags that stay mutable.
 * The second constructor fills in defaults for the flags chosen by a bit mask.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RouteInfo implements Serializable {
  private final PlaceLocation pickup;
  
  private final PlaceLocation destination;
  
  private boolean showDes;
  
  private boolean showPick;
  
  public final PlaceLocation getDestination() {
    return this.destination; 
  }
  
  public final PlaceLocation getPickup() {
    return this.pickup; 
  }
  
  public final boolean getShowDes() {
    return this.showDes; 
  }
  
  public final void setShowDes(boolean showDes) {
    this.showDes = showDes; 
  }
  
  public final boolean getShowPick() {
    return this.showPick; 
  }
  
  public final void setShowPick(boolean showPick) {
    this.showPick = showPick; 
  }
  
  public RouteInfo(boolean showDes, boolean showPick, PlaceLocation pickup, PlaceLocation destination) {
    super();
    this.showDes = showDes;
    this.showPick = showPick;
    this.pickup = pickup;
    this.destination = destination;
  }
  
  /**
   * Bit 1 of mask replaces showDes with false and bit 2 replaces showPick with true; for example
   * mask 3 gives (false, true) whatever was passed, and mask 0 keeps both arguments. The marker is
   * ignored.
   */
  public RouteInfo(boolean showDes, boolean showPick, PlaceLocation pickup, PlaceLocation destination, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? false:showDes, (mask & 2) != 0 ? true:showPick, pickup, destination);
  }
}
