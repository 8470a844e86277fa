/*
 * Passes a successful refreshSession response on to the presenter. When returnCode is 1,
 * collectDriverPaths runs once for each child of the vehicle item, or for the item itself. Any
 * other code is ignored.
 */
package unnamed
import io.reactivex.functions.Consumer

class DriverEtaConsumer(private val presenter: ListVehiclePresenter, private val vehicleNear: VehicleTypeItem)
    : Consumer<ApiResponse> {
    override fun accept(response: ApiResponse) = onRouteResponse(response)


    private fun onRouteResponse(response: ApiResponse) {
        if (response.returnCode == 1) {
            val vehicleDriverNear = response.result!!
            vehicleNear.forEachChildOrSelf { child ->
                presenter.collectDriverPaths(child, vehicleDriverNear)
            }
        }
    }
}
