/*
 * Binds each Book to a recycled book_item row showing city, pickup and destination addresses,
 * booking number, pickup time and a status line, and lets callers update or drop single books in
 * place. The status text and the time format depend on the presenter's driver mode, notification
 * setting and waiting label. Rows reuse their child views through a ViewHolder stored in the row's
 * tag.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.mivitra.barg.R
import unnamed.PlaceLocationKt.getAddress

class ComingBookAdapter(private val context: Context, private val presenter: BookNowContract.BookNowPresenter) : ArrayAdapter<Book>(context, 0) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val holder: ViewHolder
        if (convertView == null) {
            holder = ViewHolder()
            // The context must be an Activity, since its layout inflater is used and the cast
            // fails otherwise.
            val inflater = (context as Activity).layoutInflater
            // Inflating against the parent without attaching keeps the row's layout params; the
            // ListView attaches the row itself.
            view = inflater.inflate(R.layout.book_item, parent, false)!!
            holder.timeView = view.findViewById<View>(R.id.tvTime) as TextView
            holder.bookIdView = view.findViewById<View>(R.id.tvBookID) as TextView
            holder.typeView = view.findViewById<View>(R.id.tvType) as TextView
            holder.fromView = view.findViewById<View>(R.id.tvFrom) as TextView
            holder.toView = view.findViewById<View>(R.id.tvTo) as TextView
            holder.cityView = view.findViewById<View>(R.id.tvCity) as TextView
            holder.roundMapsView = view.findViewById<View>(R.id.imvRoundMaps) as ImageView
            holder.bookModeView = view.findViewById<View>(R.id.imvBookMode) as ImageView
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }
        val book = getItem(position)!!

        // show the city name
        val pickUp = book.pickup
        // Each optional field is hidden rather than left blank, so a recycled row never keeps
        // another book's value.
        if (pickUp != null && !TextUtils.isEmpty(pickUp.cityName)) {
            holder.cityView!!.visibility = View.VISIBLE
            holder.cityView!!.text = pickUp.cityName
        } else {
            holder.cityView!!.visibility = View.GONE
        }

        // show the pickup address and destination address
        if (pickUp != null && !TextUtils.isEmpty(pickUp.address)) {
            holder.fromView!!.visibility = View.VISIBLE
            holder.fromView!!.text = String.format("%s: %s", context.getString(R.string.from), getAddress(pickUp))
        } else {
            holder.fromView!!.visibility = View.GONE
        }
        val destination = book.destination
        if (destination != null && !TextUtils.isEmpty(destination.address)) {
            holder.toView!!.visibility = View.VISIBLE
            holder.toView!!.text = String.format("%s: %s", context.getString(R.string.to), getAddress(destination))
        } else {
            holder.toView!!.visibility = View.GONE
        }
        holder.bookIdView!!.text = String.format("#%s", book.bookId)
        // The pickup time is formatted in the pickup location's timezone.
        holder.timeView!!.text = DateUtils.instance.formatDateYearInZone(book.pickUpTime!!, pickUp!!.timezone, presenter.isDriverMode)
        // statusString is an int: 0 means awaiting processing, and any other value is used
        // directly as a string resource id.
        val statusCode = book.statusString
        var promo = ""
        // The promo value goes on its own line after the status, and only when notifications are
        // enabled.
        if (presenter.isNotificationsEnabled && book.promoValue != null) promo = " \n " + book.promoValue!!
        if (statusCode == 0) {
            val confirmStatus = presenter.waitingForProcessLabel
            if (!TextUtils.isEmpty(confirmStatus)) holder.typeView!!.text = String.format("%s %s", confirmStatus, promo) else holder.typeView!!.text = String.format("%s %s", context.getString(R.string.status_confirm_reservation), promo)
        } else {
            holder.typeView!!.text = String.format("%s %s", context.getString(statusCode), promo)
        }

        // show book mode
        if (book.dispatchRideSharing) {
            holder.bookModeView!!.visibility = View.VISIBLE
            holder.bookModeView!!.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.vt_ride_sharing))
        } else if (book.pricingType == 1) {
            holder.bookModeView!!.visibility = View.VISIBLE
            holder.bookModeView!!.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_affiliate))
        } else {
            holder.bookModeView!!.visibility = View.GONE
        }
        return view
    }

    fun refreshBook(book: Book) {
        // getPosition and remove match by equals, so the passed book replaces an existing one
        // equal to it. Example: an equal book at position 3 with status 5 is removed and
        // reinserted at 3; with status -2 it is only removed, because pos is 3, not -1.
        val pos = getPosition(book)
        remove(book)
        // status -2 puts a book that is not listed yet on top, -1 drops it, any other keeps its old place
        if (book.updateStatus == -2) {
            if (pos == -1) {
                insert(book, 0)
            }
        } else if (book.updateStatus != -1) {
            if (pos > -1) {
                insert(book, pos)
            }
        }
    }

    /**
     * Holds the row's child views once they are found, so recycled rows skip the findViewById
     * lookups.
     */
    inner class ViewHolder {
        var timeView: TextView? = null
        var bookIdView: TextView? = null
        var typeView: TextView? = null
        var fromView: TextView? = null
        var toView: TextView? = null
        var cityView: TextView? = null
        var roundMapsView: ImageView? = null
        var bookModeView: ImageView? = null
    }
}
