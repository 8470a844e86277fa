/*
 * Presenter for the rating screen, backed by BookRepository. Most methods pass straight through to
 * repository methods with other names. loadDetails is the one asynchronous method: it posts the
 * rating map with the device id on the io scheduler and observes on the ui scheduler. It then
 * calls the attached view's showLoading on a successful response, or hideLoading on an
 * unsuccessful response or an error, and the subscription is added to the presenter's disposables.
 */
package unnamed;

import java.util.HashMap;

import javax.inject.Inject;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Response;

public final class RatingPresenter extends BasePresenter<PaymentCompletedContract.PaymentCompletedView> implements PaymentCompletedContract.PaymentCompletedPresenter {
   private final BookRepository repository;
   private final SchedulerProvider schedulerProvider;

   @Inject
   public RatingPresenter(BookRepository mRepository, SchedulerProvider mSchedulerProvider) {
      super();
      Intrinsics.checkParameterIsNotNull(mRepository, "mRepository");
      Intrinsics.checkParameterIsNotNull(mSchedulerProvider, "mSchedulerProvider");
      this.repository = mRepository;
      this.schedulerProvider = mSchedulerProvider;
   }

   @Override
   public Booking buildRequest(String bookId) {
      Intrinsics.checkParameterIsNotNull(bookId, "bookId");
      return this.repository.getProfileFor(bookId);
   }

   @Override
   public String getTitle() {
      return this.repository.getAvatarUrl();
   }

   @Override
   public boolean isAvailable() {
      // With a view attached, the answer comes from the view's dismiss2(), which in RatingFragment
      // goes to HomeActivity and returns true; without a view it falls back to the base class.
      PaymentCompletedContract.PaymentCompletedView view = this.getView();
      return view != null ? view.dismiss2() : super.isAvailable();
   }

   @Override
   public boolean isLoaded() {
      return this.repository.isPhoneVerified();
   }

   @Override
   public void loadDetails(HashMap<String, Object> map) {
      Intrinsics.checkParameterIsNotNull(map, "map");
      Disposable disposable = this.repository.sendWithToken(map, this.repository.getDeviceId()).subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.ui()).subscribe((Consumer)(new Consumer() {
         public final void onResponse(Response<Void> response) {
            // Success requires a non-null response whose isSuccessful() is true, meaning an HTTP
            // 2xx status; a 400 reply, for example, takes the hideLoading branch just like a
            // network error.
            if(response != null && response.isSuccessful()) {
               PaymentCompletedContract.PaymentCompletedView view = RatingPresenter.this.getView();
               // The view may have detached while the request was running, so each callback checks
               // for null and does nothing in that case.
               if(view != null) {
                  view.showLoading();
               }
            } else {
               PaymentCompletedContract.PaymentCompletedView view = RatingPresenter.this.getView();
               if(view != null) {
                  view.hideLoading();
               }
            }

         }

         @Override
         public void accept(Object response) {
            this.onResponse((Response)response);
         }
      }), (Consumer)(new Consumer() {
         public final void onError(Throwable error) {
            PaymentCompletedContract.PaymentCompletedView view = RatingPresenter.this.getView();
            if(view != null) {
               view.hideLoading();
            }

         }

         @Override
         public void accept(Object error) {
            this.onError((Throwable)error);
         }
      }));
      Intrinsics.checkExpressionValueIsNotNull(disposable, "disposable");
      // The subscription is kept with the presenter's other disposables instead of being
      // discarded.
      this.addDisposable(disposable);
   }

   @Override
   public void setTitle(String bookId) {
      Intrinsics.checkParameterIsNotNull(bookId, "bookId");
      this.repository.setBirthday(bookId);
   }
}
