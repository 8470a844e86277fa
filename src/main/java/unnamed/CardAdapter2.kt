/*
 * Turns a list of CreditCard items into rows that show a brand icon, a label picked from the
 * card's type, and its masked number, with one row marked as selected. getView recycles rows
 * through a CardViewHolder kept in the view tag, and the two text fields write edits straight back
 * into the item. setSelectedIndex moves the mark and redraws the list, and selectedItem reads the
 * same index back.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.mivitra.barg.R
import java.util.Locale

class CardAdapter2 constructor(private val mContext: Context) : ArrayAdapter<CreditCard>(mContext, 0) {

    /**
     * Starts at 0, so the first card counts as selected until setSelectedIndex is called.
     */
    private var selectedIndex = 0

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: CardViewHolder
        // Child views are looked up only when a row is inflated; a recycled row reuses the holder
        // from its tag, so every field below is bound again for each position.
        val view = if (convertView == null) {
            holder = CardViewHolder()
            val row = (mContext as Activity).layoutInflater.inflate(R.layout.card_selection_item, parent, false)
            holder.cbDefault = row!!.findViewById(R.id.cbDefault)
            holder.tvCardHolder = row.findViewById(R.id.tvCardHolder)
            holder.tvCardNumber = row.findViewById(R.id.tvCardNumber)
            holder.imCardImage = row.findViewById(R.id.imCardImage)
            holder.edtClient = row.findViewById(R.id.edtClient)
            holder.edtCharge = row.findViewById(R.id.edtCharge)
            holder.mContainClient = row.findViewById(R.id.containClient)
            row.tag = holder
            row
        } else {
            holder = convertView.tag as CardViewHolder
            convertView
        }

        val item = getItem(position)
        assert(item != null)
        // Lowercasing with Locale.US makes matching independent of the device locale, and a null
        // cardType throws here. Types with no icon of their own, fleetcard among them, get the
        // visa icon.
        val type = item!!.cardType!!.lowercase(Locale.US)
        val resId = when (type) {
            "mastercard" -> R.drawable.ic_mastercard
            "visa" -> R.drawable.ic_visa
            "amex", "americanexpress", "american express" -> R.drawable.ic_amex
            "jcb" -> R.drawable.ic_jcb
            "prepaid" -> R.drawable.ic_pre_paid
            "cash" -> R.drawable.ic_cash
            "discover" -> R.drawable.ic_discover
            "directbilling" -> R.drawable.ic_direct
            else -> R.drawable.ic_visa
        }

        holder.edtClient.setText(item.clientId)
        holder.edtCharge.setText(item.chargeCode)
        // Each lambda captures this position's item, so text typed into the field is stored in
        // that CreditCard.
        UiUtils.setOnTextChangedListener(holder.edtClient) { s -> item.clientId = s }
        UiUtils.setOnTextChangedListener(holder.edtCharge) { s -> item.chargeCode = s }
        val drawable = ContextCompat.getDrawable(mContext, resId)
        // Branches are tried in order, so the four type strings take priority over the numeric
        // type code.
        when {
            type == "cash" -> {
                holder.tvCardHolder.setText(R.string.cash)
            }
            type == "directbilling" -> {
                holder.tvCardHolder.setText(R.string.direct_billing)
            }
            type == "fleetcard" -> {
                holder.tvCardHolder.setText(R.string.fleet_card)
            }
            type == "prepaid" -> {
                holder.tvCardHolder.setText(R.string.corporate_prepaid)
            }
            item.type == 1 -> {
                holder.tvCardHolder.setText(R.string.corporate_card)
            }
            item.type == 0 -> {
                holder.tvCardHolder.setText(R.string.personal_card)
            }
        }
        holder.imCardImage.setImageDrawable(drawable)
        if (!TextUtils.isEmpty(item.cardMask)) {
            var cardNumber = item.cardMask
            //show card holder and last four digits for corporate cards
            if (item.type == 1 && cardNumber!!.length > 4) {
                val cardNoTail = cardNumber.substring(cardNumber.length - 4, cardNumber.length)
                cardNumber = String.format(Locale.US, "%s *%s", item.cardHolder, cardNoTail)
            }
            UiUtils.makeVisible(holder.tvCardNumber)
            holder.tvCardNumber.text = cardNumber
        } else {
            UiUtils.makeGone(holder.tvCardNumber)
        }
        // The client and charge fields appear only on the selected row, and only when its type
        // code is 1, 3 or 5.
        if (selectedIndex == position) {
            if (item.type == 1 || item.type == 3 || item.type == 5) {
                UiUtils.makeVisible(holder.mContainClient)
            } else {
                UiUtils.makeGone(holder.mContainClient)
            }
            holder.cbDefault.isSelected = true
        } else {
            UiUtils.makeGone(holder.mContainClient)
            holder.cbDefault.isSelected = false
        }
        return view
    }

    /**
     * Any exception from getItem, such as an index past the end of the list, becomes null.
     */
    val selectedItem: CreditCard?
        get() {
            return try {
                super.getItem(selectedIndex)
            } catch (e: Throwable) {
                null
            }
        }

    /**
     * Redrawing every row lets the old row drop its mark and the new row show it.
     */
    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
        notifyDataSetChanged()
    }

    inner class CardViewHolder {

        lateinit var tvCardNumber: TextView
        lateinit var tvCardHolder: TextView
        lateinit var edtClient: EditText
        lateinit var edtCharge: EditText
        lateinit var cbDefault: ImageView
        lateinit var imCardImage: ImageView
        lateinit var mContainClient: View
    }
}
