/*
 * Shows a paged notification inbox in a RecyclerView and switches between that list and a
 * single-notification detail view. The fragment asks the NotificationPresenter for pages and
 * deletions, and gets results back through the NotificationView callbacks: showNotifications,
 * showNotification and showEmptyState. Paging state (offset, loadingMore, endReached) and the
 * selection state (selectionMode, selectedItems, deleteMenuItem) are shared by the scroll
 * listener, the refresh listener and those callbacks. The list survives recreation as JSON in the
 * saved state. The adapter must exist before any list result arrives, because the callbacks cast
 * rvNotifications.adapter.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralvalix.pegasus.ui.notification.NotificationActivity
import com.mivitra.barg.R
import kotlinx.android.synthetic.main.notification_frag.*
import unnamed.DateUtils.instance as DateParser
import unnamed.Notification as InboxResponse
import unnamed.NotificationContract.NotificationPresenter
import unnamed.NotificationContract.NotificationView

import javax.inject.Inject

class NotificationFragment @Inject constructor(

):BaseMvpFragment<NotificationPresenter>(),
        RecyclerItemClickListener.OnItemClickListener,
NotificationView {
    override fun getLayoutId(): Int {
        return layoutRes
    }

    private var selectionMode = false
    private var adapter: NotificationAdapter? = null
    /**
     * Start index of the last page requested. It grows by pageSize on each scroll-triggered load
     * and goes back to 0 on refresh.
     */
    private var offset = 0
    /**
     * While true, the next non-empty result is appended instead of replacing the list. A drag
     * gesture sets it, and each result or error clears it.
     */
    private var loadingMore = false
    private var endReached = false
    private var notifications: MutableList<InboxResponse> = ArrayList()
    private var selectedItems: MutableList<InboxResponse> = ArrayList()
    private var pageSize = 20
    private var selectedNotification: InboxResponse? = null
    private var deleteMenuItem: MenuItem? = null
    private var activityNotification: InboxResponse? = null
    private var savedData:String? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // The host must be a NotificationActivity or the cast throws. A non-null notification from
        // it is opened directly and no list page is requested here. showEmptyState later loads the
        // first page for that case.
        activityNotification = (activity as NotificationActivity).updateLocale()
        if (activityNotification != null) {
            UiUtils.getInputMethodManager(conContainer)
            presenter?.readNotification(activityNotification!!)
        } else if (savedInstanceState != null) {
            savedData = savedInstanceState.getString("data")
            offset = savedInstanceState.getInt("start")
            // Restores the list from the JSON saved under "data", with "start" as the paging
            // offset. The adapter is created later in setupRecyclerView, which takes these items.
            val inbox = Gson().fromJson<List<InboxResponse>>(savedData, object : TypeToken<List<InboxResponse>>() {}.type)
            notifications.clear()
            notifications.addAll(inbox)
        } else {
            presenter?.loadNotifications(offset, pageSize)
        }
        UiUtils.getInputMethodManager(edtSearch)

        openLogin()

        // Runs after the restore branch so the new adapter starts with any restored items.
        setupRecyclerView()
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.action_delete, menu)

        deleteMenuItem = menu?.findItem(R.id.actionDelete)
        // The delete action stays hidden until items are selected or a detail is shown.
        deleteMenuItem?.isVisible = false
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("start", offset)
        // Saves the current list as JSON under "data", with the current offset under
        // "start".
        savedData = Gson().toJson(notifications)
        outState.putString("data", savedData)
        super.onSaveInstanceState(outState)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item!!.itemId) {
            R.id.actionDelete -> {
                showDeleteConfirm()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private val layoutRes = R.layout.notification_frag



    override fun showProgress() = onStart2()

    override fun hideProgress() = onDestroy2()

    /**
     * Clearing loadingMore makes the next successful result replace the list rather than append to
     * it.
     */
    override fun showErrorState() {
        swipeRefreshNotification?.isRefreshing = false
        loadingMore = false
        UiUtils.getInputMethodManager(edtSearch)
    }

    /**
     * Builds the adapter over the shared notifications list and attaches item clicks and paging to
     * the RecyclerView.
     */
    private fun setupRecyclerView() {
        val mLayoutManager = LinearLayoutManager(context)
        adapter = NotificationAdapter()
        adapter!!.setItems(notifications)
        rvNotifications!!.adapter = adapter
        rvNotifications!!.layoutManager = mLayoutManager
        rvNotifications!!.addOnItemTouchListener(RecyclerItemClickListener(rvNotifications!!.context, this, rvNotifications))
        rvNotifications!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    loadingMore = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = mLayoutManager.childCount
                val totalItemCount = mLayoutManager.itemCount
                val pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition()
                if (loadingMore) {
                    // A load fires only when the last item is visible and the adapter holds
                    // exactly offset + pageSize items, so the previous page came back full.
                    // Example: offset 0, 20 items, first visible 12, 8 children gives 20 == 8 +
                    // 12, so offset becomes 20. A page of 15 then leaves 35 ≠ 40 and stops further
                    // loads.
                    if (totalItemCount == visibleItemCount + pastVisibleItems && adapter != null && adapter!!.itemCount == offset + pageSize) {
                        offset += pageSize
                        presenter?.loadNotifications(offset, pageSize)
                    }
                }
            }
        })
    }

    /**
     * Despite the name, this wires pull-to-refresh, the search box and its clear button.
     */
    private fun openLogin() {
        // Refresh resets paging and selection, then asks for the first page. Its literal 0 and 20
        // match offset reset and the default pageSize.
        swipeRefreshNotification!!.setOnRefreshListener {
            endReached = false
            offset = 0
            loadingMore = false
            selectionMode = false
            if (deleteMenuItem != null) {
                deleteMenuItem!!.isVisible = false
            }
            selectedItems.clear()
            swipeRefreshNotification!!.setColorSchemeResources(
                R.color.colorPrimary,
                R.color.colorPrimary,
                R.color.colorPrimary
            )
            presenter?.loadNotifications(0, 20)
        }

        UiUtils.addAfterTextChangedListener(edtSearch) {
            // Each text change shows the clear icon only for non-empty text and re-filters the
            // adapter, so adapter positions refer to the filtered list.
            imgClear.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            (rvNotifications!!.adapter as? NotificationAdapter)?.filter?.filter(it)
        }

        imgClear.setOnClickListener {
            edtSearch!!.text = null
        }
    }


    /**
     * True only while the detail container is visible and the list is hidden, as set by
     * showNotification.
     */
    private val isDetailShown: Boolean
        get() = conDetail!!.visibility == View.VISIBLE && conList!!.visibility == View.GONE

    /**
     * Handles three cases. A non-empty page replaces or appends, depending on loadingMore. An
     * empty page while loading more only marks the end. An empty page otherwise clears the list
     * and shows the no-message text.
     */
    override fun showNotifications(notifications: List<InboxResponse>) {
        swipeRefreshNotification!!.isRefreshing = false
        if (notifications.isNotEmpty()) {
            // A short page means no more data. For example, 13 items with pageSize 20 sets
            // endReached.
            if (notifications.size < pageSize) endReached = true
            if (!loadingMore) {
                this.notifications.clear()
                this.notifications.addAll(notifications)
            } else {
                this.notifications.addAll(notifications)
                loadingMore = false
            }
            (rvNotifications!!.adapter as NotificationAdapter).setItems(this.notifications)
            (rvNotifications!!.adapter as NotificationAdapter).notifyDataSetChanged()
            tvNoMessage!!.visibility = View.GONE
        } else if (loadingMore && notifications.isEmpty()) {
            loadingMore = false
            endReached = true
            tvNoMessage!!.visibility = View.GONE
        } else {
            this.notifications.clear()
            (rvNotifications!!.adapter as NotificationAdapter).setItems(this.notifications)
            tvNoMessage!!.visibility = View.VISIBLE
        }
    }

    override fun showNotification(notification: InboxResponse) {
        selectedNotification = notification
        conList!!.visibility = View.GONE
        conDetail!!.visibility = View.VISIBLE
        tvTitleInDetail!!.text = notification.subject
        // Throws if createdDate is null. The presenter's is24HourFormat picks the time style.
        tvDateInDetail!!.text = DateParser.formatMonthDay(DateParser.parseDate(notification.createdDate!!), presenter!!.is24HourFormat)
        wvContent!!.settings.defaultTextEncodingName = "utf-8"
        // Content is loaded as an HTML string. The MIME type carries the UTF-8 charset, so no
        // separate encoding is passed.
        wvContent!!.loadData(notification.content, "text/html; charset=utf-8", null)
        deleteMenuItem?.isVisible = true
    }

    /**
     * Returns from detail to list. When the fragment was opened for one notification, the list was
     * never loaded, so the first page is fetched here.
     */
    override fun showEmptyState() {
        if (activityNotification != null) {
            offset = 0
            loadingMore = false
            endReached = false
            presenter?.loadNotifications(0, 20)
        }
        conList!!.visibility = View.VISIBLE
        conDetail!!.visibility = View.GONE
        deleteMenuItem?.isVisible = false
        selectionMode = false
    }


    @SuppressLint("InflateParams")
    private fun showDeleteConfirm() {
        val message = if (!isDetailShown) getString(R.string.message_confirm_delete) else getString(
            R.string.message_confirm_delete_notification_detail
        )
        // In detail mode the dialog asks about the shown notification with a Yes button. Otherwise
        // it covers the selected items with a Delete button. Confirming runs deleteNotifications.
        UiUtils.showConfirmDialog(activity!!, message, R.string.cancel, if (!isDetailShown) R.string.delete else R.string.yes) { deleteNotifications() }
    }

    private fun deleteNotifications() {
        // Detail mode deletes only selectedNotification and does nothing when its id is null. List
        // mode removes every selected item from the adapter before sending all their ids in one
        // presenter call.
        if (isDetailShown) {
            if (selectedNotification != null) {
                val id = selectedNotification!!._id
                if (id != null) {
                    adapter?.removeItem(selectedNotification!!)
                    adapter?.notifyDataSetChanged()
                    presenter?.deleteNotifications(arrayListOf(selectedNotification!!._id!!))
                }
            }
        } else {
            val ids: ArrayList<String> = ArrayList()
            for (i in selectedItems.indices) {
                val item = selectedItems[i]
                adapter?.removeItem(item)
                adapter?.notifyDataSetChanged()
                // Throws if a selected item has a null id, after that item was already removed
                // from the adapter.
                ids.add(item._id!!)
            }
            selectedItems.clear()
            presenter?.deleteNotifications(ids)
        }
    }

    /**
     * The position indexes filteredNotifications, which matches what is on screen while a search
     * filter is active.
     */
    override fun onItemClick(view: View, position: Int) {
        if (selectionMode) {
            toggleSelection(position)
        } else {
            val notification = adapter!!.filteredNotifications[position]
            // An unread item is marked read through the presenter, flipped locally and its row
            // redrawn. An already-read item goes to onNotificationClicked instead.
            if (!notification.isRead) {
                UiUtils.getInputMethodManager(conContainer)
                presenter?.readNotification(notification)
                notification.isRead = true
                rvNotifications.adapter!!.notifyItemChanged(position)
            } else {
                UiUtils.getInputMethodManager(conContainer)
                presenter?.onNotificationClicked(notification)
            }
        }
    }

    override fun onItemLongClick(view: View?, position: Int) {
        deleteMenuItem?.isVisible = true
        // The first long-press starts a fresh selection. Later long-presses only toggle.
        if (!selectionMode) {
            selectedItems.clear()
            selectionMode = true
        }
        toggleSelection(position)
    }

    /**
     * Selection mode and the delete action both end when the last selected item is removed.
     */
    private fun toggleSelection(position: Int) {
        val notification = adapter!!.filteredNotifications[position]
        if (selectedItems.contains(notification)) {
            selectedItems.remove(notification)
        } else {
            selectedItems.add(notification)
        }
        (rvNotifications!!.adapter as? NotificationAdapter)?.setSelectedItems(selectedItems)
        deleteMenuItem?.isVisible = selectedItems.size > 0
        selectionMode = selectedItems.size > 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        selectionMode = false
    }

    companion object {
    }
}
