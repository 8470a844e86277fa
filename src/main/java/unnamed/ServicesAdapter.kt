/*
 * Lists service models as rows, each with a price in the adapter's currency and a checkbox tied to
 * the model's enable flag. Rows are reused through a ViewHolder in the view tag, and the context
 * must be an Activity.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.TextView
import com.mivitra.barg.R

class ServicesAdapter(private val mContext: Context, private val currencyISO: String) : ArrayAdapter<ServiceModel>(mContext, 0) {
    var isCompulsoryEnabled: Boolean = false

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {
        var itemView: View? = convertView
        val holder: ViewHolder
        if (itemView == null) {
            val inflater = (mContext as Activity).layoutInflater
            itemView = inflater.inflate(R.layout.add_services_item, viewGroup, false)
            holder = ViewHolder(itemView)
            itemView!!.tag = holder
        } else {
            holder = itemView.tag as ViewHolder
        }
        val viewInfo = getItem(position)
        holder.priceView.text = CurrencyFormatter.INSTANCE.format(currencyISO, viewInfo!!.filterModelByCurrencyISO(currencyISO)!!.value)
        holder.checkBox.text = viewInfo.serviceName
        // A row can be toggled only if its type is not "Compulsory" and isCompulsoryEnabled is
        // false.
        holder.checkBox.isClickable = "Compulsory" != viewInfo.serviceType && !isCompulsoryEnabled
        // On a recycled row, setting isChecked would otherwise fire the previous listener and
        // overwrite another model's flag.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = viewInfo.enable
        holder.checkBox.setOnCheckedChangeListener(ServiceCheckListener(viewInfo))
        return itemView!!
    }

    inner class ViewHolder(view: View) {
        val priceView: TextView = view.findViewById(R.id.tvPrice)
        val checkBox: CheckBox = view.findViewById(R.id.cbService)

    }
}
