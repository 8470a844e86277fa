/*
 * Shows a payment summary and collects a driver rating, plus a vehicle rating when enabled.
 * onViewCreated asks the presenter whether to show the vehicle rating, wires the detail and submit
 * buttons, then loads the Booking for the injected bookId and fills in the payment method, driver,
 * total and avatar. Submitting runs openLogin, which checks the rating rules and sends a nested
 * map through presenter.loadDetails. RatingPresenter then calls showLoading on success or
 * hideLoading on failure, and both go to HomeActivity. Views are looked up through getCachedView,
 * a cache keyed by view id that onDestroyView clears.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ralvalix.pegasus.ui.home.HomeActivity;
import com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag.RateDetailActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.mivitra.barg.R;

public final class RatingFragment extends BaseMvpFragment<PaymentCompletedContract.PaymentCompletedPresenter> implements PaymentCompletedContract.PaymentCompletedView {
   /**
    * Starts empty and is overwritten by injection; it is the key passed to buildRequest and the
    * extra forwarded to RateDetailActivity.
    */
   @Inject
   public String bookId = "";
   /**
    * Null until onViewCreated loads it; bindPaymentMethod and openLogin both expect it to be set
    * and throw if it is not.
    */
   private Booking booking;
   /**
    * Set once in onViewCreated from presenter.isLoaded(); it decides whether the vehicle bar is
    * shown, whether its stars count in isLowRating and whether a vehicle entry is sent.
    */
   private boolean hasVehicleRating;
   /**
    * Maps a view id to the View found under the fragment's root, so repeated lookups skip
    * findViewById.
    */
   private HashMap viewCache;

   /**
    * Static entry points called by the click listeners set up in onViewCreated.
    */
   public static final void onDetailClicked(RatingFragment fragment) {
      fragment.openRateDetail();
   }

   public static final void onSubmitClicked(RatingFragment fragment) {
      fragment.openLogin();
   }

   @Inject
   public RatingFragment() {
   }

   /**
    * Fills the summary views from booking, so it must only run after booking is set; each read of
    * booking throws if it is null.
    */
   private final void bindPaymentMethod() {
      Booking currentBooking = this.booking;
      if(currentBooking == null) {
         Intrinsics.throwNpe();
      }

      String paidBy = currentBooking.getPaidBy();
      if(paidBy != null) {
         // Exact, case-sensitive match on the booking's paidBy text, and several methods share one
         // message: "B2BTerminal" and "External card" both show the fleet card text. Any unlisted
         // value such as "cash" in lower case, or a null paidBy, falls back to the personal card
         // text.
         switch(paidBy) {
         case "Apple pay":
            ((TextView)this.getCachedView(R.id.tvPaymentMethod)).setText(com.mivitra.barg.R.string.you_paid_by_apple_pay);
            break;
         case "Fleet card":
            ((TextView)this.getCachedView(R.id.tvPaymentMethod)).setText(com.mivitra.barg.R.string.you_paid_by_fleetcard);
            break;
         case "Cash":
            ((TextView)this.getCachedView(R.id.tvPaymentMethod)).setText(com.mivitra.barg.R.string.you_paid_by_cash);
            break;
         case "Direct invoicing":
            ((TextView)this.getCachedView(R.id.tvPaymentMethod)).setText(com.mivitra.barg.R.string.you_paid_by_direct_billing);
            break;
         case "Corporate card":
            ((TextView)this.getCachedView(R.id.tvPaymentMethod)).setText(com.mivitra.barg.R.string.you_paid_by_corporate_card);
            break;
         case "Partner card":
            ((TextView)this.getCachedView(R.id.tvPaymentMethod)).setText(com.mivitra.barg.R.string.you_paid_by_dispatcher_card);
            break;
         case "B2BTerminal":
            ((TextView)this.getCachedView(R.id.tvPaymentMethod)).setText(com.mivitra.barg.R.string.you_paid_by_fleetcard);
            break;
         case "Corporate prepaid":
            ((TextView)this.getCachedView(R.id.tvPaymentMethod)).setText(com.mivitra.barg.R.string.you_paid_by_pre_paid);
            break;
         case "External card":
            ((TextView)this.getCachedView(R.id.tvPaymentMethod)).setText(com.mivitra.barg.R.string.you_paid_by_fleetcard);
            break;
         case "QR Code":
            ((TextView)this.getCachedView(R.id.tvPaymentMethod)).setText(com.mivitra.barg.R.string.you_paid_by_qr_code);
            break;
         case "Personal card":
            ((TextView)this.getCachedView(R.id.tvPaymentMethod)).setText(com.mivitra.barg.R.string.you_paid_by_pre_paid);
            break;
         case "Prepaid":
            ((TextView)this.getCachedView(R.id.tvPaymentMethod)).setText(com.mivitra.barg.R.string.you_paid_by_pre_paid);
            break;
         case "mDispatcher card":
            ((TextView)this.getCachedView(R.id.tvPaymentMethod)).setText(com.mivitra.barg.R.string.you_paid_by_dispatcher_card);
            break;
         case "Credit":
            ((TextView)this.getCachedView(R.id.tvPaymentMethod)).setText(com.mivitra.barg.R.string.you_paid_by_pre_paid);
            break;
         default:
            ((TextView)this.getCachedView(R.id.tvPaymentMethod)).setText(com.mivitra.barg.R.string.you_paid_by_personal_card);
            break;
         }
      } else {
         ((TextView)this.getCachedView(R.id.tvPaymentMethod)).setText(com.mivitra.barg.R.string.you_paid_by_personal_card);
      }

      TextView driverNameView = (TextView)this.getCachedView(R.id.tvDriverName);
      Intrinsics.checkExpressionValueIsNotNull(driverNameView, "tvDriverName");
      Booking bookingForDriver = this.booking;
      if(bookingForDriver == null) {
         Intrinsics.throwNpe();
      }

      driverNameView.setText((CharSequence)bookingForDriver.getDriverName());
      TextView totalAmountView = (TextView)this.getCachedView(R.id.tvTotalAmount);
      Intrinsics.checkExpressionValueIsNotNull(totalAmountView, "tvTotalAmount");
      CurrencyFormatter formatter = CurrencyFormatter.INSTANCE;
      Booking bookingForCurrency = this.booking;
      if(bookingForCurrency == null) {
         Intrinsics.throwNpe();
      }

      String currencyISO = bookingForCurrency.getCurrencyISO();
      Booking bookingForTotal = this.booking;
      if(bookingForTotal == null) {
         Intrinsics.throwNpe();
      }

      totalAmountView.setText((CharSequence)formatter.format(currencyISO, bookingForTotal.getTotal()));
      Booking bookingForAvatar = this.booking;
      if(bookingForAvatar == null) {
         Intrinsics.throwNpe();
      }

      String avatar = bookingForAvatar.getAvatar();
      // Without an avatar path the method stops here and the avatar view is left unchanged.
      if(avatar == null || avatar.length() == 0) {
         return;
      }

      PaymentCompletedContract.PaymentCompletedPresenter presenter = (PaymentCompletedContract.PaymentCompletedPresenter)this.presenter;
      if(presenter == null) {
         Intrinsics.throwNpe();
      }

      // The avatar path is relative to the base URL given by the presenter.
      Glide.with((Fragment)this).load((new StringBuilder()).append(presenter.getTitle()).append(avatar).toString()).asBitmap().into((Target)(new SimpleTarget<Bitmap>() {
         @Override
         public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
            // The image arrives asynchronously, and the view may already be destroyed by then;
            // getCachedView then returns null and the bitmap is dropped.
            if(bitmap != null) {
               CircleImageView avatarView = (CircleImageView)RatingFragment.this.getCachedView(R.id.imvAvatar);
               if(avatarView != null) {
                  avatarView.setImageBitmap(bitmap);
                  return;
               }
            }

         }
      }));
   }

   /**
    * Low means the driver rating is under 4 stars, or, when the vehicle bar is in use, the vehicle
    * rating is under 4. For example, driver 4.0 with vehicle 3.5 is low, while driver 4.0 with
    * hasVehicleRating false is not.
    */
   private final boolean isLowRating() {
      RatingBar driverBar = (RatingBar)this.getCachedView(R.id.rtbDriver);
      if(driverBar == null) {
         Intrinsics.throwNpe();
      }

      boolean isLow;
      if(driverBar.getRating() < (float)4) {
         isLow = true;
      } else if(!this.hasVehicleRating) {
         isLow = false;
      } else {
         RatingBar vehicleBar = (RatingBar)this.getCachedView(R.id.rtbVehicle);
         Intrinsics.checkExpressionValueIsNotNull(vehicleBar, "rtbVehicle");
         if(vehicleBar.getRating() < (float)4) {
            isLow = true;
         } else {
            isLow = false;
         }
      }

      return isLow;
   }

   /**
    * Runs when the submit button is clicked. If booking.getRating() is true, nothing is sent and
    * showLoading runs directly; otherwise the comment rule is checked and the rating map is posted
    * through the presenter.
    */
   private final void openLogin() {
      Booking currentBooking = this.booking;
      if(currentBooking == null) {
         Intrinsics.throwNpe();
      }

      if(!currentBooking.getRating()) {
         // A low rating can only be sent together with a comment.
         if(this.isLowRating()) {
            EditText commentField = (EditText)this.getCachedView(R.id.edtComment);
            Intrinsics.checkExpressionValueIsNotNull(commentField, "edtComment");
            CharSequence comment = (CharSequence)commentField.getText();
            boolean isCommentEmpty;
            // Only a missing or zero-length comment counts as empty; a comment made only of spaces
            // passes this check.
            if(comment != null && comment.length() != 0) {
               isCommentEmpty = false;
            } else {
               isCommentEmpty = true;
            }

            if(isCommentEmpty) {
               FragmentActivity activity = this.getActivity();
               if(activity == null) {
                  Intrinsics.throwNpe();
               }

               Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
               // The toast is the only feedback; returning here leaves the form untouched, so the
               // user can add a comment and submit again.
               UiUtils.showNotificationToast(activity, com.mivitra.barg.R.string.input_reason_rating, false);
               return;
            }
         }

         // The map holds bookId, an optional vehicle entry and a driver entry, each with stars and
         // comment. For example, driver 3.5 stars, comment "late" and no vehicle give {bookId=…,
         // driver={stars=3, comment=late}}.
         HashMap request;
         HashMap requestBody = request = new HashMap();
         Map requestMap = (Map)requestBody;
         Booking bookingForId = this.booking;
         if(bookingForId == null) {
            Intrinsics.throwNpe();
         }

         String bookingId = bookingForId.getBookId();
         // The id sent is the loaded booking's own id, not the injected bookId field.
         if(bookingId == null) {
            Intrinsics.throwNpe();
         }

         requestMap.put("bookId", bookingId);
         if(this.hasVehicleRating) {
            Object vehicleRating = new HashMap();
            Map vehicleMap = (Map)vehicleRating;
            RatingBar vehicleBar = (RatingBar)this.getCachedView(R.id.rtbVehicle);
            Intrinsics.checkExpressionValueIsNotNull(vehicleBar, "rtbVehicle");
            // Vehicle stars are sent as a Float, so half stars such as 3.5 are kept.
            vehicleMap.put("stars", Float.valueOf(vehicleBar.getRating()));
            EditText vehicleCommentField = (EditText)this.getCachedView(R.id.edtComment);
            Intrinsics.checkExpressionValueIsNotNull(vehicleCommentField, "edtComment");
            // Both entries read the same comment field, so the vehicle and the driver receive
            // identical comment text.
            vehicleMap.put("comment", vehicleCommentField.getText().toString());
            requestMap.put("vehicle", vehicleRating);
         }

         Object driverRating = new HashMap();
         Map driverMap = (Map)driverRating;
         RatingBar driverBar = (RatingBar)this.getCachedView(R.id.rtbDriver);
         Intrinsics.checkExpressionValueIsNotNull(driverBar, "rtbDriver");
         // Driver stars are truncated to an Integer: 3.5 becomes 3 and 4.9 becomes 4.
         driverMap.put("stars", Integer.valueOf((int)driverBar.getRating()));
         EditText driverCommentField = (EditText)this.getCachedView(R.id.edtComment);
         Intrinsics.checkExpressionValueIsNotNull(driverCommentField, "edtComment");
         driverMap.put("comment", driverCommentField.getText().toString());
         requestMap.put("driver", driverRating);
         PaymentCompletedContract.PaymentCompletedPresenter presenter = (PaymentCompletedContract.PaymentCompletedPresenter)this.presenter;
         if(presenter == null) {
            Intrinsics.throwNpe();
         }

         // The outcome comes back later as a showLoading or hideLoading call, which the presenter
         // makes on the UI scheduler.
         presenter.loadDetails(request);
      } else {
         // When getRating() is true, the success path is taken without any network call.
         this.showLoading();
      }

   }

   /**
    * Uses the same "BookId" extra key that PaymentCompletedModule reads, and passes the injected
    * id.
    */
   private final void openRateDetail() {
      Intent intent = new Intent((Context)this.getActivity(), RateDetailActivity.class);
      intent.putExtra("BookId", this.bookId);
      this.startActivity(intent);
   }

   @Override
   public int getLayoutId() {
      return com.mivitra.barg.R.layout.payment_completed_fragment;
   }

   @Override
   public View getCachedView(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View cachedView = (View)this.viewCache.get(Integer.valueOf(id));
      View result = cachedView;
      // A miss is looked up under the current root view and stored. With no root view nothing is
      // cached, so a later call tries again. A null returned by findViewById is also stored, but
      // reading back a stored null still counts as a miss.
      if(cachedView == null) {
         View rootView = this.getView();
         if(rootView == null) {
            result = null;
         } else {
            result = rootView.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), result);
         }
      }

      return result;
   }

   /**
    * Starts HomeActivity and finishes the host activity; it always returns true, and
    * RatingPresenter.isAvailable passes that value on.
    */
   @Override
   public boolean dismiss2() {
      this.startActivity(new Intent((Context)this.getActivity(), HomeActivity.class));
      FragmentActivity activity = this.getActivity();
      if(activity != null) {
         activity.finish();
      }

      return true;
   }

   /**
    * Failure path: shows the failed-rating toast, then leaves for HomeActivity just like the
    * success path. Here getActivity() must be non-null, while the finish step accepts a null
    * activity.
    */
   @Override
   public void hideLoading() {
      FragmentActivity activity = this.getActivity();
      if(activity == null) {
         Intrinsics.throwNpe();
      }

      Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
      UiUtils.showNotificationToast(activity, com.mivitra.barg.R.string.failed_rating, false);
      this.startActivity(new Intent((Context)this.getActivity(), HomeActivity.class));
      FragmentActivity currentActivity = this.getActivity();
      if(currentActivity != null) {
         currentActivity.finish();
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Emptying the cache here keeps it from handing out views of the destroyed hierarchy once a
      // new view is created.
      this.clearViewCache();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      super.onViewCreated(view, savedInstanceState);
      PaymentCompletedContract.PaymentCompletedPresenter presenter = (PaymentCompletedContract.PaymentCompletedPresenter)this.presenter;
      if(presenter == null) {
         Intrinsics.throwNpe();
      }

      // The vehicle title and bar are only made visible here (0 is View.VISIBLE), so when this is
      // false they keep the visibility set in the layout.
      this.hasVehicleRating = presenter.isLoaded();
      if(this.hasVehicleRating) {
         TextView vehicleTitleView = (TextView)this.getCachedView(R.id.tvTitleRateVehicle);
         Intrinsics.checkExpressionValueIsNotNull(vehicleTitleView, "tvTitleRateVehicle");
         vehicleTitleView.setVisibility(0);
         RatingBar vehicleBar = (RatingBar)this.getCachedView(R.id.rtbVehicle);
         Intrinsics.checkExpressionValueIsNotNull(vehicleBar, "rtbVehicle");
         vehicleBar.setVisibility(0);
      }

      ((ImageView)this.getCachedView(R.id.imvDetail)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View clickedView) {
            RatingFragment.onDetailClicked(RatingFragment.this);
         }
      }));
      ((Button)this.getCachedView(R.id.btnSubmit)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View clickedView) {
            RatingFragment.onSubmitClicked(RatingFragment.this);
         }
      }));
      PaymentCompletedContract.PaymentCompletedPresenter bookingPresenter = (PaymentCompletedContract.PaymentCompletedPresenter)this.presenter;
      if(bookingPresenter == null) {
         Intrinsics.throwNpe();
      }

      // The booking is loaded synchronously through buildRequest; a null result leaves the summary
      // views unfilled and booking still null.
      this.booking = bookingPresenter.buildRequest(this.bookId);
      if(this.booking != null) {
         this.bindPaymentMethod();
      }

   }

   /**
    * Success path: stores bookId through presenter.setTitle, then replaces this screen with
    * HomeActivity.
    */
   @Override
   public void showLoading() {
      PaymentCompletedContract.PaymentCompletedPresenter presenter = (PaymentCompletedContract.PaymentCompletedPresenter)this.presenter;
      if(presenter == null) {
         Intrinsics.throwNpe();
      }

      presenter.setTitle(this.bookId);
      this.startActivity(new Intent((Context)this.getActivity(), HomeActivity.class));
      FragmentActivity activity = this.getActivity();
      if(activity != null) {
         activity.finish();
      }

   }

   @Override
   public void clearViewCache() {
      // Does nothing if no view was ever looked up.
      if(this.viewCache != null) {
         this.viewCache.clear();
      }

   }
}
