/*
 * Supplies one list row per ServiceModel. A new row is inflated through the Activity's layout
 * inflater, and its two TextViews are found once and kept in a holder stored in the row's tag; a
 * recycled row takes that holder back from its tag. Each row then shows the service name and the
 * fee, formatted with the adapter's single currency.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import unnamed.CardMaskFormatter.CurrencyFormatter
import com.mivitra.barg.R

class AdditionalServicesAdapter(private val mContext: Context, private val currency: String) : ArrayAdapter<ServiceModel>(mContext, 0) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: AdditionalServiceViewHolder
        val view = if (convertView == null) {
            holder = AdditionalServiceViewHolder()
            // The cast requires the adapter to be built with an Activity; any other Context throws
            // ClassCastException here.
            val inflater = (mContext as Activity).layoutInflater
            val inflatedView = inflater.inflate(R.layout.additional_services_completed_item, parent, false)!!
            holder.nameView = inflatedView.findViewById<View>(R.id.tvAddlServiceName) as TextView
            holder.feeView = inflatedView.findViewById<View>(R.id.tvAddlServiceValue) as TextView
            inflatedView.tag = holder
            inflatedView
        } else {
            holder = convertView.tag as AdditionalServiceViewHolder
            convertView
        }
        val addlService = getItem(position)
        if (addlService != null) {
            // The match is case-sensitive, so "compulsory" or "COMPULSORY" gets no asterisk.
            if (addlService.serviceType.equals("Compulsory", ignoreCase = false)) {
                holder.nameView!!.text = addlService.serviceName + "*"
            } else {
                holder.nameView!!.text = addlService.serviceName
            }

            holder.feeView!!.text = CurrencyFormatter.format(currency, addlService.fee)
        }
        return view
    }

    inner class AdditionalServiceViewHolder {
        var nameView: TextView? = null
        var feeView: TextView? = null
    }
}
