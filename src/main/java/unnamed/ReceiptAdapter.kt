/*
 * Binds completed bookings, held in the base adapter's own store, to receipt rows. Each row shows
 * the booking id after a "#", the completion time formatted in the destination's time zone with
 * the presenter's driver-mode flag, the charged total in its currency, and the paid-by text. A
 * mode icon marks ride-sharing or affiliate pricing. Rows are recycled through a ViewHolder kept
 * on the row's tag, and the context must be an Activity for its inflater.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.support.v4.content.ContextCompat
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.mivitra.barg.R

class ReceiptAdapter : ArrayAdapter<Booking> {
    private val context: Context
    private val presenter: BookingHistoryContract.BookingHistoryPresenter

    constructor(context: Context, presenter: BookingHistoryContract.BookingHistoryPresenter) : super(context, 0) {
        this.context = context
        this.presenter = presenter
    }

    override fun getView(i: Int, view: View?, parent: ViewGroup): View {
        var view = view
        val holder: ViewHolder
        if (view == null) {
            holder = ViewHolder()
            view = (context as Activity).layoutInflater.inflate(R.layout.receipt_item, parent, false)
            holder.bookId = view.findViewById(R.id.tvBookID)
            holder.time = view.findViewById(R.id.tvTime)
            holder.total = view.findViewById(R.id.tvTotal)
            holder.status = view.findViewById(R.id.tvStatus)
            holder.roundMaps = view.findViewById(R.id.imvRoundMaps)
            holder.bookMode = view.findViewById(R.id.imvBookMode)
            view.tag = holder
        } else {
            holder = view.tag as ViewHolder
        }
        val booking = getItem(i)
        holder.bookId.text = "#" + booking!!.bookId!!
        holder.time.text = DateUtils.instance.formatDateYearInZone(
                booking.completedTime!!, booking.timeZoneDestination, presenter.isDriverMode)
        holder.total.text = CurrencyFormatter.INSTANCE.format(
                booking.currencyISOCharged, booking.totalCharged)
        holder.status.setText(booking.paiByString)
        // Ride sharing wins over pricing type, so a ride-sharing booking with pricingType 1 still
        // shows the ride-sharing icon. With neither, the icon is hidden, which also clears any
        // icon left on a recycled row.
        if (booking.rideSharing) {
            holder.bookMode.visibility = View.VISIBLE
            holder.bookMode.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.vt_ride_sharing))
        } else {
            if (booking.pricingType == 1) {
                holder.bookMode.visibility = View.VISIBLE
                holder.bookMode.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_affiliate))
            } else {
                holder.bookMode.visibility = View.GONE
            }
        }
        return view
    }

    /**
     * Row views are found once, when the row is inflated.
     */
    inner class ViewHolder {

        lateinit var bookId: TextView
        lateinit var time: TextView
        lateinit var total: TextView
        lateinit var status: TextView
        lateinit var roundMaps: ImageView
        lateinit var bookMode: ImageView
    }
}
