/*
 * Shows Prediction items as list rows, writing each prediction's description into the row's text
 * view. It uses the same row layout as the address history list and caches the text view in a
 * ViewHolder stored as the tag, so recycled rows skip the lookup.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.mivitra.barg.R

class PlaceAdapter(private val mContext: Context) : ArrayAdapter<Prediction?>(mContext, 0) {

    inner class ViewHolder {
        var textView: TextView? = null
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        var view = convertView
        // The context must be an Activity, because its inflater builds each new row.
        if (view == null) {
            holder = ViewHolder()
            view = (mContext as Activity).getLayoutInflater().inflate(R.layout.search_location_item, parent, false)!!
            val textView = view.findViewById<View>(R.id.tvNameLocation) as TextView
            holder.textView = textView
            view.setTag(holder)
        } else {
            holder = view.getTag() as ViewHolder
        }
        val prediction = getItem(position)!!
        val nameView = holder.textView!!
        nameView.setText(prediction.description)
        return view
    }
}
