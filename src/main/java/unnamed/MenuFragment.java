/*
 * Bottom-sheet menu fragment. onViewCreated builds a MenuAdapter with six entries, binds it to the
 * grid and wires the avatar and home buttons, while the injected presenter pushes profile data
 * into showProfile. Views are found by id through getCachedView, which keeps them in viewCache
 * until onDestroyView clears it. Each grid tap is routed by the item's type constant to an
 * activity, and every menu action ends by putting the externally assigned bottomSheet behavior
 * into state 4. Null checks throw NullPointerException at once rather than failing deeper inside
 * the view code.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvalix.pegasus.ui.about.AboutActivity;
import com.ralvalix.pegasus.ui.book.list.MyBookingActivity;
import com.ralvalix.pegasus.ui.notification.NotificationActivity;
import com.ralvalix.pegasus.ui.payment_method.CardActivity;
import com.ralvalix.pegasus.ui.profile.ProfileActivity;
import com.ralvalix.pegasus.ui.promo.PromoActivity;
import com.ralvalix.pegasus.ui.refer.ReferActivity;
import com.mivitra.barg.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import javax.inject.Inject;
import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class MenuFragment extends BaseMvpFragment<MenuContract.Presenter> implements MenuContract.View2, AdapterView.OnItemClickListener {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // getContext is null when the fragment is not attached; that case throws at once, because
        // the adapter needs a Context.
        Context fragmentContext = this.getContext();
        if(fragmentContext == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(fragmentContext, "context!!");
        Context context = fragmentContext;
        // The presenter field is filled by the members injector before the view is created; if it
        // is missing, this throws.
        MenuContract.Presenter menuPresenter = (MenuContract.Presenter)this.presenter;
        if(menuPresenter == null) {
            Intrinsics.throwNpe();
        }

        // A new adapter is built for each view creation, so the six entries below are added once
        // per view rather than piling up across rebuilds.
        this.menuAdapter = new MenuAdapter(context, menuPresenter);
        MenuAdapter adapter = this.menuAdapter;
        if(adapter == null) {
            Intrinsics.throwNpe();
        }

        // Each entry pairs a type constant from MenuItem2 with a title string and an icon.
        // onItemClick later dispatches on that type, so every type added here needs a matching
        // branch there.
        adapter.addItem(new MenuItem2(MenuItem2.Companion.getPaymentType(), R.string.payment_method, R.drawable.ic_menu_payment_methods));
        adapter = this.menuAdapter;
        if(adapter == null) {
            Intrinsics.throwNpe();
        }

        adapter.addItem(new MenuItem2(MenuItem2.Companion.getBookingType(), R.string.my_book, R.drawable.ic_menu_booking));
        adapter = this.menuAdapter;
        if(adapter == null) {
            Intrinsics.throwNpe();
        }

        adapter.addItem(new MenuItem2(MenuItem2.Companion.getPromoType(), R.string.promo, R.drawable.ic_menu_promo));
        adapter = this.menuAdapter;
        if(adapter == null) {
            Intrinsics.throwNpe();
        }

        adapter.addItem(new MenuItem2(MenuItem2.Companion.getReferType(), R.string.free_rides, R.drawable.ic_menu_refer));
        adapter = this.menuAdapter;
        if(adapter == null) {
            Intrinsics.throwNpe();
        }

        adapter.addItem(new MenuItem2(MenuItem2.Companion.getInboxType(), R.string.inbox, R.drawable.ic_menu_inbox));
        adapter = this.menuAdapter;
        if(adapter == null) {
            Intrinsics.throwNpe();
        }

        adapter.addItem(new MenuItem2(MenuItem2.Companion.getAboutType(), R.string.about, R.drawable.ic_menu_about));
        // The grid comes through the view cache; null means the layout has no view with this id or
        // the fragment has no view.
        GridView gridView = (GridView)this.getCachedView(R.id.grMenu);
        if(gridView == null) {
            Intrinsics.throwNpe();
        }

        gridView.setAdapter((ListAdapter)this.menuAdapter);
        gridView = (GridView)this.getCachedView(R.id.grMenu);
        if(gridView == null) {
            Intrinsics.throwNpe();
        }

        // The fragment itself is the item click listener, so taps arrive in onItemClick with the
        // tapped position.
        gridView.setOnItemClickListener((AdapterView.OnItemClickListener)this);
        ((CircleImageView)this.getCachedView(R.id.imvAvatar)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Tapping the avatar starts the profile activity and also sets the sheet state.
                MenuFragment.this.openProfileAndCollapse();
            }
        }));
        ((ImageButton)this.getCachedView(R.id.btnHome)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The home button changes only the sheet state and starts no activity.
                MenuFragment.this.collapseSheet();
            }
        }));
        // On API 21 and later, the home button's top padding is set to the platform status bar
        // height.
        if(Build.VERSION.SDK_INT >= 21) {
            Resources res = this.getResources();
            int statusBarHeight = 0;
            // getIdentifier returns 0 when the platform has no such dimen, which leaves the
            // padding at 0. Otherwise the size is converted to pixels; for example, 24dp at
            // density 3 gives 72px.
            int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
            if(resourceId > 0) {
                statusBarHeight = this.getResources().getDimensionPixelSize(resourceId);
            }

            ((ImageButton)this.getCachedView(R.id.btnHome)).setPadding(0, statusBarHeight, 0, 0);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // Only the one item id compared here sets the sheet state and consumes the event by
        // returning true; every other item goes to the superclass.
        if(item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        this.collapseSheet();
        return true;
    }

    @Inject
    public MenuFragment() {
    }

    @Override
    public void showProfile(UserInfo data, String baseUrl) {
        // baseUrl must be non-null, but a null data skips the whole update and leaves the name and
        // avatar as they were.
        Intrinsics.checkParameterIsNotNull(baseUrl, "imageUrl");
        if(data != null) {

            TextView nameView = (TextView)this.getCachedView(R.id.tvName);
            if(nameView == null) {
                Intrinsics.throwNpe();
            }

            // First and last name are joined by two spaces; for example, Ann and Lee become "Ann
            // Lee".
            nameView.setText((CharSequence)(data.getFirstName() + "  " + data.getLastName()));
            // With a non-empty avatar, the progress bar is shown and the image is loaded;
            // otherwise the bar is only hidden.
            if (!TextUtils.isEmpty(data.getAvatar()) ) {
                ProgressBar loading = (ProgressBar)this.getCachedView(R.id.mProgressAvatar);
                if(loading == null) {
                    Intrinsics.throwNpe();
                }
                loading.setVisibility(View.VISIBLE);

                // The image URL is the base URL with the avatar path appended unchanged. For
                // example, img/ plus a.png gives img/a.png, so the base must carry any separator.
                StringBuilder urlBuilder = (new StringBuilder()).append(baseUrl);
                String avatar = data.getAvatar();
                if(avatar == null) {
                    Intrinsics.throwNpe();
                }

                // Glide loads the URL as a bitmap tied to this fragment's lifecycle; the listener
                // hides the progress bar on both failure and success.
                BitmapRequestBuilder<String, Bitmap> loadImg = Glide.with((Fragment)this).load(urlBuilder.append(avatar).toString()).asBitmap()
                        .listener( new RequestListener<String, Bitmap>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                                Intrinsics.checkParameterIsNotNull(e, "e");
                                Intrinsics.checkParameterIsNotNull(model, "model");
                                Intrinsics.checkParameterIsNotNull(target, "target");

                                ProgressBar loading = (ProgressBar)MenuFragment.this.getCachedView(R.id.mProgressAvatar);
                                if(loading == null) {
                                    Intrinsics.throwNpe();
                                }
                                loading.setVisibility(View.GONE);
                                // Returning false lets Glide go on with its default handling of
                                // the failure.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                Intrinsics.checkParameterIsNotNull(resource, "resource");
                                Intrinsics.checkParameterIsNotNull(model, "model");
                                Intrinsics.checkParameterIsNotNull(target, "target");

                                ProgressBar loading = (ProgressBar)MenuFragment.this.getCachedView(R.id.mProgressAvatar);
                                if(loading == null) {
                                    Intrinsics.throwNpe();
                                }
                                loading.setVisibility(View.GONE);
                                // Returning false lets Glide set the bitmap into the avatar view
                                // as usual.
                                return false;
                            }
                        });
                CircleImageView avatarView = (CircleImageView)this.getCachedView(R.id.imvAvatar);
                if(avatarView == null) {
                    Intrinsics.throwNpe();
                }
                // into starts the request; the progress bar stays visible until one of the
                // listener callbacks runs.
                loadImg.into((ImageView)avatarView);
            } else {

                ProgressBar loading = (ProgressBar)this.getCachedView(R.id.mProgressAvatar);
                if(loading == null) {
                    Intrinsics.throwNpe();
                }
                loading.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(view, "view");
        MenuAdapter adapter = this.menuAdapter;
        if(adapter == null) {
            Intrinsics.throwNpe();
        }

        // The adapter maps the grid position to its MenuItem2; a null item throws.
        MenuItem2 item = adapter.getMenuItem(position);
        if(item == null) {
            Intrinsics.throwNpe();
        }

        int type = item.getType();
        // Dispatch is by type value, not by position. Payment opens cards, booking goes through
        // openLogin to MyBookingActivity, and refer, inbox, about and promo open their own
        // screens. A type with no branch opens nothing but still reaches the state change below.
        if(type == MenuItem2.Companion.getPaymentType()) {
            this.openCards();
        } else if(type == MenuItem2.Companion.getBookingType()) {
            this.openLogin();
        } else if(type == MenuItem2.Companion.getReferType()) {
            this.startActivity(new Intent((Context)this.getActivity(), ReferActivity.class));
        } else if(type == MenuItem2.Companion.getInboxType()) {
            this.openNotifications();
        } else if(type == MenuItem2.Companion.getAboutType()) {
            this.startActivity(new Intent((Context)this.getActivity(), AboutActivity.class));
        } else if(type == MenuItem2.Companion.getPromoType()) {
            this.startActivity(new Intent((Context)this.getActivity(), PromoActivity.class));
        }

        // bottomSheet is a public field assigned from outside. If it was never set, the tap throws
        // UninitializedPropertyAccessException after any activity has already been started.
        BottomSheetBehavior<?> behavior = this.bottomSheet;
        if(behavior == null) {
            Intrinsics.throwUninitializedPropertyAccessException("behavior");
        }

        // State 4 is the same state that collapseSheet and openProfileAndCollapse set.
        behavior.setState(4);
    }

    /**
     * Starts ProfileActivity; its only caller is openProfileAndCollapse.
     */
    private final void dismiss() {
        this.startActivity(new Intent((Context)this.getActivity(), ProfileActivity.class));
    }

    /**
     * Starts MyBookingActivity; onItemClick calls it for the booking type.
     */
    private final void openLogin() {
        this.startActivity(new Intent((Context)this.getActivity(), MyBookingActivity.class));
    }

    private final void openNotifications() {
        Intent intent = new Intent((Context)this.getActivity(), NotificationActivity.class);
        // The intent carries an empty extras bundle.
        intent.putExtras(new Bundle());
        this.startActivity(intent);
    }

    private final void openCards() {
        this.startActivity(new Intent((Context)this.getActivity(), CardActivity.class));
    }

    /**
     * Used by the home button and the options menu; it throws if bottomSheet was never assigned.
     */
    private final void collapseSheet() {
        BottomSheetBehavior<?> behavior = this.bottomSheet;
        if(behavior == null) {
            Intrinsics.throwUninitializedPropertyAccessException("behavior");
        }

        behavior.setState(4);
    }

    /**
     * The profile activity is started before the sheet state is set, so a missing bottomSheet
     * throws only after the launch.
     */
    private final void openProfileAndCollapse() {
        this.dismiss();
        BottomSheetBehavior<?> behavior = this.bottomSheet;
        if(behavior == null) {
            Intrinsics.throwUninitializedPropertyAccessException("behavior");
        }

        behavior.setState(4);
    }

    @Override
    public int getLayoutId() {
        return R.layout.menu_frag;
    }

    @Override
    public View getCachedView(int menuFragment) {
        if(this.viewCache == null) {
            // The map is created on the first lookup.
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(Integer.valueOf(menuFragment));
        // A cached null counts as a miss, so an id absent from the layout is searched again on
        // every call.
        if(view == null) {
            View root = this.getView();
            if(root == null) {
                return null;
            }

            view = root.findViewById(menuFragment);
            this.viewCache.put(Integer.valueOf(menuFragment), view);
        }

        return view;
    }

    @Override
    public void clearViewCache() {
        if(this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache after the view is destroyed keeps views from the old hierarchy from
        // being returned once a new view is created.
        this.clearViewCache();
    }

    /**
     * Must be assigned before any menu action runs; each action reads it and throws if it is null.
     */
    public BottomSheetBehavior<?> bottomSheet;
    /**
     * Keys are view ids boxed as Integer; values are the views found for them.
     */
    private HashMap viewCache;
    /**
     * Created in onViewCreated and read by onItemClick.
     */
    private MenuAdapter menuAdapter;
}
