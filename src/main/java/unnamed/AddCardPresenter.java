/*
 * Drives the add-card screen. Each request runs on the io scheduler, is observed on the ui
 * scheduler, and has its Disposable handed to the base presenter through addDisposable. Both
 * requests follow the same order on the view: onStart2 before subscribing, then onDestroy2 in the
 * success or error callback before the outcome is passed on. The view is fetched again inside
 * every callback, and each call is skipped when it is null, so a response that arrives after the
 * view is gone is dropped. The payment method and union id lookups go straight to the repository,
 * with no scheduling.
 */
package unnamed;

import java.util.HashMap;

import javax.inject.Inject;

import org.json.JSONObject;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

public final class AddCardPresenter extends BasePresenter<AddCardContract.View2> implements AddCardContract.Presenter {
    private final BookRepository repository;
    private final SchedulerProvider schedulerProvider;

    @Override
    public PaymentGateway getPaymentMethod(String method) {
        Intrinsics.checkParameterIsNotNull(method, "method");
        return this.repository.getCard(method);
    }

    @Override
    public String getUnionId() {
        return this.repository.getCountry();
    }

    @Override
    public void checkUnionPay(HashMap<String,Object> map) {
        // A null map throws before onStart2 is called, so the view is left unchanged.
        Intrinsics.checkParameterIsNotNull(map, "map");
        AddCardContract.View2 view = (AddCardContract.View2)this.getView();
        if (view != null) {
            view.onStart2();
        }

        // Examples: a 200 code with a false flag hides the fields, and so does any other code,
        // such as 500.
        Disposable disposable = this.repository.getCreditCards(map).subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.ui()).subscribe((Consumer)(new Consumer() {
            @Override
            public void accept(Object it) {
                AccountDetails response = (AccountDetails) it;
                AddCardContract.View2 view = (AddCardContract.View2)AddCardPresenter.this.getView();
                if (view != null) {
                    view.onDestroy2();
                }

                // The card is accepted only on a 200 code with a positive response flag.
                if (response.getReturnCode() == 200 && response.isResponse()) {
                    AddCardContract.View2 resultView = (AddCardContract.View2)AddCardPresenter.this.getView();
                    if (resultView != null) {
                        resultView.showUnionPayFields();
                    }
                } else {
                    AddCardContract.View2 resultView = (AddCardContract.View2)AddCardPresenter.this.getView();
                    if (resultView != null) {
                        resultView.hideUnionPayFields();
                    }
                }
            }
        }), (Consumer)(new Consumer() {
            @Override
            public void accept(Object it) {
                Throwable error = (Throwable) it;
                AddCardContract.View2 view = (AddCardContract.View2)AddCardPresenter.this.getView();
                if (view != null) {
                    view.onDestroy2();
                }

                // The error path never shows the fields: a failed check ends with
                // hideUnionPayFields whenever a view is attached.
                view = (AddCardContract.View2)AddCardPresenter.this.getView();
                if (view != null) {
                    view.hideUnionPayFields();
                }
            }
        }));
        // Throws IllegalStateException if subscribe returned null.
        Intrinsics.checkExpressionValueIsNotNull(disposable, "mRepository.checkUnion(m\u2026ailed()\n                }");
        this.addDisposable(disposable);
    }

    @Override
    public void addCard(JSONObject request) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        AddCardContract.View2 view = (AddCardContract.View2)this.getView();
        if (view != null) {
            view.onStart2();
        }

        Disposable disposable = this.repository.addCard(request).subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.ui()).subscribe((Consumer)(new Consumer() {
            @Override
            public void accept(Object it) {
                AddCardContract.View2 view = (AddCardContract.View2)AddCardPresenter.this.getView();
                if (view != null) {
                    view.onDestroy2();
                    // The emitted value is passed on as a CardResponse; the presenter does not
                    // inspect it.
                    view.showAddCardResult((CardResponse) it);
                }
            }
        }), (Consumer)(new Consumer() {
            @Override
            public void accept(Object it) {
                AddCardContract.View2 view = (AddCardContract.View2)AddCardPresenter.this.getView();
                if (view != null) {
                    view.onDestroy2();
                    // a reply with no card: the view's failure message
                    view.showAddCardResult(new CardResponse());
                }
            }
        }));
        this.addDisposable(disposable);
    }

    @Override
    public boolean isAvailable() {
        // Calls dismiss2 on an attached view and returns true whether or not a view was present.
        AddCardContract.View2 view = (AddCardContract.View2)this.getView();
        if (view != null) {
            view.dismiss2();
        }

        return true;
    }

    @Inject
    public AddCardPresenter(BookRepository mRepository, SchedulerProvider mSchedulerProvider) {
        super();
        // Both dependencies throw on null before they are stored.
        Intrinsics.checkParameterIsNotNull(mRepository, "mRepository");
        Intrinsics.checkParameterIsNotNull(mSchedulerProvider, "mSchedulerProvider");
        this.repository = mRepository;
        this.schedulerProvider = mSchedulerProvider;
    }
}
