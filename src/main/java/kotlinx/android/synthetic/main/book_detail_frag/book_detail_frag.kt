// Stand-in for the view accessors that the Kotlin Android Extensions plugin (which no current Kotlin
// has) generated from res/layout/book_detail_frag.xml: only the ones the app uses, each finding its view by id
// on the fragment's view, with a platform type as the plugin's had (null once the view is gone).
// Kept with the app's sources, not in stubs/, because it names the app's QUpMap.
package kotlinx.android.synthetic.main.book_detail_frag

import android.support.v4.app.Fragment
import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.Chronometer
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mivitra.mapprovider.map.QUpMap
import com.mivitra.barg.R

/**
 * Class.cast passes null through, so each accessor returns null before the fragment has a view and
 * after it is destroyed. A view found under the id but of another type throws ClassCastException
 * here, not at the caller.
 */
val Fragment.map get() = QUpMap::class.java.cast(view?.findViewById(R.id.map))
val Fragment.cst_pin get() = ConstraintLayout::class.java.cast(view?.findViewById(R.id.cst_pin))
val Fragment.pinView get() = ImageView::class.java.cast(view?.findViewById(R.id.pinView))
val Fragment.ll_book_id get() = LinearLayout::class.java.cast(view?.findViewById(R.id.ll_book_id))
val Fragment.imv_close get() = ImageButton::class.java.cast(view?.findViewById(R.id.imv_close))
val Fragment.tv_book_id get() = TextView::class.java.cast(view?.findViewById(R.id.tv_book_id))
val Fragment.tv_status get() = TextView::class.java.cast(view?.findViewById(R.id.tv_status))
val Fragment.tv_time get() = TextView::class.java.cast(view?.findViewById(R.id.tv_time))
val Fragment.v1 get() = View::class.java.cast(view?.findViewById(R.id.v1))
val Fragment.tv_waiting get() = TextView::class.java.cast(view?.findViewById(R.id.tv_waiting))
/**
 * Unlike the other tv_ ids this one is cast to Chronometer, so the layout's view under this id
 * must be a Chronometer or a subclass of it.
 */
val Fragment.tv_time_waiting get() = Chronometer::class.java.cast(view?.findViewById(R.id.tv_time_waiting))
val Fragment.bottom_sheet get() = FrameLayout::class.java.cast(view?.findViewById(R.id.bottom_sheet))
