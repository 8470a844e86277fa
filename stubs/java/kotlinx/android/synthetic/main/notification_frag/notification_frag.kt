// Stand-in for the view accessors that the Kotlin Android Extensions plugin (which no current Kotlin
// has) generated from res/layout/notification_frag.xml: only the ones the app uses, each finding its view by id
// on the fragment's view, with a platform type as the plugin's had (null once the view is gone).
package kotlinx.android.synthetic.main.notification_frag

import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mivitra.barg.R

/**
 * Each access calls findViewById again; the plugin's fragment accessors cached found views.
 */
val Fragment.conContainer get() = FrameLayout::class.java.cast(view?.findViewById(R.id.conContainer))
val Fragment.conList get() = LinearLayout::class.java.cast(view?.findViewById(R.id.conList))
val Fragment.edtSearch get() = EditText::class.java.cast(view?.findViewById(R.id.edtSearch))
val Fragment.imgClear get() = ImageView::class.java.cast(view?.findViewById(R.id.imgClear))
val Fragment.swipeRefreshNotification get() = SwipeRefreshLayout::class.java.cast(view?.findViewById(R.id.swipeRefreshNotification))
val Fragment.rvNotifications get() = RecyclerView::class.java.cast(view?.findViewById(R.id.rvNotifications))
val Fragment.tvNoMessage get() = TextView::class.java.cast(view?.findViewById(R.id.tvNoMessage))
val Fragment.conDetail get() = LinearLayout::class.java.cast(view?.findViewById(R.id.conDetail))
val Fragment.tvTitleInDetail get() = TextView::class.java.cast(view?.findViewById(R.id.tvTitleInDetail))
val Fragment.tvDateInDetail get() = TextView::class.java.cast(view?.findViewById(R.id.tvDateInDetail))
val Fragment.wvContent get() = WebView::class.java.cast(view?.findViewById(R.id.wvContent))
