/*
 * Lists country names as plain strings for the country box and inflates its own row layout, since
 * the base adapter is given no resource id. The closed view and the drop-down rows are built the
 * same way: a new row is inflated and its text view is kept in a ViewHolder on the row's tag,
 * while a recycled row reuses that holder. The context must be an Activity, because its layout
 * inflater is taken by casting.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.mivitra.barg.R

class CountryCardAdapter(context: Context) : ArrayAdapter<String>(context, 0) {

    override fun getView(
        i: Int,
        view: View?,
        parent: ViewGroup
    ): View {
        var view = view
        val holder: ViewHolder

        if (view == null) {
            view = (context as Activity).layoutInflater.inflate(R.layout.item_spinner, parent, false)
            holder = ViewHolder()
            holder.countryName = view.findViewById(R.id.spinnerTextCab)
            view.tag = holder
        } else {
            holder = view.tag as ViewHolder
        }

        val country = getItem(i)
        holder.countryName.text = country
        return view
    }

    override fun getDropDownView(
        i: Int,
        view: View?,
        parent: ViewGroup
    ): View {
        var view = view
        val holder: ViewHolder

        if (view == null) {
            view = (context as Activity).layoutInflater.inflate(R.layout.item_spinner, parent, false)
            holder = ViewHolder()
            holder.countryName = view.findViewById(R.id.spinnerTextCab)
            view.tag = holder
        } else {
            holder = view.tag as ViewHolder
        }

        val country = getItem(i)
        holder.countryName.text = country
        return view
    }

    inner class ViewHolder {
        lateinit var countryName: TextView
    }
}
