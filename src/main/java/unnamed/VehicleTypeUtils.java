package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class VehicleTypeUtils {
   // Invokes the listener for each child of a group with more than one child, otherwise for the item itself.
   public static final void forEachVehicle(VehicleTypeItem receiver, Function1<? super VehicleTypeItem, Unit> listener) {
      Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
      Intrinsics.checkParameterIsNotNull(listener, "listener");
      ArrayList child = receiver.getChild();
      if(child != null && child.size() > 1) {
         Iterator iterator = ((Iterable)child).iterator();

         while(iterator.hasNext()) {
            VehicleTypeItem item = (VehicleTypeItem)iterator.next();
            listener.invoke(item);
         }
      } else {
         listener.invoke(receiver);
      }

   }
}
