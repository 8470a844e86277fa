// Stand-in for the view accessors that the Kotlin Android Extensions plugin (which no current Kotlin
// has) generated from res/layout/book_driver_info_.xml: only the ones the app uses, each finding its view by id
// on the View it is called on, with a platform type as the plugin's had.
package kotlinx.android.synthetic.main.book_driver_info_.view

import android.view.View
import android.widget.TextView
import de.hdodenhof.circleimageview.CircleImageView
import com.mivitra.barg.R

val View.imvDriverAvatar get() = CircleImageView::class.java.cast(findViewById(R.id.imvDriverAvatar))
val View.tvDriverName get() = TextView::class.java.cast(findViewById(R.id.tvDriverName))
val View.tvCompany get() = TextView::class.java.cast(findViewById(R.id.tvCompany))
val View.tvCarType get() = TextView::class.java.cast(findViewById(R.id.tvCarType))
val View.tvCaseNumber get() = TextView::class.java.cast(findViewById(R.id.tvCaseNumber))
val View.tvStars get() = TextView::class.java.cast(findViewById(R.id.tvStars))
