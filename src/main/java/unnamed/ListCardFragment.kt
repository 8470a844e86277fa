/*
 * Hosts one zone's card list, local or cross-zone, with the zone and public key read from
 * arguments or saved state. On start it fills a CardAdapter from the presenter and opens the
 * add-card screen from its button. A long press starts a modal action mode: checked rows are
 * collected by position, and Delete sends their tokens to the presenter as a JSON array. The
 * presenter's reply arrives in showCardSyncResult. On success that method removes the cards, moves
 * the default if needed and posts each removed card on the bus with action 2. Bus events for this
 * zone add cards through onCardUpdated.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AbsListView.MultiChoiceModeListener
import android.widget.Button
import android.widget.ListView
import com.ralvalix.pegasus.ui.card.AddCardActivity
import com.mivitra.barg.R
import com.squareup.otto.Subscribe
import java.net.HttpURLConnection
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.CreditCard as Card
import unnamed.ListCardContract.ListCardContractPresenter
import unnamed.ListCardContract.ListCardContractView
import unnamed.ReturnCodeResponse as DeleteTokenResponse

/**
 * List Card Fragment
 */
class ListCardFragment @Inject constructor() : BaseMvpFragment<ListCardContractPresenter?>(), ListCardContractView, MultiChoiceModeListener {
    /**
     * Set in onViewCreated. The other methods read the adapter back from the ListView rather than
     * this field.
     */
    private lateinit var adapter: CardAdapter
    /**
     * Keyed by list position. It stays null until the first check change and is reset to null
     * after a successful sync.
     */
    private var selectedCards: SparseArray<Card>? = null
    private var crossZone = false
    private var publicKey: String? = null
    override fun getLayoutId(): Int {
        return R.layout.list_cards_frag
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        if (arguments != null) {
            val cardData = arguments!!.getSerializable("cardData") as ZoneKey
            crossZone = cardData.isCrossZone
            publicKey = cardData.publicKey
        }
        // Saved state is read after the arguments, so a restored fragment keeps its saved zone and
        // key.
        if (savedInstanceState != null) {
            val cardData = savedInstanceState.getSerializable("cardData") as ZoneKey
            crossZone = cardData.isCrossZone
            publicKey = cardData.publicKey
        }
        val context: Context = activity!!
        // The base class's eventBus and presenter must already be non-null here.
        adapter = CardAdapter(context, eventBus!!, presenter!!)
        view.findViewById<ListView>(R.id.lvCards).adapter = adapter
        // In this mode a long press starts the action mode, and check changes go to this
        // fragment's callbacks.
        view.findViewById<ListView>(R.id.lvCards).choiceMode = ListView.CHOICE_MODE_MULTIPLE_MODAL
        view.findViewById<ListView>(R.id.lvCards).setMultiChoiceModeListener(this)
        view.findViewById<Button>(R.id.addCard).setOnClickListener {
            openLogin()
        }
        loadListCards()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Requires publicKey to have been set from arguments or saved state, otherwise this
        // throws.
        outState.putSerializable("cardData", ZoneKey(publicKey!!, crossZone))
        super.onSaveInstanceState(outState)
    }

    private fun loadListCards() {
        val cards = presenter!!.getCards(crossZone)
        // An empty result leaves the adapter as it is.
        if (cards.isNotEmpty()) {
            var adapter = view!!.findViewById<ListView>(R.id.lvCards).adapter as CardAdapter
            adapter.addAll(cards)
            adapter.notifyDataSetChanged()
        }
    }

