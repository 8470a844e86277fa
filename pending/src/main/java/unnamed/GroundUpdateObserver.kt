package unnamed

import android.arch.lifecycle.Observer
import kotlin.jvm.internal.Ref

/**
 * Rebuilds a VehicleListFragment's rows when the car types at the pickup change, and puts the fares
 * it holds back on them. The value the LiveData already holds when observed is skipped.
 */
class GroundUpdateObserver(private val fragment: VehicleListFragment, private val skipNext: Ref.BooleanRef) : Observer<VehicleTypeCatalog> {
    override fun onChanged(catalog: VehicleTypeCatalog?) {
        if (skipNext.element) {
            skipNext.element = false
            return
        }
        val adapter = fragment.adapter ?: return
        val vehicle = catalog?.getVehicleNearByType(fragment.vehicleNear.vehicleType) ?: return
        fragment.vehicleNear = vehicle
        adapter.vehicleNears.clear()
        vehicle.forEachChildOrSelf { adapter.vehicleNears.add(it) }
        adapter.notifyDataSetChanged()
        fragment.bookEtaResponse?.let { fragment.updateEtaFares(it) }
    }
}
