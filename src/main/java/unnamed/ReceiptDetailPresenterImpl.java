/*
 * Holds the Booking for the receipt screens and emails receipts. sendReceiptEmail shows progress
 * on the view, posts a JSON body through the repository on the io scheduler, and on the ui
 * scheduler parses the reply into a ReturnCodeResponse for the view. The other getters forward
 * straight to the repository. The Booking must be stored through setReceiptDetail before anything
 * reads it, here or in BookDetailPresenterImpl.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;

import javax.inject.Inject;

import org.json.JSONObject;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiptDetailPresenterImpl
   extends BasePresenter<ReceiptDetailContract.ReceiptDetailView>
   implements ReceiptDetailContract.ReceiptDetailPresenter {

   private final BookRepository repository;
   /**
    * Public, so it can also be assigned directly; while it is null, getReceiptDetail reports it as
    * an uninitialized property.
    */
   public Booking receiptDetail;
   private final SchedulerProvider schedulerProvider;

   @Inject
   public ReceiptDetailPresenterImpl(BookRepository mRepository,
                                     SchedulerProvider mSchedulerProvider) {
      super();
      Intrinsics.checkParameterIsNotNull(mRepository, "mRepository");
      Intrinsics.checkParameterIsNotNull(mSchedulerProvider, "mSchedulerProvider");
      this.repository = mRepository;
      this.schedulerProvider = mSchedulerProvider;
   }

   @Override
   public Booking getReceiptDetail() {
      Booking receipt = this.receiptDetail;
      // Throws UninitializedPropertyAccessException naming receiptToDetail, so a read before
      // setReceiptDetail fails loudly and never returns null.
      if (receipt == null) {
         Intrinsics.throwUninitializedPropertyAccessException("receiptToDetail");
      }

      return receipt;
   }

   @Override
   public void setReceiptDetail(Booking receiptDetail) {
      // Rejects null, which keeps the getter's non-null result.
      Intrinsics.checkParameterIsNotNull(receiptDetail, "<set-?>");
      this.receiptDetail = receiptDetail;
   }

   @Override
   public boolean isLoggedIn() {
      return this.repository.isDriverMode();
   }

   @Override
   public void onEmailClicked(Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      ReceiptDetailContract.ReceiptDetailView view = this.getView();
      // Unlike sendReceiptEmail, this needs an attached view and throws NullPointerException
      // without one.
      if (view == null) {
         Intrinsics.throwNpe();
      }

      view.showEmailSent();
   }

   @Override
   public String getBookId() {
      return this.repository.getAvatarUrl();
   }

   @Override
   public boolean isEmailEnabled() {
      return this.repository.isPhoneVerified();
   }

   @Override
   public String getEmail() {
      return this.repository.getSessionId();
   }

   @Override
   public void sendReceiptEmail(String email, String bookID) {
      try {
         Intrinsics.checkParameterIsNotNull(email, "email");
         Intrinsics.checkParameterIsNotNull(bookID, "bookID");
         ReceiptDetailContract.ReceiptDetailView view = this.getView();
         if (view != null) {
            // Progress starts before the request is built, and both callbacks below end it with
            // onDestroy2.
            view.onStart2();
         }

         JSONObject params = new JSONObject();
         // For example, email e and book id "42" give
         // {"type":2,"email":e,"manual":true,"bookId":"42"}.
         params.put("type", 2);
         params.put("email", email);
         params.put("manual", true);
         params.put("bookId", bookID);
         // The request runs on the io scheduler and both callbacks run on the ui scheduler, so the
         // view is only touched there.
         Disposable disposable = this.repository.sendMailApp(params).subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.ui()).subscribe((Consumer)(new Consumer<Object>() {
            @Override
            public final void accept(Object it) {
               ReceiptDetailContract.ReceiptDetailView view = ReceiptDetailPresenterImpl.this.getView();
               if (view != null) {
                  // Progress ends before parsing, so it is already ended if Gson fails on the
                  // reply.
                  view.onDestroy2();
               }

               // The reply is turned into a string and re-parsed with a fresh Gson, so any reply
               // whose string form is ReturnCodeResponse JSON works.
               ReturnCodeResponse response = new Gson().fromJson(it.toString(), ReturnCodeResponse.class);
               view = ReceiptDetailPresenterImpl.this.getView();
               if (view != null) {
                  Intrinsics.checkNotNullExpressionValue(response, "response");
                  view.showEmailResult(response);
               }

            }
         }), (Consumer)(new Consumer() {
            @Override
            public void accept(Object o) {
               // A failure only ends progress; the view is not told that the email was not sent.
               onError((Throwable) o);
            }

            public final void onError(Throwable it) {
               ReceiptDetailContract.ReceiptDetailView view = ReceiptDetailPresenterImpl.this.getView();
               if (view != null) {
                  view.onDestroy2();
               }

            }
         }));
         Intrinsics.checkNotNullExpressionValue(disposable, "disposable");
         // Registered with the base presenter through addDisposable, like every other subscription
         // here.
         this.addDisposable(disposable);
      } catch (Throwable t) {
         // Whatever was caught, checked or not, is rethrown as is, without wrapping.
         throw sneakyThrow(t);
      }
   }

   // Rethrows checked exceptions (such as JSONException) without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
