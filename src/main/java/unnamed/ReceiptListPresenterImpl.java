/*
 * Drives the promo screen contract. fetchPromos loads the promotion list, and applyPromoCode
 * checks a code; both go through the repository on the io scheduler and call back on the ui
 * scheduler. Each call raises progress with onStart2, and each callback lowers it with onDestroy2.
 * Every subscription goes to addDisposable, and the view is looked up afresh in each callback, so
 * a detached view is skipped.
 */
package unnamed;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import javax.inject.Inject;

import org.json.JSONObject;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

public final class ReceiptListPresenterImpl
extends BasePresenter<PromoContract.View2>
implements PromoContract.Presenter {

   private final BookRepository repository;
   private final SchedulerProvider schedulerProvider;

   @Inject
   public ReceiptListPresenterImpl(BookRepository mRepository,
                                   SchedulerProvider mSchedulerProvider) {
      super();
      Intrinsics.checkParameterIsNotNull(mRepository, "mRepository");
      Intrinsics.checkParameterIsNotNull(mSchedulerProvider, "mSchedulerProvider");
      this.repository = mRepository;
      this.schedulerProvider = mSchedulerProvider;
   }

   @Override
   public void fetchPromos() {
      PromoContract.View2 view = this.getView();
      if (view != null) {
         view.onStart2();
      }

      Disposable disposable = this.repository.listPromos().subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.ui()).subscribe((Consumer)(new Consumer() {
         @Override
         public void accept(Object o) {
            // The cast throws ClassCastException if the stream emits anything other than an
            // ItemListResponse.
            onResult((ItemListResponse) o);
         }

         public final void onResult(ItemListResponse response) {
            PromoContract.View2 view = ReceiptListPresenterImpl.this.getView();
            if (view != null) {
               // The list is shown first and progress is ended afterwards.
               view.showPromos(response.getList());
            }

            view = ReceiptListPresenterImpl.this.getView();
            if (view != null) {
               view.onDestroy2();
            }
         }
      }), (Consumer)(new Consumer() {
         @Override
         public void accept(Object o) {
            // A failure only ends progress; the view is shown no list and no message.
            onError((Throwable) o);
         }

         public final void onError(Throwable e) {
            PromoContract.View2 view = ReceiptListPresenterImpl.this.getView();
            if (view != null) {
               view.onDestroy2();
            }
         }
      }));
      Intrinsics.checkNotNullExpressionValue(disposable, "disposable");
      this.addDisposable(disposable);
   }

   @Override
   public void applyPromoCode(String code) {
      try {
         Intrinsics.checkParameterIsNotNull(code, "code");
         PromoContract.View2 view = this.getView();
         if (view != null) {
            view.onStart2();
         }

         JSONObject params = new JSONObject();
         params.put("promoCode", code);
         // For example, code "SAVE10" gives {"promoCode":"SAVE10","bookFrom":"paxApp"}.
         params.put("bookFrom", "paxApp");
         Disposable disposable = this.repository.checkPromotion(params).subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.ui()).subscribe((Consumer)(new Consumer() {
            @Override
            public void accept(Object o) {
               onResult((ActionResponse) o);
            }

            public final void onResult(ActionResponse response) {
               PromoContract.View2 view = ReceiptListPresenterImpl.this.getView();
               if (view != null) {
                  // Progress ends first, whichever branch below follows.
                  view.onDestroy2();
               }

               // Only a return code of exactly 1 takes the success branch; any other value, such
               // as 0 or 2, shows the server's message code.
               if (response.getReturnCode() != 1) {
                  view = ReceiptListPresenterImpl.this.getView();
                  if (view != null) {
                     view.showErrorMessage(response.getMessageCode());
                  }
               } else {
                  view = ReceiptListPresenterImpl.this.getView();
                  if (view != null) {
                     Promotion promotion = response.getResponse();
                     // A success reply without a Promotion throws NullPointerException inside the
                     // callback, and onPromoAdded is not called.
                     if (promotion == null) {
                        Intrinsics.throwNpe();
                     }

                     view.onPromoAdded(promotion);
                  }
               }

            }
         }), (Consumer)(new Consumer() {
            @Override
            public void accept(Object o) {
               onError((Throwable) o);
            }

            public final void onError(Throwable e) {
               // The stack trace is printed, then progress ends; the view gets no error message.
               ThrowableExtension.printStackTrace(e);
               PromoContract.View2 view = ReceiptListPresenterImpl.this.getView();
               if (view != null) {
                  view.onDestroy2();
               }

            }
         }));
         Intrinsics.checkNotNullExpressionValue(disposable, "disposable");
         this.addDisposable(disposable);
      } catch (Throwable t) {
         // Whatever was caught is rethrown as is, without wrapping.
         throw sneakyThrow(t);
      }
   }

   // Rethrows checked exceptions (such as JSONException) without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
