/*
 * Lets the user share a referral. Tapping the share button asks the presenter to send the
 * referral, and the result arrives in showReferResult, which opens a chooser filled from the
 * response's social media settings. Child views are found through an id cache that is cleared when
 * the view hierarchy is destroyed.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import java.util.HashMap;

import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;
import com.mivitra.barg.R;

public final class ReferFragment
   extends BaseMvpFragment<ReferContract.ReferPresenter>
   implements ReferContract.ReferView {
   /**
    * Maps view ids to views already found; created on first lookup and emptied in onDestroyView.
    */
   private HashMap viewCache;

   /**
    * Static bridge called by the click listener; it reaches the private dismiss2, which starts the
    * referral request.
    */
   public static final void onShareClicked(ReferFragment fragment) {
      fragment.dismiss2();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Lets this fragment contribute items to the options menu.
      this.setHasOptionsMenu(true);
      // The view exists once onViewCreated runs, so the lookup works here; a layout without
      // btnShare yields null, and the next line throws.
      Button shareButton = (Button)this.getCachedView(R.id.btnShare);
      shareButton.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
         @Override
         public final void onClick(View clicked) {
            ReferFragment.onShareClicked(ReferFragment.this);
         }
      }));
   }

   private final void dismiss2() {
      ReferContract.ReferPresenter presenter = (ReferContract.ReferPresenter)this.presenter;
      // A missing presenter throws NullPointerException, so the tap is not silently ignored.
      if (presenter == null) {
         Intrinsics.throwNpe();
      }

      presenter.sendReferral();
   }

   @Override
   public void showLoading() {
      // Loading is shown through the base class's onStart2.
      this.onStart2();
   }

   @Override
   public int getLayoutId() {
      return com.mivitra.barg.R.layout.refer_frag;
   }

   @Override
   public void showReferResult(AppConfigResponse referResponse) {
      // Only the response itself is checked; getSocialMedia() must also return non-null, since its
      // subject and text are read below.
      Intrinsics.checkParameterIsNotNull(referResponse, "referResponse");
      // The fleet's invitation goes out through the system's share sheet.
      AppConfigResponse.SocialMedia socialMedia = referResponse.getSocialMedia();
      Intent share = new Intent(Intent.ACTION_SEND);
      share.setType("text/plain");
      share.putExtra(Intent.EXTRA_SUBJECT, socialMedia.getSendReferFriendsSubject());
      share.putExtra(Intent.EXTRA_TEXT, socialMedia.getSendReferFriends());
      // The chooser is titled with the refer_friend string and appears on every share, even when a
      // default app is set.
      this.startActivity(Intent.createChooser(share, this.getString(R.string.refer_friend)));
   }

   @Override
   public View getCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         View root = this.getView();
         // Before onCreateView returns, or after the view is gone, null is returned and nothing is
         // cached.
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void clearViewCache() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Emptied after teardown so a recreated view never receives views from the old hierarchy.
      this.clearViewCache();
   }

   @Inject
   public ReferFragment() {
   }
}
