/*
 * Shows a form for adding a credit card and turns its fields into a JSON request for the
 * presenter's addCard call. onViewCreated picks a path from the gateway of the "credit" payment
 * method. Two gateways submit at once without the form. The others show the form, refill it from a
 * card passed in the activity intent, and wire up the country list and the Save button. Completed
 * fields move focus through moveFocus, and leaving the card number can ask the presenter for a
 * UnionPay check, whose reply shows or hides an extra country and address section that submit then
 * validates and sends. Success and cancellation leave as CreditCard events on the event bus, told
 * apart by their action value, before the activity finishes.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.support.constraint.ConstraintLayout
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.LinearLayout
import com.mivitra.barg.R
import com.mivitra.lib.ui.payment.CardEditText
import com.mivitra.lib.ui.payment.CardHolderEditText
import com.mivitra.lib.ui.payment.CvvEditText
import com.mivitra.lib.ui.payment.MonthYearEditText
import com.mivitra.lib.ui.payment.PortalCodeEditText
import java.net.HttpURLConnection
import javax.inject.Inject
import org.json.JSONObject
import unnamed.CreditCard as Card
import unnamed.PaymentGateway as PaymentMethod
import unnamed.ZoneKey as IntentAddCardModel

class AddCardFragment @Inject constructor(
) : BaseMvpFragment<AddCardContract.Presenter>(), AddCardContract.View2,
    CardInputListener, CardEditText.CardTypeChangedListener {
    /**
     * Injected zone data: its cross-zone flag and public key are copied into crossZone and
     * publicKey, which go into every request, and it is the object onSaveInstanceState stores.
     */
    @Inject
    @kotlin.jvm.JvmField
    var cardModel: IntentAddCardModel? = null

    private var dialog: AlertDialog? = null
    private var crossZone = false
    private var publicKey: String? = null
    private var localToken: String? = null
    /**
     * Views by resource id, filled lazily by getCachedView and emptied in onDestroyView.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Decides whether moveFocus passes focus on to the address field after the CVV.
     */
    private var addressEnabled = true

    override fun getLayoutId(): Int {
        return R.layout.add_new_card_frag
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // The listeners are attached before the gateway branch, so the card number, expiry and CVV
        // fields report to this fragment on every path.
        openLogin()
        val config = presenter!!.getPaymentMethod("credit")

        // With no "credit" payment method configured, Braintree is assumed, the same fallback
        // openLogin uses.
        val gateway = if (config != null) config.gateway else "Braintree"

        if (gateway.equals("Expresspay", ignoreCase = true) ||
            gateway.equals("PayCorp", ignoreCase = true)) {
            // These gateways skip the form: submit runs at once with validation off and a null
            // fleet id, sending whatever the fields hold.
            submit(null, false)
        } else {
            val llCardInfo = getCachedView(R.id.llCardInfo) as ConstraintLayout
            llCardInfo.visibility = View.VISIBLE

            // Values restored from saved state are set first, but whenever the activity has an
            // intent they are replaced right after by the injected cardModel's values.
            if (savedInstanceState != null) {
                val cardData = savedInstanceState.getSerializable("cardData") as IntentAddCardModel
                crossZone = cardData.isCrossZone
                publicKey = cardData.publicKey
            }

            val intent = activity!!.intent
            if (intent != null) {
                val cardShow = intent.getSerializableExtra("card") as Card?
                crossZone = cardModel!!.isCrossZone
                publicKey = cardModel!!.publicKey
                // A card passed under "card" prefills every field and keeps its local token;
                // without one, the toolbar shows the add-new-card title instead.
                if (cardShow != null) {
                    val edtCardholder = getCachedView(R.id.edtCardHolder) as CardHolderEditText
                    edtCardholder.setText(cardShow.cardHolder)
                    val edtCardNumber = getCachedView(R.id.edtCardNumber) as CardEditText
                    edtCardNumber.setText(cardShow.cardMask)
                    val edtExpDate = getCachedView(R.id.edtExpDate) as MonthYearEditText
                    edtExpDate.setText(cardShow.expiredDate)
                    val edtCVV = getCachedView(R.id.edtCVV) as CvvEditText
                    edtCVV.setText(cardShow.cvv)
                    val postalCodeEditText = getCachedView(R.id.edtPostalCode) as PortalCodeEditText
                    postalCodeEditText.setText(cardShow.postalCode)
                    localToken = cardShow.localToken
                    edtCardholder.requestFocus()
                } else {
                    setToolbarTitle(getString(R.string.add_new_card))
                }
            }

            if (activity != null) {
                val adapter = CountryCardAdapter(activity!!)
                adapter.addAll(LocaleHelper.instance.getCountries())

                val autoCountry = getCachedView(R.id.autoCountry) as AutoCompleteTextView
                autoCountry.setAdapter(adapter)
                // Focusing the country box opens the whole list at once, without waiting for typed
                // letters.
                autoCountry.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                    if (hasFocus) {
                        val autoCountry = getCachedView(R.id.autoCountry) as AutoCompleteTextView
                        autoCountry.showDropDown()
                    }
                }

                val btnSave = getCachedView(R.id.btnSave) as Button
                btnSave.setOnClickListener { submitCard() }
            }
        }
    }

    /**
     * Stores the injected model under the same key that onViewCreated reads back from the saved
     * state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable("cardData", cardModel)
        super.onSaveInstanceState(outState)
    }

    /**
     * Registers this fragment as the card number's input and card-type listener, passing the
     * gateway name, and as the full-text listener of the expiry and CVV fields, so a filled field
     * calls moveFocus.
     */
    private fun openLogin() {
        val paymentMethod = presenter!!.getPaymentMethod("credit")
        val gateway = if (paymentMethod != null) paymentMethod.gateway else "Braintree"
        val cardEditText = getCachedView(R.id.edtCardNumber) as CardEditText
        cardEditText.setListeners(this, this, gateway!!)
        val edtExpDate = getCachedView(R.id.edtExpDate) as MonthYearEditText
        edtExpDate.setFullTextListener(this)
        val edtCVV = getCachedView(R.id.edtCVV) as CvvEditText
        edtCVV.setFullTextListener(this)
    }

    private fun submitCard() {
        submit(null, true)
    }

    /**
     * Cancellation: an empty card with action -1 tells event bus subscribers that nothing was
     * added, unlike the 0 sent on success.
     */
    override fun dismiss2() {
        val eventBack = Card()

        eventBack.action = -1
        eventBus!!.post(eventBack)
        activity?.finish()
    }

    /**
     * Index 0 means the card number is complete and 1 the expiry date; any other index moves on to
     * the address only while addressEnabled is set.
     */
    override fun moveFocus(currentIndex: Int) {
        if (currentIndex == 0) {
            // Leaving the card number hides the UnionPay section, unless the number is taken as
            // UnionPay already, before the number is checked again.
            hideUnionPayLayout()
            val edtExpDate = getCachedView(R.id.edtExpDate) as MonthYearEditText
            edtExpDate.requestFocus()
        } else if (currentIndex == 1) {
            val edtCVV = getCachedView(R.id.edtCVV) as CvvEditText
            edtCVV.requestFocus()
        } else {
            if (addressEnabled) {
                val edtAddress = getCachedView(R.id.edtAddress) as PortalCodeEditText
                edtAddress.requestFocus()
            }
        }
    }

    /**
     * The CVV field takes its expected length from the card type, and submit compares its length
     * against that type's securityCodeLength.
     */
    override fun onCardTypeChanged(cardType: CardType) {
        val edtCVV = getCachedView(R.id.edtCVV) as CvvEditText
        edtCVV.setCardType(cardType)
    }

    /**
     * Runs as focus leaves the card number; the section is hidden before any check, so the extra
     * fields stay hidden until a reply calls showUnionPayFields.
     */
    private fun hideUnionPayLayout() {
        val unionPay = getCachedView(R.id.llForUnion) as LinearLayout
        val cardEditText = getCachedView(R.id.edtCardNumber) as CardEditText
        val cardType = cardEditText.cardType
        // A number already typed as UnionPay is not sent to be checked again, and keeps its section.
        if (cardType == CardType.UNION_PAY) {
            // do nothing
            return
        }
        unionPay.visibility = View.GONE
        val unionFleetID = presenter!!.getUnionId()
        // Only fleets in the UnionPay list send the card number to checkUnionPay; the reply comes back
        // through showUnionPayFields or hideUnionPayFields.
        if (PaymentMethod.Companion.fleetBin.contains(unionFleetID)) {
            val map = HashMap<String, Any>()
            map["fleetId"] = unionFleetID
            val edtCardNumber = getCachedView(R.id.edtCardNumber) as CardEditText
            map["cardNumber"] = edtCardNumber.cardNumber
            presenter!!.checkUnionPay(map)
        }
    }

    /**
     * Marks the number as UnionPay, so later focus moves keep the section without asking again,
     * and submit sends that card type and requires the country, address and postal code.
     */
    override fun showUnionPayFields() {
        val cardEditText = getCachedView(R.id.edtCardNumber) as CardEditText
        cardEditText.applyCardType(CardType.UNION_PAY)
        val unionPay = getCachedView(R.id.llForUnion) as LinearLayout
        unionPay.visibility = View.VISIBLE
    }

    override fun hideUnionPayFields() {
        val unionPay = getCachedView(R.id.llForUnion) as LinearLayout
        unionPay.visibility = View.GONE
    }

    /**
     * Reads the form (country, address and postal code only while the UnionPay section shows
     * them); with validation, the first incomplete field is named and nothing is sent.
     */
    fun submit(unionFleetId: String?, hasValidation: Boolean) {
        val edtCardholder = getCachedView(R.id.edtCardHolder) as CardHolderEditText
        val edtCardNumber = getCachedView(R.id.edtCardNumber) as CardEditText
        val edtExpDate = getCachedView(R.id.edtExpDate) as MonthYearEditText
        val edtCVV = getCachedView(R.id.edtCVV) as CvvEditText
        val autoCountry = getCachedView(R.id.autoCountry) as AutoCompleteTextView
        val edtAddress = getCachedView(R.id.edtAddress) as PortalCodeEditText
        val postalCodeEditText = getCachedView(R.id.edtPostalCode) as PortalCodeEditText
        // The section's visibility decides both whether its three fields are checked and whether
        // they are sent.
        val unionShown = (getCachedView(R.id.llForUnion) as LinearLayout).visibility == View.VISIBLE
        val cardType = edtCardNumber.cardType
        if (hasValidation) {
            // Fields are checked in screen order and only the first gap is reported. For example,
            // with a name filled in but a card number shorter than the type's minCardLength, the
            // number field's hint goes into the toast even if the CVV is also short.
            val incomplete = when {
                edtCardholder.text.isNullOrBlank() -> edtCardholder
                edtCardNumber.length() < cardType.minCardLength -> edtCardNumber
                edtExpDate.expDate == null -> edtExpDate
                edtCVV.length() < cardType.securityCodeLength -> edtCVV
                unionShown && autoCountry.text.isBlank() -> autoCountry
                unionShown && edtAddress.text.isNullOrBlank() -> edtAddress
                unionShown && postalCodeEditText.text.isNullOrBlank() -> postalCodeEditText
                else -> null
            }
            if (incomplete != null) {
                activity?.let { UiUtils.showNotificationToast(it, getString(R.string.error_card_incomplete, incomplete.hint), false) }
                return
            }
        }
        val request = JSONObject()
        request.put("cardHolder", edtCardholder.text.toString())
        request.put("cardNumber", edtCardNumber.cardNumber)
        request.put("cardType", cardType.name)
        request.put("expiredDate", edtExpDate.expDateYear)
        request.put("cvv", edtCVV.text.toString())
        if (unionShown) {
            request.put("country", autoCountry.text.toString())
            request.put("address", edtAddress.text.toString())
            request.put("postalCode", postalCodeEditText.text.toString())
        }
        // org.json drops a key that is put with a null value, so fleetId and publicKey appear in
        // the request only when they are set.
        request.put("fleetId", unionFleetId)
        request.put("isCrossZone", crossZone)
        request.put("publicKey", publicKey)
        presenter!!.addCard(request)
    }

    /**
     * A card comes back only when the server kept it: it goes to the cards list (action 0) and
     * the form closes. A refusal keeps the form and shows the server's message.
     */
    override fun showAddCardResult(response: CardResponse) {
        val card = response.card
        if (response.returnCode == HttpURLConnection.HTTP_OK && card != null) {
            card.action = 0
            eventBus!!.post(card)
            activity?.finish()
        } else {
            // When the response carries no message, the generic connection error text is shown
            // instead.
            activity?.let { UiUtils.showNotificationToast(it, response.msg ?: getString(R.string.error_connection), false) }
        }
    }

    /**
     * Returns the cached view for id and looks it up in the fragment's view on a miss. It returns
     * null before the view exists or after it is gone, and an id with no match is stored as null,
     * so it is looked up again on the next call.
     */
    override fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cacheView = viewCache!![id]
        if (cacheView == null) {
            val baseView = view ?: return null
            cacheView = baseView.findViewById(id)
            viewCache!![id] = cacheView
        }
        return cacheView
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * The cached views belong to the destroyed hierarchy, so the cache is emptied and a recreated
     * view looks up its children fresh.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    private val handler = Handler()

    private var enableSaveRunnable = object : Runnable {
        override fun run() {
            val button = dialog!!.getButton(AlertDialog.BUTTON_POSITIVE)
            button.isClickable = true
        }
    }
}
