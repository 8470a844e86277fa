/*
 * Shows a list of payment cards, each with a brand icon, a label and a masked number, and lets the
 * user pick one default card by tapping a row. Each row view is reused through a ViewHolder kept
 * in the view's tag. A tap makes the tapped card the only default and sends its token to the
 * presenter. That token is cross-zone or local, chosen by the card's flag. The tap then posts the
 * card on the bus with action 3 and redraws the list.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import com.mivitra.barg.R
import com.squareup.otto.Bus
import java.util.Locale
import unnamed.CreditCard as Card
import unnamed.ListCardContract.ListCardContractPresenter

/**
 * Adapter to hold credit cards
 */
class CardAdapter(private val context: Context, val bus: Bus, val presenter: ListCardContractPresenter) : ArrayAdapter<Card>(context, 0) {
    /**
     * A row is built from the item's lowercased card type and its numeric type. The card type
     * picks the icon and sometimes a fixed label. The numeric type picks the personal or corporate
     * label and the number format.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var v = convertView
        val holder: ViewHolder

        // A new row is inflated and its child views are stored in a holder on the tag. A recycled
        // row gets its holder back from the tag, so no view lookup runs again.
        if (v == null) {
            holder = ViewHolder()
            v = (context as Activity).layoutInflater
                    .inflate(R.layout.card_item, parent, false)!!
            holder.defaultButton = v.findViewById<View>(R.id.cbDefault) as RadioButton
            holder.cardHolderView = v.findViewById<View>(R.id.tvCardHolder) as TextView
            holder.cardNumberView = v.findViewById<View>(R.id.tvCardNumber) as TextView
            holder.cardImage = v.findViewById<View>(R.id.imCardImage) as ImageView
            v.tag = holder
        } else {
            holder = v.tag as ViewHolder
        }
        val card = getItem(position)
        assert(card != null)
        // Locale.US keeps the lowercasing stable whatever the device language. The card type must
        // not be null.
        val cardTypeLower = card!!.cardType!!.lowercase(Locale.US)
        // Recycled rows can arrive clickable from an earlier card, so the flag is reset before
        // each type sets it again.
        v.isClickable = false
        val resource = when (cardTypeLower) {
            "prepaid" -> {
                v.isClickable = true
                R.drawable.ic_pre_paid
            }
            "mastercard" -> R.drawable.ic_master
            "americanexpress", "amex", "american express" -> R.drawable.ic_amex
            "diners club" -> R.drawable.ic_diners
            "discover" -> R.drawable.ic_discover
            "jcb" -> R.drawable.ic_jcb
            "unionpay" -> R.drawable.ic_union
            "fleetcard" -> {
                v.isClickable = true
                R.drawable.ic_visa
            }
            "directbilling" -> {
                v.isClickable = true
                R.drawable.ic_direct
            }
            "cash" -> {
                v.isClickable = true
                R.drawable.ic_cash
            }
            else -> R.drawable.ic_visa
        }
        val image = ContextCompat.getDrawable(context, resource)
        // These five types get a fixed label. For any other type, card.type 0 shows the personal
        // label and 1 shows the corporate label. Any other value leaves the previous label on a
        // recycled row.
        when (cardTypeLower) {
            "fleetcard" -> holder.cardHolderView!!.setText(R.string.fleet_card)
            "directbilling" -> holder.cardHolderView!!.setText(R.string.direct_billing)
            "prepaid" -> holder.cardHolderView!!.setText(R.string.corporate_prepaid)
            "cash" -> holder.cardHolderView!!.setText(R.string.cash)
            "unionpay" -> holder.cardHolderView!!.setText(R.string.union_pay)
            else -> when (card.type) {
                0 -> holder.cardHolderView!!.setText(R.string.personal_card)
                1 -> {
                    holder.cardHolderView!!.setText(R.string.corporate_card)
                    v.isClickable = true
                }
            }
        }
        holder.cardImage!!.setImageDrawable(image)
        var cardNumber = card.cardMask
        if (!TextUtils.isEmpty(cardNumber)) {
            // A corporate mask longer than four characters becomes the holder plus its last four
            // characters. For example, "411111******1234" with holder "ACME" gives "ACME *1234". A
            // mask of four or fewer characters is shown unchanged.
            if (card.type == 1) { // corporate card
                if (cardNumber!!.length > 4) {
                    cardNumber = cardNumber.substring(cardNumber.length - 4, cardNumber.length)
                    cardNumber = String.format(Locale.US, "%s *%s", card.cardHolder, cardNumber)
                }
            }
            holder.cardNumberView!!.visibility = View.VISIBLE
            holder.cardNumberView!!.text = cardNumber
        } else {
            // An empty or null mask hides the number line entirely.
            holder.cardNumberView!!.visibility = View.GONE
        }
        holder.defaultButton!!.isChecked = card.isDefault
        v.setOnClickListener {
            // Every item is visited, so exactly the tapped position ends up default and all others
            // are cleared.
            val count = count
            for (i in 0 until count) {
                val cardItem = getItem(i)
                if (i == position) {
                    cardItem!!.isDefault = true
                    val isCross = cardItem.isCrossZone
                    if (!isCross) {
                        presenter.updateCardStatus(cardItem.localToken!!, false)
                    } else {
                        presenter.updateCardStatus(cardItem.crossToken!!, true)
                    }
                    // Action 3 marks this bus event as a change of default card.
                    cardItem.action = 3
                    bus.post(cardItem)
                } else {
                    cardItem!!.isDefault = false
                }
            }
            // All rows are redrawn so each radio button matches the new default flags.
            notifyDataSetInvalidated()
        }
        return v
    }

    /**
     * Caches the four child views of one row so getView can rebind them without searching again.
     */
    internal inner class ViewHolder {
        var cardHolderView: TextView? = null

        var cardNumberView: TextView? = null

        var defaultButton: RadioButton? = null

        var cardImage: ImageView? = null

    } 
}
