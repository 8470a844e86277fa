/*
 * Declares both sides of the receipt detail screen. The presenter holds the Booking being shown
 * and drives the request that emails a receipt. The view receives the server's result or a plain
 * sent notice.
 */
package unnamed;

import android.content.Context;

public interface ReceiptDetailContract {

   public interface ReceiptDetailPresenter extends MvpView<ReceiptDetailContract.ReceiptDetailView> {

      boolean isEmailEnabled();

      String getEmail();

      void sendReceiptEmail(String email, String bookId);

      String getBookId();

      void onEmailClicked(Context context);

      boolean isLoggedIn();

      Booking getReceiptDetail();

      /**
       * Must be called before getReceiptDetail, which BookDetailPresenterImpl also reads through
       * this interface.
       */
      void setReceiptDetail(Booking receiptDetail);
   }

   public interface ReceiptDetailView extends ViewLifecycle {

      void showEmailResult(ReturnCodeResponse response);

      void showEmailSent();
   }
}
