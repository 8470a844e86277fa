/*
 * Displays the saved cards in a ListView with one row highlighted and passes each tap to the
 * presenter. When the view is created, it copies the presenter's cards and drops those the
 * CreditCard filter rejects for the current selectable flag. Where an equal card is listed, it
 * swaps in the booking's own card object, then highlights the presenter's selected card, or the
 * first row when there is none. Taps move the adapter's highlight and call onSelectionChanged,
 * which is also called once at the end of setup; getSelectedCard reads the highlighted row back
 * from the adapter.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;
import com.mivitra.barg.R;

/**
 * Shows the cards in a list with one row selected, and reports each tapped row.
 */
public final class PaymentListFragment extends BaseMvpFragment<PaymentListContract.Presenter>
        implements PaymentListContract.View {
    /**
     * Read only in onViewCreated, so it has to be set before the view is created to affect which
     * cards are listed.
     */
    private boolean selectable;

    /**
     * Card the presenter reported as selected at setup; later taps change the adapter's selection
     * but not this field.
     */
    private CreditCard selectedCard;
    private CardAdapter2 adapter;
    /**
     * Raw map from view id to the view found for it, created lazily by getCachedView.
     */
    private HashMap viewCache48;

    public final void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        boolean isSelectable = this.selectable;
        PaymentListContract.Presenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwNpe();
        }

        Collection<CreditCard> presenterTmp = presenter.getCards();
        // Filtering works on a copy, so removing cards never changes the list the presenter
        // returned.
        ArrayList<CreditCard> cardListTmp = this.filterCards(isSelectable, new ArrayList<>(presenterTmp));

        PaymentListContract.Presenter presenter2 = this.presenter;
        if (presenter2 == null) {
            Intrinsics.throwNpe();
        }

        CreditCard place = (CreditCard) presenter2.getTripViewModel().getBookingStatus().getValue();

        if (place != null) {
            int index = cardListTmp.indexOf(place);
            // Replaces the equal listed card with the view model's instance at the same position.
            // For example, with [A, B, C] and a view model holding a card equal to B, index 1
            // yields [A, B', C].
            if (index != -1) {
                cardListTmp.remove(index);
                cardListTmp.add(index, place);
            }
        }

        PaymentListContract.Presenter presenter5 = this.presenter;
        if (presenter5 == null) {
            Intrinsics.throwNpe();
        }

        this.selectedCard = presenter5.getSelectedCard();
        // Defaults to the first row when no card is selected. A selected card absent from the
        // filtered list makes indexOf return -1, which is passed on unchanged.
        int i = 0;
        if (this.selectedCard != null) {
            CreditCard place2 = this.selectedCard;
            if (place2 == null) {
                Intrinsics.throwNpe();
            }
            i = cardListTmp.indexOf(place2);
        }

        FragmentActivity fragmentActivity = this.getActivity();
        if (fragmentActivity == null) {
            Intrinsics.throwNpe();
        }

        Intrinsics.checkExpressionValueIsNotNull(fragmentActivity, "activity!!");
        Context context2 = (Context) fragmentActivity;
        // The adapter needs an attached activity for its context; a detached fragment throws just
        // above.
        this.adapter = new CardAdapter2(context2);

        CardAdapter2 adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        //清掉之前 list
        adapter.clear();

        CardAdapter2 adapter4 = this.adapter;
        if (adapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        adapter4.addAll((Collection) cardListTmp);

        CardAdapter2 adapter5 = this.adapter;
        if (adapter5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        adapter5.setSelectedIndex(i);

        ListView lvCard = (ListView) this.getCachedView(R.id.lvCards);
        Intrinsics.checkExpressionValueIsNotNull(lvCard, "lvCards");
        CardAdapter2 adapter3 = this.adapter;
        if (adapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        lvCard.setAdapter((ListAdapter) adapter3);

        ((ListView) this.getCachedView(R.id.lvCards)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The tapped row is highlighted before the presenter is notified. Anything that reacts
            // to onSelectionChanged and reads getSelectedCard therefore sees the tapped card.
            @Override
            public final void onItemClick(AdapterView<?> adapterView, android.view.View view, int selectedIndex, long
                    l) {
                CardAdapter2 adapterTmp = PaymentListFragment.getAdapter(PaymentListFragment.this);
                //item触发选中事件
                adapterTmp.setSelectedIndex(selectedIndex);

                PaymentListContract.Presenter presenter = PaymentListFragment.this.presenter;
                if (presenter == null) {
                    Intrinsics.throwNpe();
                }
                presenter.onSelectionChanged();
            }
        });

        PaymentListContract.Presenter presenter10 = this.presenter;
        if (presenter10 == null) {
            Intrinsics.throwNpe();
        }
        // Reported once right away, even before any tap, so the payment view's Apply button
        // follows the row selected above.
        presenter10.onSelectionChanged();
    }

    public final CreditCard getSelectedCard() {
        CardAdapter2 adapter = this.adapter;

        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        // Returns the adapter's current highlight, which follows taps, unlike the selectedCard
        // field. Calling this before onViewCreated throws, because the adapter is not yet set.
        return adapter.getSelectedItem();
    }

    private final ArrayList<CreditCard> filterCards(boolean isSelectable, ArrayList<CreditCard> cardListTmp) {
        // Iterates over a snapshot, so cards can be removed from the list being returned without a
        // ConcurrentModificationException. A card is dropped when the filter returns null for it.
        for (CreditCard place : new ArrayList<CreditCard>(cardListTmp)) {
            if (CreditCard.Companion.filter(isSelectable, place) == null) {
                cardListTmp.remove(place);
            }
        }
        return cardListTmp;
    }

    @Override
    public int getLayoutId() {
        return com.mivitra.barg.R.layout.payment_item_frag;
    }

    public static final CardAdapter2 getAdapter(PaymentListFragment fragment) {
        CardAdapter2 adapter = fragment.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        return adapter;
    }

    @Override
    public android.view.View getCachedView(int id) {
        if (this.viewCache48 == null) {
            this.viewCache48 = new HashMap();
        }

        android.view.View cached = (android.view.View) this.viewCache48.get(id);
        // A missing entry and a cached null both lead to a fresh findViewById. With no root view,
        // the method returns null and caches nothing.
        if (cached == null) {
            android.view.View root = this.getView();
            if (root == null) {
                return null;
            }

            cached = root.findViewById(id);
            this.viewCache48.put(id, cached);
        }

        return cached;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache48 != null) {
            this.viewCache48.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache on view destruction stops later lookups from returning views of the
        // destroyed hierarchy.
        this.clearViewCache();
    }

    @Inject
    public PaymentListFragment() {
    }
}
