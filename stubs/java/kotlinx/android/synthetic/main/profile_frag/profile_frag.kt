// Stand-in for the view accessors that the Kotlin Android Extensions plugin (which no current Kotlin
// has) generated from res/layout/profile_frag.xml: only the ones the app uses, each finding its view by id
// on the fragment's view, with a platform type as the plugin's had (null once the view is gone).
package kotlinx.android.synthetic.main.profile_frag

import android.support.v4.app.Fragment
import android.widget.LinearLayout
import android.widget.TextView
import de.hdodenhof.circleimageview.CircleImageView
import com.mivitra.barg.R

/**
 * Found anew each access; the plugin cached fragment views.
 */
val Fragment.imvAvatarProfile get() = CircleImageView::class.java.cast(view?.findViewById(R.id.imvAvatarProfile))
val Fragment.ctlPersonalInfo get() = TextView::class.java.cast(view?.findViewById(R.id.ctlPersonalInfo))
val Fragment.tvProviderInfo get() = TextView::class.java.cast(view?.findViewById(R.id.tvProviderInfo))
val Fragment.tvLogout get() = TextView::class.java.cast(view?.findViewById(R.id.tvLogout))
val Fragment.llProviderParent get() = LinearLayout::class.java.cast(view?.findViewById(R.id.llProviderParent))
