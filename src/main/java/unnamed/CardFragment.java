/*
 * Shows the user's payment cards in a pager of one or two list pages. When its view is created it
 * hides the tabs, may request a location, and asks the presenter to load cards. The presenter
 * answers through showCardList. That method posts the response on the event bus and, for return
 * code 1, stores the cross-zone flag and the two public keys, then builds the pager.
 * CardPagerAdapter reads those stored values through the fragment's accessors, so they must be set
 * before setupViewPager runs. Views come from a per-fragment cache that is emptied when the view
 * is destroyed.
 */
package unnamed;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.LatLng;
import com.squareup.otto.Bus;

import java.util.HashMap;

import javax.inject.Inject;

import unnamed.CardContract.CardContractPresenter;
import unnamed.CardContract.CardContractView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import com.mivitra.barg.R;

public final class CardFragment extends BaseMvpFragment<CardContractPresenter> implements CardContractView {
    /**
     * Key given to every page except position 1; the pager is built only once this is non-null.
     */
    private String publicKey;
    /**
     * Key given to page 1, which exists only when crossZone makes the adapter report two pages.
     */
    private String publicKeyQup;
    /**
     * When true the adapter has two pages and the tabs become visible.
     */
    private boolean crossZone;

    @Inject
    public CardFragment() {
    }

    /**
     * Returns crossZone; getCount uses it to choose between one page and two.
     */
    public final boolean dismiss2() {
        return this.crossZone;
    }

    public final String openLogin() {
        return this.publicKey;
    }

    public final String getPublicKeyQup() {
        return this.publicKeyQup;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.setHasOptionsMenu(true);
        TabLayout tabs = (TabLayout)this.getCachedView(R.id.pagerTabsCard);
        if (tabs == null) {
            Intrinsics.throwNpe();
        }

        // Tabs start hidden; setupViewPager shows them only when there are at least two pages.
        tabs.setVisibility(View.GONE);
        // filled by the location callback when a location is available
        Ref.ObjectRef latLngRef = new Ref.ObjectRef();
        latLngRef.element = (LatLng)null;
        if (this.presenter == null) {
            Intrinsics.throwNpe();
        }

        // When this is false no location is requested and the reference stays null.
        if (((CardContractPresenter)this.presenter).isLocationRequired()) {
            this.requestLocation((Function1)(new LocationCallback(latLngRef)));
        }

        // loadCards receives whatever the callback has stored by the time this runs; if nothing
        // has been stored it gets null, and the request then carries no location.
        if (this.presenter == null) {
            Intrinsics.throwNpe();
        }

        ((CardContractPresenter)this.presenter).loadCards((LatLng) latLngRef.element);
    }

    @Override
    public void showCardList(AddCardResponse listCardResponse) {
        Intrinsics.checkParameterIsNotNull(listCardResponse, "listCardResponse");
        Bus bus = this.eventBus;
        if (bus == null) {
            Intrinsics.throwNpe();
        }

        // The whole response is posted before any return-code check, so bus subscribers also see
        // responses with other codes.
        bus.post(listCardResponse);
        // Only return code 1 updates the flags and keys. Any other code keeps the earlier values,
        // and the pager is rebuilt with them once a public key is known.
        if (1 == listCardResponse.getReturnCode()) {
            // Each field is read through a new getAddCard call with its own null check, so a null
            // config with return code 1 throws NullPointerException.
            AddCardResponse.AddCardConfig addCard = listCardResponse.getAddCard();
            if (addCard == null) {
                Intrinsics.throwNpe();
            }

            this.crossZone = addCard.isCrossZone();
            addCard = listCardResponse.getAddCard();
            if (addCard == null) {
                Intrinsics.throwNpe();
            }

            this.publicKey = addCard.getPublicKey();
            addCard = listCardResponse.getAddCard();
            if (addCard == null) {
                Intrinsics.throwNpe();
            }

            this.publicKeyQup = addCard.getPublicKeyQUp();
        }
        // Each call that finds a key builds the pager again with a new adapter.
        if (this.publicKey != null) {
            this.setupViewPager();
        }
    }

