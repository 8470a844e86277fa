package unnamed

import io.reactivex.functions.Consumer

/**
 * Takes the "re" answer for a car type: the free drivers it lists near the pickup go on to the
 * presenter, which asks how long the nearest ones need to get there.
 */
class DriverEtaConsumer(private val presenter: ListVehiclePresenter, private val vehicle: VehicleTypeItem) : Consumer<ApiResponse> {
    override fun accept(response: ApiResponse) {
        val catalog = response.result
        if (catalog?.drivers != null) {
            presenter.collectDriverPaths(vehicle, catalog)
        }
    }
}
