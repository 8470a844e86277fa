/*
 * Feeds Country items to a spinner-style widget through two paths: getView builds the selected row
 * and getDropDownView builds each dropdown row. Both inflate the same country_item layout, keep
 * the found views in a CountryViewHolder in the row's tag, and fill in the name, the code string
 * and a flag background from the shared Resources. The only difference is the view id used for the
 * flag.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.mivitra.barg.R

class CountryAdapter(context: Context) : ArrayAdapter<Country>(context, 0) {

    /**
     * Both the inflater and the resources are taken once from the constructor's context and reused
     * for every row.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val resources: Resources = context.resources

    inner class CountryViewHolder {
        var nameView: TextView? = null
        var codeView: TextView? = null
        var flagView: ImageView? = null
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: CountryViewHolder
        val v = if (convertView == null) {
            val vi = inflater.inflate(R.layout.country_item, parent, false)
            holder = CountryViewHolder()
            // The dropdown path looks up the flag under R.id.image, while getView uses
            // R.id.tvFlag. If the id is missing from country_item, findViewById returns null and
            // the cast throws.
            holder.flagView = vi!!.findViewById<View>(R.id.image) as ImageView
            holder.nameView = vi.findViewById<View>(R.id.country_name) as TextView
            holder.codeView = vi.findViewById<View>(R.id.country_code) as TextView
            vi.tag = holder
            vi
        } else {
            holder = convertView.tag as CountryViewHolder
            convertView
        }
        val country = getItem(position)
        // When the item is null the row is returned unchanged, so a recycled view keeps the texts
        // it already had.
        if (country != null) {
            holder.nameView!!.text = country.mName
            holder.codeView!!.text = country.mCountryCodeStr
            // The flag is set as the view's background, not its image source, from the id that
            // getResId returns for these resources.
            holder.flagView!!.setBackgroundResource(country.getResId(resources))
        }
        return v
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: CountryViewHolder
        val v = if (convertView == null) {
            val vi = inflater.inflate(R.layout.country_item, parent, false)
            holder = CountryViewHolder()
            holder.nameView = vi!!.findViewById<View>(R.id.country_name) as TextView
            holder.codeView = vi.findViewById<View>(R.id.country_code) as TextView
            // This flag id differs from the one used in getDropDownView, so each path needs its
            // own id in the layout.
            holder.flagView = vi.findViewById<View>(R.id.tvFlag) as ImageView
            vi.tag = holder
            vi
        } else {
            holder = convertView.tag as CountryViewHolder
            convertView
        }

        val country = getItem(position)
        if (country != null) {
            holder.nameView!!.text = country.mName
            holder.codeView!!.text = country.mCountryCodeStr
            holder.flagView!!.setBackgroundResource(country.getResId(resources))
        }
        return v
    }
}
