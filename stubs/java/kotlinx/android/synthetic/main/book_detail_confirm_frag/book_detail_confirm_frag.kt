// Stand-in for the view accessors that the Kotlin Android Extensions plugin (which no current Kotlin
// has) generated from res/layout/book_detail_confirm_frag.xml: only the ones the app uses, each finding its view by id
// on the fragment's view, with a platform type as the plugin's had (null once the view is gone).
package kotlinx.android.synthetic.main.book_detail_confirm_frag

import android.support.v4.app.Fragment
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.mivitra.barg.R

/**
 * Each read calls findViewById again, unlike the plugin's accessors, which cache each found view
 * in the fragment until onDestroyView clears that cache.
 */
val Fragment.scene_root get() = FrameLayout::class.java.cast(view?.findViewById(R.id.scene_root))
val Fragment.imvVehicle get() = ImageView::class.java.cast(view?.findViewById(R.id.imvVehicle))
val Fragment.imvDriverAvatar get() = ImageView::class.java.cast(view?.findViewById(R.id.imvDriverAvatar))
val Fragment.tvStatus get() = TextView::class.java.cast(view?.findViewById(R.id.tvStatus))
val Fragment.tvCarType get() = TextView::class.java.cast(view?.findViewById(R.id.tvCarType))
val Fragment.tvCaseNumber get() = TextView::class.java.cast(view?.findViewById(R.id.tvCaseNumber))
val Fragment.tvStars get() = TextView::class.java.cast(view?.findViewById(R.id.tvStars))
val Fragment.btnCall get() = ImageButton::class.java.cast(view?.findViewById(R.id.btnCall))
val Fragment.view30 get() = View::class.java.cast(view?.findViewById(R.id.view30))
val Fragment.tvBookID get() = TextView::class.java.cast(view?.findViewById(R.id.tvBookID))
val Fragment.tvTimePickup get() = TextView::class.java.cast(view?.findViewById(R.id.tvTimePickup))
val Fragment.imv_pick_des get() = ImageView::class.java.cast(view?.findViewById(R.id.imv_pick_des))
val Fragment.tvPickUp get() = TextView::class.java.cast(view?.findViewById(R.id.tvPickUp))
val Fragment.tvDestination get() = TextView::class.java.cast(view?.findViewById(R.id.tvDestination))
val Fragment.v4 get() = View::class.java.cast(view?.findViewById(R.id.v4))
val Fragment.tvPaymentMethod get() = TextView::class.java.cast(view?.findViewById(R.id.tvPaymentMethod))
val Fragment.v5 get() = View::class.java.cast(view?.findViewById(R.id.v5))
val Fragment.tvPromo get() = TextView::class.java.cast(view?.findViewById(R.id.tvPromo))
val Fragment.v8 get() = View::class.java.cast(view?.findViewById(R.id.v8))
val Fragment.tv_type_rate get() = TextView::class.java.cast(view?.findViewById(R.id.tv_type_rate))
val Fragment.v9 get() = View::class.java.cast(view?.findViewById(R.id.v9))
val Fragment.tv_flight_info get() = TextView::class.java.cast(view?.findViewById(R.id.tv_flight_info))
val Fragment.tv_flight_number get() = TextView::class.java.cast(view?.findViewById(R.id.tv_flight_number))
val Fragment.v10 get() = View::class.java.cast(view?.findViewById(R.id.v10))
val Fragment.tv_ride_sharing get() = TextView::class.java.cast(view?.findViewById(R.id.tv_ride_sharing))
val Fragment.tvBookType get() = TextView::class.java.cast(view?.findViewById(R.id.tvBookType))
val Fragment.tvAddServices get() = TextView::class.java.cast(view?.findViewById(R.id.tvAddServices))
val Fragment.tvNote get() = TextView::class.java.cast(view?.findViewById(R.id.tvNote))
val Fragment.btn_cancel get() = Button::class.java.cast(view?.findViewById(R.id.btn_cancel))
