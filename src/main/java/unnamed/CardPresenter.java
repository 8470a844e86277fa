/*
 * Loads the card list for the card screen. loadCards starts progress on the view and builds a JSON
 * request with an optional location. It then subscribes to the repository call on the io scheduler
 * and delivers results on the ui scheduler. On success it ends progress, saves the cards and
 * payment gateways through the repository, and hands the response to the view; on error it only
 * ends progress. The subscription is registered through addDisposable from the base presenter.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.CardContract.CardContractPresenter;
import unnamed.CardContract.CardContractView;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

public final class CardPresenter extends BasePresenter<CardContractView> implements CardContractPresenter {
    private final DataRepository repository;
    private final SchedulerProvider schedulerProvider;

    @Inject
    public CardPresenter(DataRepository mRepository, SchedulerProvider mSchedulerProvider) {
        super();
        Intrinsics.checkParameterIsNotNull(mRepository, "mRepository");
        Intrinsics.checkParameterIsNotNull(mSchedulerProvider, "mSchedulerProvider");
        this.repository = mRepository;
        this.schedulerProvider = mSchedulerProvider;
    }

    @Override
    public boolean isLocationRequired() {
        return this.repository.isOnboarded();
    }

    @Override
    public void loadCards(LatLng location) {
        // Any exception while building the request or subscribing is only printed, and the caller
        // receives no error.
        try {
            CardContractView view = (CardContractView) this.getView();
            if (view != null) {
                view.onStart2();
            }
            JSONObject request = new JSONObject();
            // Without a location the request has no geo key at all. Example: latitude 10 and
            // longitude 20 give geo [20, 10], longitude first.
            if (location != null) {
                JSONArray geo = new JSONArray();
                geo.put(location.longitude);
                geo.put(location.latitude);
                request.put("geo", geo);
            }

            Disposable disposable = this.repository.getListCard(request).subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.ui()).subscribe((Consumer) (new Consumer() {
                @Override
                public void accept(Object response) {
                    this.handleResponse((AddCardResponse) response);
                }

                public final void handleResponse(AddCardResponse o) {
                    // The view is read again and null-checked at each use, so a detached view is
                    // skipped.
                    CardContractView view = (CardContractView) CardPresenter.this.getView();
                    if (view != null) {
                        view.onDestroy2();
                    }

                    DataRepository dataRepository = CardPresenter.this.getRepository();
                    List<CreditCard> cards = o.getCards();
                    // A response without cards or gateways throws NullPointerException inside the
                    // success consumer, before anything is saved or shown.
                    if (cards == null) {
                        Intrinsics.throwNpe();
                    }

                    List<PaymentGateway> paymentClearanceHouses = o.getPaymentClearanceHouses();
                    if (paymentClearanceHouses == null) {
                        Intrinsics.throwNpe();
                    }

                    dataRepository.saveSavedPlaces(cards, paymentClearanceHouses);
                    view = (CardContractView) CardPresenter.this.getView();
                    if (view != null) {
                        Intrinsics.checkExpressionValueIsNotNull(o, "o");
                        view.showCardList(o);
                    }
                }
            }), (Consumer) (new Consumer() {
                @Override
                public void accept(Object error) {
                    this.handleError((Throwable) error);
                }

                public final void handleError(Throwable throwable) {
                    // Errors only end the progress state; nothing is shown, and the saved cards
                    // are left as they were.
                    CardContractView view = (CardContractView) CardPresenter.this.getView();
                    if (view != null) {
                        view.onDestroy2();
                    }

                }
            }));
            Intrinsics.checkExpressionValueIsNotNull(disposable, "disposable");
            this.addDisposable(disposable);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    public final DataRepository getRepository() {
        return this.repository;
    }
}
