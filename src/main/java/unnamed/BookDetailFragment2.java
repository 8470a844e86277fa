/*
 * Shows one booking's detail on screen. Once the view exists, the fragment asks its injected
 * presenter to load the receipt, and the presenter calls back into showReceiptDetail with the
 * Booking. Child views are looked up by id through a cache that lasts only as long as the
 * fragment's view hierarchy.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import java.util.HashMap;

import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;

public final class BookDetailFragment2
   extends BaseMvpFragment<BookDetailContract3.BookDetailPresenter>
   implements BookDetailContract3.BookDetailView {
   /**
    * Maps view ids to views already found; created on first lookup and emptied in onDestroyView.
    */
   private HashMap viewCache;

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkParameterIsNotNull(view, "view");
      super.onViewCreated(view, savedInstanceState);
      BookDetailContract3.BookDetailPresenter presenter = (BookDetailContract3.BookDetailPresenter)this.presenter;
      // The presenter is field-injected before the view is created; a null one throws
      // NullPointerException instead of skipping the load.
      if (presenter == null) {
         Intrinsics.throwNpe();
      }

      presenter.loadReceiptDetail();
   }

   @Override
   public int getLayoutId() {
      return com.mivitra.barg.R.layout.receipt_item_book_detail;
   }

   @Override
   public void showReceiptDetail(Booking receipt) {
      Intrinsics.checkParameterIsNotNull(receipt, "receipt");
   }

   @Override
   public View getCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // The int id is boxed to an Integer key, so each id has its own cache entry.
      View view = (View)this.viewCache.get(id);
      if (view == null) {
         View root = this.getView();
         // Before onCreateView returns, or after the view is gone, there is nothing to search, so
         // null is returned and nothing is cached.
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         // A null result from findViewById is stored too, but get returns null for it, so the
         // lookup simply repeats next time.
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
      // Emptied after teardown so a recreated view hierarchy never gets views from the old one.
      this.clearViewCache();
   }

   @Inject
   public BookDetailFragment2() {
   }
}