    /**
     * Builds a new adapter over the child fragment manager, attaches it to the pager, links the
     * tabs to the pager both ways, and selects the first page.
     */
    private final void setupViewPager() {
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull((Object) childFragmentManager, "childFragmentManager");
        CardPagerAdapter adapter = new CardPagerAdapter(childFragmentManager);
        ViewPager pager = (ViewPager) this.getCachedView(R.id.pager);
        if (pager == null)  {
            Intrinsics.throwNpe();
        }

        pager.setAdapter((PagerAdapter)adapter);
        TabLayout tabs = (TabLayout) this.getCachedView(R.id.pagerTabsCard);
        if (tabs == null) {
            Intrinsics.throwNpe();
        }

        tabs.setupWithViewPager((ViewPager)this.getCachedView(R.id.pager));
        tabs = (TabLayout) this.getCachedView(R.id.pagerTabsCard);
        if (tabs == null) {
            Intrinsics.throwNpe();
        }

        // Tab taps move the pager, and the page-change listener added below moves the tab
        // selection when the user swipes, so the two stay in step.
        tabs.addOnTabSelectedListener((TabLayout.OnTabSelectedListener)(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Intrinsics.checkParameterIsNotNull(tab, "tab");
                ViewPager tabPager = (ViewPager) CardFragment.this.getCachedView(R.id.pager);
                if (tabPager == null) {
                    Intrinsics.throwNpe();
                }

                tabPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Intrinsics.checkParameterIsNotNull(tab, "tab");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Intrinsics.checkParameterIsNotNull(tab, "tab");
            }
        }));
        // With crossZone false the count is 1, and the tabs stay GONE as set in onViewCreated.
        if (adapter.getCount() >= 2) {
            tabs = (TabLayout) this.getCachedView(R.id.pagerTabsCard);
            if (tabs == null) {
                Intrinsics.throwNpe();
            }

            tabs.setVisibility(View.VISIBLE);
        }

        pager = (ViewPager) this.getCachedView(R.id.pager);
        if (pager == null) {
            Intrinsics.throwNpe();
        }

        TabLayout pageTabs = (TabLayout) this.getCachedView(R.id.pagerTabsCard);
        pager.addOnPageChangeListener((ViewPager.OnPageChangeListener)(new TabLayout.TabLayoutOnPageChangeListener(pageTabs)));
        pager = (ViewPager) this.getCachedView(R.id.pager);
        if (pager == null) {
            Intrinsics.throwNpe();
        }

        // The pager opens on position 0, the page built from publicKey.
        pager.setCurrentItem(0);
    }

    @Override
    public int getLayoutId() {
        return com.mivitra.barg.R.layout.card_frag;
    }

    /**
     * Builds one ListCardFragment per position and records, by position, the tag of each fragment
     * it instantiates.
     */
    public final class CardPagerAdapter extends FragmentPagerAdapter {
        private SparseArray<String> fragmentTags;
        private FragmentManager fragmentManager;

        public CardPagerAdapter(FragmentManager mFragmentManager) {
            super(mFragmentManager);
            Intrinsics.checkParameterIsNotNull(mFragmentManager, "mFragmentManager");
            this.fragmentManager = mFragmentManager;
            this.fragmentTags = new SparseArray<String>();
        }

        @Override
        public Fragment getItem(int position) {
            // Example: with crossZone true, position 0 gets affiliated false and publicKey, and
            // position 1 gets affiliated true and publicKeyQup. If the key for the chosen position
            // is null, NullPointerException is thrown.
            boolean affiliated = position == 1;
            ListCardFragment.Companion companion = ListCardFragment.Companion;
            String publicKey;
            if(affiliated) {
                publicKey = getPublicKeyQup();
                if(publicKey == null) {
                    Intrinsics.throwNpe();
                }
            } else {
                publicKey = openLogin();
                if(publicKey == null) {
                    Intrinsics.throwNpe();
                }
            }
            return companion.newInstance(affiliated, publicKey);
        }

        @Override
        public int getCount() {
            // Two pages only when the last response with return code 1 marked the card config as
            // cross-zone.
            return CardFragment.this.dismiss2() ? 2 : 1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Intrinsics.checkParameterIsNotNull(container, "container");
            // FragmentPagerAdapter may hand back a fragment it already has instead of a new one;
            // the tag is recorded in either case.
            Object obj = super.instantiateItem(container, position);
            if (obj instanceof Fragment) {
                String tag = ((Fragment) obj).getTag();
                this.fragmentTags.put(position, tag);
            }

            Intrinsics.checkExpressionValueIsNotNull(obj, "objects");
            return obj;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions other than 1 fall back to the card_home title, the same as position 0.
            switch(position) {
                case 0:
                    String string = CardFragment.this.getString(com.mivitra.barg.R.string.card_home);
                    Intrinsics.checkExpressionValueIsNotNull((Object)string, "getString(R.string.card_home)");
                    return (CharSequence)string;
                case 1:
                    string = CardFragment.this.getString(com.mivitra.barg.R.string.affiliation);
                    Intrinsics.checkExpressionValueIsNotNull((Object)string, "getString(R.string.affiliation)");
                    return (CharSequence)string;
                default:
                    string = CardFragment.this.getString(com.mivitra.barg.R.string.card_home);
                    Intrinsics.checkExpressionValueIsNotNull((Object)string, "getString(R.string.card_home)");
                    return (CharSequence)string;
            }
        }
    }

    private HashMap viewCache34;

    @Override
    public View getCachedView(int id) {
        // The map is created lazily on the first lookup.
        if(viewCache34 == null) {
            viewCache34 = new java.util.HashMap();
        }

        // Keys are boxed view ids. A miss, which includes a null stored after an earlier failed
        // findViewById, triggers a new lookup.
        View view = (View) viewCache34.get(id);
        if(view == null) {
            View rootView = this.getView();
            // Returns null without caching anything when the fragment has no view, for example
            // before onCreateView or after onDestroyView.
            if(rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            viewCache34.put(id, view);
        }

        return view;
    }

    @Override
    public void clearViewCache() {
        if(viewCache34 != null) {
            viewCache34.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed stops a later view hierarchy from being served
        // views of the old one from the cache.
        this.clearViewCache();
    }
}
