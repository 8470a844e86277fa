// Stand-in for the view accessors that the Kotlin Android Extensions plugin (which no current Kotlin
// has) generated from res/layout/profile_edit_frag.xml: only the ones the app uses, each finding its view by id
// on the fragment's view, with a platform type as the plugin's had (null once the view is gone).
package kotlinx.android.synthetic.main.profile_edit_frag

import android.support.v4.app.Fragment
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import de.hdodenhof.circleimageview.CircleImageView
import com.mivitra.barg.R

/**
 * Each access calls findViewById again; the plugin's fragment accessors cached found views.
 */
val Fragment.imvAvatar get() = CircleImageView::class.java.cast(view?.findViewById(R.id.imvAvatar))
val Fragment.mProgressAvatar get() = ProgressBar::class.java.cast(view?.findViewById(R.id.mProgressAvatar))
val Fragment.edtFirstName get() = EditText::class.java.cast(view?.findViewById(R.id.edtFirstName))
val Fragment.edtLastName get() = EditText::class.java.cast(view?.findViewById(R.id.edtLastName))
val Fragment.edtMail get() = EditText::class.java.cast(view?.findViewById(R.id.edtMail))
val Fragment.view3 get() = View::class.java.cast(view?.findViewById(R.id.view3))
val Fragment.tvGender get() = TextView::class.java.cast(view?.findViewById(R.id.tvGender))
val Fragment.tvGenderValue get() = TextView::class.java.cast(view?.findViewById(R.id.tvGenderValue))
val Fragment.view5 get() = View::class.java.cast(view?.findViewById(R.id.view5))
val Fragment.tvDob get() = LinearLayout::class.java.cast(view?.findViewById(R.id.tvDob))
val Fragment.tvDobValue get() = TextView::class.java.cast(view?.findViewById(R.id.tvDobValue))
val Fragment.rgGender get() = RadioGroup::class.java.cast(view?.findViewById(R.id.rgGender))
val Fragment.rbMale get() = RadioButton::class.java.cast(view?.findViewById(R.id.rbMale))
val Fragment.rbFemale get() = RadioButton::class.java.cast(view?.findViewById(R.id.rbFemale))
val Fragment.rbOther get() = RadioButton::class.java.cast(view?.findViewById(R.id.rbOther))
