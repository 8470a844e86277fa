/*
 * Supplies menu rows from its own list rather than the base adapter's store: add goes to addItem,
 * and getItem, getMenuItem and getCount all read that list. Each row shows an icon and a title,
 * taken from a string resource when titleResId is non-zero and from the item's name otherwise.
 * Only the inbox item carries a badge, and its number is read from the presenter each time the row
 * is bound.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.mivitra.barg.R

class MenuAdapter constructor(mContext: Context, private val dbSource: MenuContract.Presenter) :
    ArrayAdapter<MenuItem2>(mContext, 0) {
    private val context: Context
    private val menuItems: MutableList<MenuItem2>

    init {
        this.context = mContext
        this.menuItems = ArrayList()
    }

    /**
     * Routed to addItem so that items land in the list the other overrides read.
     */
    override fun add(`object`: MenuItem2) {
        addItem(`object`)
    }

    override fun getItem(index: Int): MenuItem2 {
        return menuItems[index]
    }

    fun addItem(item: MenuItem2) {
        menuItems.add(item)
    }

    override fun getView(i: Int, view: View?, parent: ViewGroup): View {
        var view = view
        val holder: ViewHolder
        if (view == null) {
            view = (context as Activity).layoutInflater
                .inflate(R.layout.menu_item, parent, false)
            holder = ViewHolder(view)
            view.tag = holder
        } else {
            holder = view.tag as ViewHolder
        }
        val menuItem = menuItems[i]
        holder.icon.setBackgroundResource(menuItem.iconResId)
        val titleResId = menuItem.titleResId
        if (titleResId != 0) {
            holder.title.setText(menuItem.titleResId!!)
        } else {
            holder.title.text = menuItem.name
        }
        // A count of 3 shows a visible "3", and a count of 0 hides the badge. Other item types
        // hide it too, since a recycled row may still show an inbox badge.
        if (menuItem.type == MenuItem2.INBOX_TYPE) {
            val count = dbSource.menuItemCount
            val tvNumberInbox = holder.badge
            if (count > 0) {
                tvNumberInbox.visibility = View.VISIBLE
            } else {
                tvNumberInbox.visibility = View.GONE
            }
            tvNumberInbox.text = "" + count
        } else {
            holder.badge.visibility = View.GONE
        }
        return view
    }

    fun getMenuItem(index: Int): MenuItem2 {
        return menuItems[index]
    }

    override fun getCount(): Int {
        return menuItems.size
    }

    inner class ViewHolder(row: View) {
        val icon: ImageView = row.findViewById(R.id.ivIconMenu)
        val title: TextView = row.findViewById(R.id.tvTitleMenu)
        val badge: TextView = row.findViewById(R.id.tvNumberInbox)

    }
}
