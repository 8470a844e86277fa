package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.mivitra.barg.R

/**
 * Binds service packages to rows and reuses each row through a ViewHolder kept in its tag. A row
 * shows the package name, plus a currency-formatted price when the price is positive. A priced
 * first row also gets a best-price label. The selection marker follows selectedPosition, and
 * tapping the info icon passes that row's package to the view callback.
 */
class PackageRateAdapter(private val activity: Activity, private val currencyISO: String, val view: (ServicePackage) -> Unit) : ArrayAdapter<ServicePackage>(activity, 0) {
    /**
     * Index of the row whose marker is shown as selected; a new value appears only when rows are
     * bound again.
     */
    var selectedPosition = 0

    override fun getView(i: Int, view: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val row: View
        if (view == null) {
            holder = ViewHolder()
            row = activity.layoutInflater.inflate(R.layout.rate_hourly_item, parent, false)
            holder.name = row.findViewById(R.id.spinnerTextCab)
            holder.cbDefault = row.findViewById(R.id.cb_default)
            holder.imvInfo = row.findViewById(R.id.imv_info)
            row.tag = holder
        } else {
            row = view
            holder = view.tag as ViewHolder
        }
        val rate = getItem(i)!!
        val value = rate.value
        // A price of zero or less shows the name alone; a price of 12.5 shows as the name followed
        // by the formatted 12.5 in parentheses.
        if (value > 0.0) {
            holder.name.text = String.format("%s (%s)", rate.name, CurrencyFormatter.INSTANCE.format(currencyISO, value))
        } else {
            holder.name.text = rate.name
        }
        // Replaces the text set above, for row 0 only, inserting the best_price string before the
        // amount.
        if (i == 0 && value > 0.0) {
            holder.name.text = String.format("%s (%s %s)", rate.name, activity.getString(R.string.best_price), CurrencyFormatter.INSTANCE.format(currencyISO, value))
        }
        holder.cbDefault.isSelected = selectedPosition == i
        // The listener is set again on every bind, so a recycled row reports its current package.
        holder.imvInfo.setOnClickListener { this@PackageRateAdapter.view(rate) }

        return row
    }

    inner class ViewHolder {
        lateinit var name: TextView
        lateinit var imvInfo: ImageView
        lateinit var cbDefault: ImageView
    }
}
