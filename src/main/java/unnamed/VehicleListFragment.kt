/*
 * Shows the vehicle types under one VehicleTypeItem in a RecyclerView and keeps their durations
 * and fares current. onViewCreated reads the item from the arguments and fills the adapter with
 * its children or the item itself. It also registers GroundUpdateObserver, which rebuilds the list
 * when bookingResultLiveData changes. updateEtaFares writes fares into matching rows and keeps the
 * response so the observer can apply it again after a rebuild. showVehicle, called from the
 * presenter, writes a duration into the matching row.
 */
package unnamed

import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.mivitra.barg.R
import kotlinx.android.synthetic.main.vehicle_list_frag.*
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import unnamed.VehicleDetailContract.DetailPresenter as VehicleListPresenter
import unnamed.VehicleDetailContract.DetailView as VehicleListView

class VehicleListFragment @Inject constructor() : BaseMvpFragment<VehicleListPresenter>(), VehicleListView {
    lateinit var vehicleNear: VehicleTypeItem
    var adapter: VehicleListAdapter? = null
    /**
     * Last fare response that passed the type check; it stays null until then, which dismiss2
     * treats as fares still pending.
     */
    var bookEtaResponse: FareListResponse? = null

    override fun getLayoutId(): Int = R.layout.vehicle_list_frag


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vehicleNear = arguments!!.getSerializable("VehicleNear") as VehicleTypeItem
        // the first emission after observing is ignored
        val skipNext = Ref.BooleanRef()
        skipNext.element = true
        // skipNext is shared with the observer, which clears it after each call, so only the first
        // emission is dropped.
        presenter!!.tripViewModel.bookingResultLiveData.observe(viewLifecycleOwner, GroundUpdateObserver(this, skipNext))
        adapter = VehicleListAdapter(activity!!, presenter!!.currencyIso, presenter!!.tripViewModel)
        adapter!!.setHasStableIds(true)
        rcv_vehicle.isNestedScrollingEnabled = false
        rcv_vehicle.layoutManager = LinearLayoutManager(activity!!, LinearLayoutManager.VERTICAL, false)
        val dividerItemDecoration = DividerItemDecoration(activity, LinearLayoutManager.VERTICAL)
        rcv_vehicle.addItemDecoration(dividerItemDecoration)
        rcv_vehicle.setHasFixedSize(true)
        rcv_vehicle.adapter = adapter
        vehicleNear.forEachChildOrSelf { childItem -> adapter!!.vehicleNears.add(childItem) }
        adapter!!.notifyDataSetChanged()

    }

    fun updateEtaFares(bookETAResponse: FareListResponse) {
        // Fares and rows are paired in order, and zip stops at the shorter list. One non-null fare
        // whose type differs from its row rejects the whole response, for example fares [A, B]
        // against rows [A, C]. Empty or null responses are also ignored.
        bookETAResponse.response?.apply {
            // fares are applied only when they line up with the listed vehicles
            if (this.isNotEmpty() && !zip(adapter!!.vehicleNears).asSequence().map { (fareDetails, vehicle) ->
                        fareDetails != null && fareDetails.vehicleType != vehicle.vehicleType
                    }.any { it }) {
                bookEtaResponse = bookETAResponse

                forEach { fareDetails ->
                    fareDetails?.apply {
                        // Rows are found with indexOf on a new item holding only the fare's type,
                        // so matching rests on VehicleTypeItem equality. Fares for unlisted types
                        // are skipped.
                        VehicleTypeItem(vehicleType).apply {
                            var index = adapter!!.vehicleNears.indexOf(this)
                            if (index != -1) {
                                adapter!!.vehicleNears[index].apply {
                                    // etaFare is stored as text formatted in the fare's currency.
                                    etaFare = CurrencyFormatter.INSTANCE.format(fareDetails.currencyISO, fareDetails.etaFare)
                                    typeRate = fareDetails.typeRate
                                    adapter!!.notifyDataSetChanged()
                                }
                            }
                        }
                    }

                }

            }
        }
    }

    override fun showVehicle(vehicleNear: VehicleTypeItem) {
        var index = adapter!!.vehicleNears.indexOf(vehicleNear)
        if (index != -1) {
            // Adds 60 to the presenter's duration, so 540 becomes 600. An item not in the list is
            // ignored.
            adapter!!.vehicleNears[index].duration = vehicleNear.duration + 60
            adapter!!.notifyDataSetChanged()
        }
    }

    fun dismiss2() {
        // Always starts a duration request. The VehicleSelection event with -1 and null is posted
        // only while no fare response is stored.
        presenter!!.showVehicle(vehicleNear)
        // trigger eta fare if ETA API not complete yet
        if (bookEtaResponse == null) {
            eventBus?.post(VehicleSelection(-1, null, vehicleNear))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
