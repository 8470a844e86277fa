/*
 * Feeds a RecyclerView with notifications that can be narrowed by a subject search and marked for
 * selection. The full list and the shown list are kept apart: getFilter rebuilds the shown list
 * from the full one, while getItemCount and bindItem read only the shown list. setItems supplies
 * the data, and setSelectedItems switches rows between a detail arrow and a radio button. Every
 * change ends in notifyDataSetChanged, so all visible rows are rebound.
 */
package unnamed

import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import com.mivitra.barg.R

class NotificationAdapter : RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>(), Filterable {

    /**
     * This is the source for filtering, while filteredNotifications is what the RecyclerView
     * shows. After setItems both refer to the same list until a filter result replaces the shown
     * one.
     */
    private var allNotifications: MutableList<Notification> = ArrayList()
    var filteredNotifications: MutableList<Notification> = ArrayList()
        private set
    private var selectedNotifications: MutableList<Notification> = ArrayList()

    class NotificationViewHolder(view: View) : BindableViewHolder(view) {

        // Accepts Any but fills the row only when the value is a Notification. Any other value
        // leaves the row as it was.
        override fun bind(any: Any) {
            val notification = any as? Notification
            notification?.let {
                if (itemView != null) {
                    val textView = itemView.findViewById<TextView>(R.id.tvTitle)
                    textView.setText(notification.subject)
                    val textView2 = itemView.findViewById<TextView>(R.id.tvContent)
                    // Strip the embedded font CSS and line breaks from the HTML body
                    textView2.setText(Html.fromHtml((any as Notification).content).toString()
                        .replace("/* Font Definitions */ @font-face { font-family: Helvetica; panose-1: 2 11 6 4 2 2 2 2 2 4; } td { font-family: \"Helvetica\", Helvetica; font-size: 14px; line-height: 25px; } \t\t\t", "")
                        .replace("\n", ""))
                    // The read marker sets one of two drawables as the image's background, chosen
                    // by isRead.
                    val imageView = itemView.findViewById<ImageView>(R.id.imvRead)
                    imageView.setBackgroundResource(if (notification.isRead) R.drawable.ic_notification_read else R.drawable.ic_notification_unread)
                }
            }
        }
    }

    override fun onBindViewHolder(viewHolder: NotificationViewHolder, i: Int) {
        bindItem(viewHolder, i)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): NotificationViewHolder {
        return inflateViewHolder(viewGroup, i)
    }

    fun inflateViewHolder(parent: ViewGroup, i: Int): NotificationViewHolder {
        val view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_item, parent, false)
        return NotificationViewHolder(view)
    }

    override fun getItemCount(): Int {
        return filteredNotifications.size
    }

    fun bindItem(holder: NotificationViewHolder, i: Int) {
        holder.bind(filteredNotifications[i])
        // Select mode turns on for every row as soon as one notification is selected. Each row's
        // radio button is checked only if its notification is in the selected list, matched by
        // equals.
        if (selectedNotifications.size > 0) {
            enterSelectMode(holder)
            val radioButton = holder.itemView.findViewById<RadioButton>(R.id.rbSelected)
            radioButton.setChecked(selectedNotifications.contains(filteredNotifications[i]))
        } else {
            exitSelectMode(holder)
        }
    }

    /**
     * Stores the caller's list itself as both the full and the shown list, so later changes the
     * caller makes to that list show up here.
     */
    fun setItems(notifications: MutableList<Notification>) {
        allNotifications = notifications
        filteredNotifications = notifications
        notifyDataSetChanged()
    }

    private fun enterSelectMode(holder: NotificationViewHolder) {
        val view = holder.itemView.findViewById<ImageView>(R.id.imgToDetail)
        view.setVisibility(View.GONE)
        val radioButton = holder.itemView.findViewById<RadioButton>(R.id.rbSelected)
        radioButton.setVisibility(View.VISIBLE)
    }

    private fun exitSelectMode(holder: NotificationViewHolder) {
        val view = holder.itemView.findViewById<ImageView>(R.id.imgToDetail)
        view.setVisibility(View.VISIBLE)
        val radioButton = holder.itemView.findViewById<RadioButton>(R.id.rbSelected)
        radioButton.setVisibility(View.GONE)
    }

    /**
     * Removes the notification from both the shown list and the full list, so it stays gone when
     * the filter runs again.
     */
    fun removeItem(notification: Notification) {
        this.filteredNotifications.remove(notification)
        this.allNotifications.remove(notification)
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Android's Filter runs this off the main thread. An empty query gives a copy of the
             * full list; otherwise subjects are matched as case-insensitive substrings, and null
             * subjects never match. For example, the query "Pay" keeps the subject "Payment due",
             * because "pay" is inside "payment due".
             */
            protected override fun performFiltering(charSequence: CharSequence): FilterResults {
                var result: MutableList<Notification>
                if (charSequence.length == 0) {
                    result = this@NotificationAdapter.allNotifications.toMutableList()
                } else {
                    val matches = ArrayList<Notification>()
                    for (notification in this@NotificationAdapter.allNotifications) {
                        val subject = notification.subject
                        if (subject != null) {
                            val lowerSubject = subject.lowercase()
                            val query = charSequence.toString()
                            val lowerQuery = query.lowercase()
                            if (lowerSubject.contains(lowerQuery)) {
                                matches.add(notification)
                            }
                        }
                    }
                    result = matches
                }
                val results = FilterResults()
                results.values = result
                results.count = result.size
                return results
            }

            /**
             * Runs on the main thread and swaps the shown list for the filtered one before every
             * row is rebound.
             */
            protected override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                this@NotificationAdapter.filteredNotifications = filterResults?.values as MutableList<Notification>
                this@NotificationAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Keeps the caller's list as the selection. Passing an empty list turns select mode off on the
     * next rebind.
     */
    fun setSelectedItems(selected: MutableList<Notification>) {
        this.selectedNotifications = selected
        notifyDataSetChanged()
    }
}