    private fun openLogin() {
        val zoneKey = ZoneKey(publicKey!!, crossZone)
        startActivity(AddCardActivity.newIntent(context!!, zoneKey))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A card is stored on check and dropped on uncheck by its position. Re-checking a row
     * overwrites the same key.
     */
    override fun onItemCheckedStateChanged(mode: ActionMode, position: Int, id: Long, checked: Boolean) {
        if (selectedCards == null) {
            selectedCards = SparseArray()
        }
        val adapter = view!!.findViewById<ListView>(R.id.lvCards).adapter
        val card = adapter.getItem(position) as Card
        if (checked) {
            selectedCards!!.put(position, card)
        } else {
            selectedCards!!.remove(position)
        }
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        val inflater = mode.menuInflater
        inflater.inflate(R.menu.action_delete, menu)
        // The header stays hidden while the action mode is open and comes back in
        // onDestroyActionMode.
        setHeaderVisibility(View.GONE)
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Returning false tells the framework the menu needs no change.
        return false
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        val itemId = item.itemId
        return if (itemId == R.id.actionDelete) {
            // The selection is not cleared here. It stays in selectedCards until a successful
            // showCardSyncResult.
            deleteSelectedCards()
            // Close CAB
            mode.finish()
            true
        } else {
            false
        }
    }

    override fun onDestroyActionMode(mode: ActionMode) {
        setHeaderVisibility(View.VISIBLE)
    }

    private fun deleteSelectedCards() {
        if (selectedCards == null || selectedCards!!.size() == 0) {
            return
        }
        val method = presenter!!.getClearanceHouse("credit")
        // If the presenter has no clearance house for "credit", the gateway name falls back to
        // "Braintree".
        val gateway = if (method != null) method.gateway else "Braintree"
        val tokenList = JSONArray()
        // Each selected card becomes one object holding the gateway and both tokens, so two
        // checked rows send an array of two. A JSON error on one card skips only that card.
        for (i in 0 until selectedCards!!.size()) {
            val tempCard = selectedCards!!.valueAt(i)
            val tempObject = JSONObject()
            try {
                tempObject.put("gateway", gateway)
                tempObject.put("localToken", tempCard.localToken)
                tempObject.put("crossToken", tempCard.crossToken)
                tokenList.put(tempObject)
            } catch (ignored: JSONException) {
                ignored.printStackTrace()
            }
        }
        presenter!!.syncCardList(tokenList)
    }

    @Throws(JSONException::class)
    override fun showCardSyncResult(deleteTokenResponse: DeleteTokenResponse) {
        // Only an HTTP 200 return code removes cards. Any other code shows a connection error and
        // keeps the selection.
        if (deleteTokenResponse.returnCode == HttpURLConnection.HTTP_OK) {
            if (selectedCards == null || selectedCards!!.size() == 0) {
                return
            }
            for (i in 0 until selectedCards!!.size()) {
                // Each selected card is removed from the adapter before the default check, so
                // getItem(0) is the first remaining card.
                val adapter = view!!.findViewById<ListView>(R.id.lvCards).adapter as CardAdapter
                val tmpCard = selectedCards!!.valueAt(i)
                adapter.remove(tmpCard)
                // if card to delete is in default status
                // we need to change default card to the first item in remain list card
                // (the cash choice has no id: the presenter then sends nothing)
                if (!adapter.isEmpty && tmpCard.isDefault) {
                    // Its local token goes to the presenter with the removal, and it is flagged as
                    // default.
                    val firstCard = adapter.getItem(0)
                    presenter!!.removeCard(tmpCard, firstCard!!.localToken!!)
                    firstCard.isDefault = true
                    presenter!!.setDefaultCard(firstCard.id)
                } else {
                    presenter!!.removeCard(tmpCard, null)
                }
                adapter.notifyDataSetChanged()
                // Action 2 marks a removal. onCardUpdated in this fragment acts only on 0 and 3,
                // so it ignores this event.
                tmpCard.action = 2
                eventBus!!.post(tmpCard)
            }
            // Cleared so the next action mode starts with an empty selection.
            selectedCards = null
        } else {
            activity?.let { UiUtils.showNotificationToast(it, R.string.error_connection, false) }
        }
    }

    @Subscribe
    @Throws(JSONException::class)
    fun onCardUpdated(creditCard: Card) {
        // Only updates for this fragment's zone are applied. Action 0 appends the card. Action 3
        // adds the card only when the list is empty and then asks the presenter to make it the
        // default by its ID.
        if (crossZone == creditCard.isCrossZone) {
            // The safe cast yields null when the list has no CardAdapter, and then nothing
            // changes.
            var adapter = view!!.findViewById<ListView>(R.id.lvCards).adapter as? CardAdapter
            if (adapter != null) {
                when (creditCard.action) {
                    0 -> adapter.add(creditCard)
                    3 -> {
                        if (adapter.isEmpty) {
                            adapter.add(creditCard)
                        }
                        val cardId = creditCard.getID
                        presenter!!.setDefaultCard(cardId)
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    companion object {
        /**
         * Packs the zone flag and public key into the "cardData" argument, which onViewCreated
         * reads back.
         */
        fun newInstance(crossZone: Boolean, publicKey: String): ListCardFragment {
            val fragment = ListCardFragment()
            val cardData = ZoneKey(publicKey, crossZone)
            val args = Bundle()
            args.putSerializable("cardData", cardData)
            fragment.arguments = args
            return fragment
        }
    }
}
