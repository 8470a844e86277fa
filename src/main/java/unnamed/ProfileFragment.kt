/*
 * Profile screen driven by a presenter. A call to showProfile wires the click handlers, loads the
 * avatar and then hooks up the provider bottom sheet. isAvailable acts as a back check: it
 * collapses an expanded sheet and always restores the profile title. Logout is started through the
 * presenter, which answers with onLoggedOut to restart at sign-in. A ProfileUpdatedEvent from the
 * Otto bus asks the presenter to load the profile again.
 */
package unnamed

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.CoordinatorLayout
import android.view.View
import com.ralvalix.pegasus.ui.profile.personal_info.PersonalInfoActivity
import com.ralvalix.pegasus.ui.sign.SignInActivity
import com.mivitra.barg.R
import com.mivitra.lib.ui.QUpBottomSheetBehavior
import com.squareup.otto.Subscribe
import kotlinx.android.synthetic.main.profile_frag.*
import javax.inject.Inject
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target

class ProfileFragment @Inject constructor() : BaseMvpFragment<ProfileContract.Presenter>(), ProfileContract.View2 {

    /**
     * Remains null until dismiss2 finds a QUpBottomSheetBehavior. Until then, the provider click
     * does nothing to the sheet and isAvailable returns false.
     */
    private var bottomSheetBehavior: QUpBottomSheetBehavior<*>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun showProfile(userInfo: UserInfo?, imageUrl: String) {
        ctlPersonalInfo.setOnClickListener { openPersonalInfo() }
        // context!! throws if the fragment is detached when the click arrives.
        tvLogout.setOnClickListener { presenter!!.logout(context!!) }
        tvProviderInfo.setOnClickListener {
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
            setScreenTitle(getString(R.string.switch_provider))
        }
        // userInfo!! throws on a null profile before the sheet is hooked up. The URL is plain
        // concatenation: imageUrl "base/" plus avatar "a.png" gives "base/a.png".
        if (userInfo!!.avatar.isNullOrEmpty().not()) {
            Glide.with(this)
                    .load(imageUrl + userInfo.avatar)
                    .asBitmap()
                    .listener(AvatarLoadListener())
                    .into(imvAvatarProfile)
        }
        // This runs on every showProfile, so each reload registers a further state listener on the
        // same behavior.
        dismiss2()
    }

    /**
     * Caches the sheet behavior from llProviderParent's layout params. If that behavior is not a
     * QUpBottomSheetBehavior, bottomSheetBehavior stays null, so the provider click and
     * isAvailable leave the sheet alone.
     */
    private fun dismiss2() {
        //bottom sheet change
        val layoutParams = llProviderParent.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = layoutParams.behavior
        if (behavior is QUpBottomSheetBehavior<*>) {
            bottomSheetBehavior = behavior
            UiUtils.setOnStateChangedListener(bottomSheetBehavior!!, { newState ->
                try {
                    // By the time this fires the sheet is already collapsed, so isAvailable only
                    // resets the title and does not set the state again.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        isAvailable()
                    }
                } catch (t: Throwable) {
                }
            })
        }
    }

    /**
     * Returns true only when the sheet was expanded, and in that case collapses it. When the sheet
     * is collapsed, or the behavior is absent, it returns false and only the title changes.
     */
    override fun isAvailable(): Boolean {
        val result = bottomSheetBehavior != null &&
                bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED
        if (result) {
            bottomSheetBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
        setScreenTitle(getString(R.string.profile))
        return result
    }

    private fun openPersonalInfo() {
        startActivity(Intent(activity, PersonalInfoActivity::class.java))
    }

    override fun onLoggedOut() {
        // Posts a TextHolder with null text on the bus before leaving the screen.
        eventBus?.post(TextHolder(null))
        // CLEAR_TASK together with NEW_TASK starts SignInActivity as the root of a fresh task and
        // drops the existing back stack.
        startActivity(Intent(activity, SignInActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        activity?.finish()
    }

    @Subscribe
    fun onProfileUpdated(event: ProfileUpdatedEvent) {
        presenter!!.loadProfile()
    }

    override fun getLayoutId(): Int
        = R.layout.profile_frag

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returning false from both callbacks lets Glide carry on with its default handling: on
     * success the bitmap is set into imvAvatarProfile, and on failure its error handling applies.
     */
    class AvatarLoadListener : RequestListener<String, Bitmap> {
        override fun onException(e: Exception, model: String, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
            return false
        }

        override fun onResourceReady(resource: Bitmap, model: String, target: Target<Bitmap>, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
            return false
        }
    }
}
