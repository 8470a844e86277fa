/*
 * Lists Promotion items with their code and a value formatted for one currency, marking at most
 * one row as selected. The index starts at -1, meaning none, and getSelectedItem returns null in
 * that case. Rows are recycled through a PromoViewHolder kept in the view tag.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.mivitra.barg.R

class PromoAdapter constructor(context: Context, private val currencyISO: String) : ArrayAdapter<Promotion>(
    context, 0
) {
    private var selectedIndex = -1
    override fun getView(index: Int, view: View?, viewGroup: ViewGroup): View {
        val holder: PromoViewHolder
        val convertView = if (view == null) {
            val convertView = LayoutInflater.from(context).inflate(R.layout.promo_selection_item, viewGroup, false)
            holder = PromoViewHolder(convertView)
            convertView.tag = holder
            convertView
        } else {
            holder = view.tag as PromoViewHolder
            view
        }
        val promo = getItem(index)
        // The mark is set again on every bind, because a recycled row keeps its old state.
        holder.imgDefault.isSelected = selectedIndex == index
        holder.promoCode.text = promo.promotionCode
        holder.promoValue.text = promo.getValue(currencyISO)
        return convertView
    }

    fun getSelectedItem(): Promotion? {
        return if (selectedIndex != -1) super.getItem(selectedIndex) else null
    }

    fun setSelectedIndex(selectedIndex: Int) {
        // The list is not redrawn here, so the marks on screen change only on the next getView.
        this.selectedIndex = selectedIndex
    }

    inner class PromoViewHolder(view: View) {
        val imgDefault = view.findViewById<ImageView>(R.id.cbDefault)
        val promoCode = view.findViewById<TextView>(R.id.tv_promo)
        val promoValue = view.findViewById<TextView>(R.id.tv_promo_value)
    }
}
