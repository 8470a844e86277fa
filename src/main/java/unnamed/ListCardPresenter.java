/*
 * Serves the card-list screen. Reads and local changes go straight to the repository: getCards,
 * getClearanceHouse, removeCard and updateCardStatus. syncCardList and setDefaultCard send JSON
 * requests through the repository on the io scheduler and observe on the ui scheduler. Each starts
 * progress with onStart2 and ends it with onDestroy2 on the view. Only the sync result is passed
 * back, through showCardSyncResult. Subscriptions are registered through addDisposable from the
 * base presenter.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ListCardContract.ListCardContractPresenter;
import unnamed.ListCardContract.ListCardContractView;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

public final class ListCardPresenter extends BasePresenter<ListCardContractView> implements ListCardContractPresenter {

    private final DataRepository repository;
    private final SchedulerProvider schedulerProvider;

    @Inject
    public ListCardPresenter(DataRepository repository, SchedulerProvider mSchedulerProvider) {
        super();
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(mSchedulerProvider, "mSchedulerProvider");
        this.repository = repository;
        this.schedulerProvider = mSchedulerProvider;
    }


    @Override
    public void updateCardStatus(String localToken, boolean online) {
        Intrinsics.checkParameterIsNotNull(localToken, "localToken");
        ListCardContractView view = this.getView();
        if (view != null) {
            view.onDestroy2();
        }

        if (!online) {
            this.repository.setLastName(localToken);
        } else {
            this.repository.setPhoneNumber(localToken);
        }

    }

    @Override
    public List<CreditCard> getCards(boolean mine) {
        // The flag goes straight to the repository's getSavedPlaces, which chooses the list.
        return this.repository.getSavedPlaces(mine);
    }

    @Override
    public PaymentGateway getClearanceHouse(String card) {
        // A null id fails the parameter check before the repository is called.
        Intrinsics.checkParameterIsNotNull(card, "card");
        return this.repository.getCard(card);
    }


    @Override
    public void syncCardList(JSONArray jsonArray) {
        try {
            Intrinsics.checkParameterIsNotNull(jsonArray, "jsonArray");
            ListCardContractView view = this.getView();
            if (view != null) {
                view.onStart2();
            }

            JSONObject request = new JSONObject();
            // The array is sent unchanged, under the listCard key, through the repository's
            // deleteCreditToken call.
            request.put("listCard", jsonArray);
            Disposable disposable = this.repository.deleteCreditToken(request).subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.ui()).subscribe(new Consumer() {
                @Override
                public void accept(Object result) throws JSONException {
                    this.handleResponse((ReturnCodeResponse) result);
                }

                public final void handleResponse(ReturnCodeResponse response) throws JSONException {
                    ListCardContractView view = ListCardPresenter.this.getView();
                    if (view != null) {
                        view.onDestroy2();
                    }

                    // Progress ends before the result is shown, and the view is read again, so a
                    // detached view receives neither call.
                    view = ListCardPresenter.this.getView();
                    if (view != null) {
                        Intrinsics.checkExpressionValueIsNotNull(response, "response");
                        view.showCardSyncResult(response);
                    }

                }
            }, (new Consumer() {
                @Override
                public void accept(Object error) {
                    this.handleError((Throwable) error);
                }

                public final void handleError(Throwable throwable) {
                    ListCardContractView view = ListCardPresenter.this.getView();
                    if (view != null) {
                        view.onDestroy2();
                    }

                }
            }));
            Intrinsics.checkExpressionValueIsNotNull(disposable, "disposable");
            this.addDisposable(disposable);
        } catch (Throwable thrown) {
            // A throwable from here, such as a JSONException from put, is rethrown unchanged
            // through rethrow instead of being wrapped.
            throw rethrow(thrown);
        }
    }

    @Override
    public void removeCard(CreditCard creditCard, String newDefaultToken) {
        Intrinsics.checkParameterIsNotNull(creditCard, "creditCard");
        // Only the card is null-checked; newDefaultToken goes to the repository as given.
        this.repository.removeCard(creditCard, newDefaultToken);
    }

    @Override
    public void setDefaultCard(String cardId) throws JSONException {
        ListCardContractView view = this.getView();
        if (view != null) {
            view.onStart2();
        }

        // TextUtils.isEmpty is true for both null and an empty string. In that case no request is
        // made and progress is ended right away in the else branch.
        if (!TextUtils.isEmpty((CharSequence)cardId)) {
            JSONObject request = new JSONObject();
            request.put("cardId", cardId);
            // Success and error both only end progress; the response body is not read.
            Disposable disposable = this.repository.setCardDefault(request).subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.ui()).subscribe((Consumer)(new Consumer<Object>() {
                @Override
                public final void accept(Object result) {
                    ListCardContractView view = (ListCardContractView) ListCardPresenter.this.getView();
                    if (view != null) {
                        view.onDestroy2();
                    }

                }
            }), (Consumer)(new Consumer() {
                @Override
                public void accept(Object error) {
                    this.handleError((Throwable) error);
                }

                public final void handleError(Throwable throwable) {
                    ListCardContractView view = ListCardPresenter.this.getView();
                    if (view != null) {
                        view.onDestroy2();
                    }

                }
            }));
            Intrinsics.checkExpressionValueIsNotNull(disposable, "disposable");
            this.addDisposable(disposable);
        } else {
            ListCardContractView emptyView = this.getView();
            if (emptyView != null) {
                emptyView.onDestroy2();
            }
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
