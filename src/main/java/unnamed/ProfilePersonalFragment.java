/*
 * Shows a user's name, email, phone, gender, date of birth and avatar, and opens the edit-profile
 * screen when asked. The presenter drives it by calling showProfile and openEditProfile. Views are
 * found through getCachedView, which keeps findViewById results in a map until onDestroyView
 * clears them. When Otto delivers a ProfileUpdatedEvent, the presenter re-reads the repository and
 * calls showProfile again.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvalix.pegasus.ui.profile.edit.ProfileEditActivity;
import com.squareup.otto.Subscribe;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Objects;

import javax.inject.Inject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.mivitra.barg.R;

/**
 * Implements the view side of the personal-info contract; the presenter and eventBus fields it
 * inherits are set by ProfilePersonalFragmentMembersInjector.
 */
public final class ProfilePersonalFragment extends BaseMvpFragment<PersonalInfoContract.Presenter>
        implements PersonalInfoContract.View2 {
    // Views looked up by id, kept until the view is destroyed
    private HashMap<Integer, View> viewCache;

    /**
     * The constructor is empty so that the factory can build the fragment with new and inject its
     * fields afterwards.
     */
    @Inject
    public ProfilePersonalFragment() {
    }

    @Override
    public int getLayoutId() {
        return com.mivitra.barg.R.layout.profile_persional_frag;
    }

    /**
     * The name is first and last name joined by a single space, and the phone text comes from the
     * full form of the phone format.
     */
    @Override
    public void showProfile(UserInfo info,
                            String imageUrl) {
        ((TextView) getCachedView(R.id.tvName)).setText(
                info.getFirstName() + " " + info.getLastName());
        ((TextView) getCachedView(R.id.tvMail)).setText(info.getEmail());
        ((TextView) getCachedView(R.id.tvPhone)).setText(info.getPhoneFormat().getFull());
        ((TextView) getCachedView(R.id.tvGenderValue)).setText(genderText(info.getProfile().getGender()));
        ((TextView) getCachedView(R.id.tvDobValue)).setText(info.getProfile().getDob());
        // With no avatar, Glide is skipped and the spinner is hidden at once; otherwise the
        // spinner stays until the load succeeds or fails.
        if (!TextUtils.isEmpty(info.getAvatar())) {
            // The avatar path is appended to imageUrl with no separator added, so "/img/" plus
            // "a.png" gives "/img/a.png".
            String link = imageUrl + info.getAvatar();
            Glide.with(this)
                    .load(link)
                    .asBitmap()
                    .listener(new RequestListener<String, Bitmap>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                            ((ProgressBar) getCachedView(R.id.mProgressAvatar)).setVisibility(View.GONE);
                            // Returning false lets Glide go on with its default failure handling;
                            // the listener only hides the spinner.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource,
                                                       String model, Target<Bitmap> target,
                                                       boolean isFromMemoryCache, boolean isFirstResource) {
                            ((ProgressBar) getCachedView(R.id.mProgressAvatar)).setVisibility(View.GONE);
                            // Returning false lets Glide still put the bitmap into the
                            // CircleImageView target.
                            return false;
                        }
                    })
                    .into((CircleImageView) getCachedView(R.id.imvAvatar));
        } else {
            ((ProgressBar) getCachedView(R.id.mProgressAvatar)).setVisibility(View.GONE);
        }
    }

    /**
     * Maps the numeric gender code to a localized label: 0 gives male, 1 gives female and 2 gives
     * other. Any other code, such as 3 or -1, gives an empty string.
     */
    private String genderText(int gender) {
        switch (gender) {
            case 0:
                return getString(com.mivitra.barg.R.string.male);
            case 1:
                return getString(com.mivitra.barg.R.string.female);
            case 2:
                return getString(com.mivitra.barg.R.string.other);
        }
        return "";
    }

    @Override
    public void openEditProfile() {
        // requireNonNull throws if the fragment is not attached to a context; the 1 is passed to
        // the edit activity's intent factory as it is.
        startActivity(ProfileEditActivity.Companion.newIntent(
                Objects.requireNonNull(getContext()), 1));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Subscribe
    public final void onProfileUpdated(ProfileUpdatedEvent event) {
        // Reloading makes the presenter call showProfile again with the repository's current data.
        presenter.loadProfile();
    }

    @Override
    public View getCachedView(int id) {
        // getCachedView creates the map lazily. When getView() is null, it caches nothing and
        // returns null. A null result from findViewById is stored, but get still returns null for
        // it, so that id is looked up again on the next call.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache after super drops the views of the destroyed hierarchy, so a
        // recreated view gets fresh lookups.
        clearViewCache();
    }
}
