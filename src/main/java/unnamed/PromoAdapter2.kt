/*
 * Fills one promotion row per Promotion and reuses a holder kept in the row's tag. The first line
 * shows the value and the code. The second line shows a localized "valid until" label with the
 * formatted validTo date. A bullet line with the notes appears only when there are notes, and the
 * icon shows whether the promotion is a percentage or an amount.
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
import java.util.Locale

class PromoAdapter2(context: Context) : ArrayAdapter<Promotion>(context, 0) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: PromoAdapter2.PromoViewHolder
        val itemView = if (convertView == null) {
            val row = LayoutInflater.from(context).inflate(R.layout.promo_item, parent, false)
            holder = PromoViewHolder(row)
            row.tag = holder
            row
        } else {
            holder = convertView.tag as PromoAdapter2.PromoViewHolder
            convertView
        }
        // Both getItem!! and validTo!! throw when the item or its date is null.
        val promotion = getItem(position)!!

        // With Locale.US the pattern stays fixed. For example, allValue "10%" and code "SAVE"
        // become "10% SAVE".
        holder.nameView.text = String.format(Locale.US, "%s %s", promotion.allValue, promotion.promotionCode)
        holder.validView.text = String.format(Locale.US, "%s %s", context.getString(R.string.valid_until), DateUtils.instance.formatDate(promotion.validTo!!))

        if (promotion.notes.isNullOrEmpty().not()) {
            holder.bookLeftView.text = "• ${promotion.notes}"
            holder.bookLeftView.visibility = View.VISIBLE
        } else {
            // GONE hides the row and removes its space, so a recycled row does not keep notes from
            // an earlier item.
            holder.bookLeftView.visibility = View.GONE
        }

        // "percent" in any case selects the percent icon, and every other type gets the amount
        // icon.
        if (promotion.type.equals("Percent", ignoreCase = true)) {
            holder.typeView.setImageResource(R.drawable.ic_promo_percent)
        } else {
            holder.typeView.setImageResource(R.drawable.ic_promo_amount)
        }

        return itemView
    }

    inner class PromoViewHolder(view: View) {
        val nameView: TextView = view.findViewById(R.id.tvPromoName)
        val validView: TextView = view.findViewById(R.id.tvValid)
        val bookLeftView: TextView = view.findViewById(R.id.tvBookLeft)
        val typeView: ImageView = view.findViewById(R.id.imvType)
    }
}
