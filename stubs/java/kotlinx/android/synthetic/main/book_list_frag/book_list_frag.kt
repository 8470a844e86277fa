// Stand-in for the view accessors that the Kotlin Android Extensions plugin (which no current Kotlin
// has) generated from res/layout/book_list_frag.xml: only the ones the app uses, each finding its view by id
// on the fragment's view, with a platform type as the plugin's had (null once the view is gone).
package kotlinx.android.synthetic.main.book_list_frag

import android.support.v4.app.Fragment
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import com.mivitra.barg.R

/**
 * Found anew each access; the plugin cached fragment views.
 */
val Fragment.pagerTabs get() = TabLayout::class.java.cast(view?.findViewById(R.id.pagerTabs))
val Fragment.pager get() = ViewPager::class.java.cast(view?.findViewById(R.id.pager))
