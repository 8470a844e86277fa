/*
 * Shows each LocationSearch entry as one row holding its location's address, reusing recycled rows
 * through a holder kept in the row's tag.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.mivitra.barg.R
import unnamed.LocationSearch as BookSummary

/**
 * The resource ID given to ArrayAdapter is 0 because getView inflates the rows itself.
 */
class Place3rdAdapter(context: Context) : ArrayAdapter<BookSummary>(context, 0) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val viewHolder: ViewHolder
        val rowView: View
        if (convertView == null) {
            viewHolder = ViewHolder()
            // The context must be an Activity; the cast throws otherwise.
            val inflater = (context as Activity).layoutInflater
            rowView = inflater.inflate(R.layout.search_location_item, parent, false)!!
            viewHolder.nameView = rowView.findViewById<View>(R.id.tvNameLocation) as TextView
            rowView.tag = viewHolder
        } else {
            rowView = convertView
            viewHolder = convertView.tag as ViewHolder
        }
        val item = getItem(position)!!
        // Each item must carry a location, because the !! throws on one that doesn't.
        val searchDetail = item.location!!
        viewHolder.nameView!!.text = searchDetail.address
        return rowView
    }

    inner class ViewHolder {
        var nameView: TextView? = null
    }
}
