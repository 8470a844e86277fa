/*
 * Rebuilds the fragment's vehicle list when a new catalog arrives. The shared skipNext flag makes
 * it drop one emission, and the flag is cleared at the end of every call. Otherwise the group for
 * the current vehicleType replaces fragment.vehicleNear, the adapter rows are refilled, and any
 * stored fare response is applied again.
 */
package unnamed

import android.arch.lifecycle.Observer
import kotlin.jvm.internal.Ref

class GroundUpdateObserver(private val fragment: VehicleListFragment, private val skipNext: Ref.BooleanRef)
    : Observer<VehicleTypeCatalog> {
    override fun onChanged(catalog: VehicleTypeCatalog?) = handleGroundResult(catalog)

    private fun handleGroundResult(catalog: VehicleTypeCatalog?) {
        if (!skipNext.element && catalog != null) {
            val groundByVehicleType = catalog.getGroundByVehicleType(fragment.vehicleNear.vehicleType!!)
            // Nothing changes when the catalog has no group for this type or the adapter is not
            // yet created.
            if (groundByVehicleType != null && fragment.adapter != null) {
                fragment.vehicleNear = groundByVehicleType
                fragment.adapter!!.vehicleNears.clear()
                groundByVehicleType.forEachChildOrSelf {
                    fragment.adapter!!.vehicleNears.add(it)
                }
                fragment.adapter!!.notifyDataSetChanged()
                if (fragment.bookEtaResponse != null) {
                    fragment.updateEtaFares(fragment.bookEtaResponse!!)
                }
            }
        }
        skipNext.element = false
    }
}
