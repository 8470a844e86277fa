/*
 * Checks a fleet code with the repository and reports the result to the View2. loadFleets calls
 * onStart2, runs getFleetDetails subscribed on the io() scheduler and observed on the ui()
 * scheduler, and each callback calls onStop2 first. An active fleet and a failed request both end
 * in showLoading and then repository.removeValue with the same code, while an inactive or invalid
 * fleet ends in a message. Each view call reads getView again and is skipped if the view is null.
 */
package unnamed;

import com.mivitra.barg.R;

import javax.inject.Inject;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

public final class FleetCodePresenter extends BasePresenter<FleetContract.View2> implements FleetContract.Presenter {
   private final BookRepository repository;
   private final SchedulerProvider schedulerProvider;

   @Inject
   public FleetCodePresenter(BookRepository repository, SchedulerProvider mSchedulerProvider) {
      super();
      Intrinsics.checkParameterIsNotNull(repository, "repository");
      Intrinsics.checkParameterIsNotNull(mSchedulerProvider, "mSchedulerProvider");
      this.repository = repository;
      this.schedulerProvider = mSchedulerProvider;
   }

   @Override
   public void loadFleets(final String fleetCode) {
      // A null code throws before the view is notified or any request is made.
      Intrinsics.checkParameterIsNotNull(fleetCode, "fleetCode");
      FleetContract.View2 view = (FleetContract.View2)this.getView();
      if(view != null) {
         view.onStart2();
      }

      Disposable disposable = this.repository.getFleetDetails(fleetCode).subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.ui()).subscribe((Consumer)(new Consumer() {
                  @Override
                  public void accept(Object value) {
                     this.accept((ApiResponse2)value);
                  }

                  public final void accept(ApiResponse2 it) {
                     FleetContract.View2 view = (FleetContract.View2)FleetCodePresenter.this.getView();
                     if(view != null) {
                        view.onStop2();
                     }

                     // Success needs a non-null response whose return code equals the string
                     // "200". A response with "404", or a null response, gets the invalid-fleet
                     // message.
                     if(it != null && Intrinsics.areEqual(it.getReturnCode(), "200")) {
                        // For an active fleet, showLoading runs first, then removeValue with the
                        // code the user entered.
                        if(it.isResponseActive()) {
                           FleetContract.View2 activeView = (FleetContract.View2)FleetCodePresenter.this.getView();
                           if(activeView != null) {
                              activeView.showLoading();
                           }

                           FleetCodePresenter.getRepository(FleetCodePresenter.this).removeValue(fleetCode);
                        } else {
                           view = (FleetContract.View2)FleetCodePresenter.this.getView();
                           if(view != null) {
                              view.showMessage(R.string.error_fleet_inactive);
                           }
                        }
                     } else {
                        view = (FleetContract.View2)FleetCodePresenter.this.getView();
                        if(view != null) {
                           view.showMessage(R.string.error_fleet_invalid);
                        }
                     }

                  }
               }), (Consumer)(new Consumer() {
            @Override
            public void accept(Object value) {
               this.accept((Throwable)value);
            }

            // The error path shows the connection message and then runs the same showLoading and
            // removeValue steps as an active fleet.
            public final void accept(Throwable it) {
               FleetContract.View2 view = (FleetContract.View2)FleetCodePresenter.this.getView();
               if(view != null) {
                  view.onStop2();
               }

               view = (FleetContract.View2)FleetCodePresenter.this.getView();
               if(view != null) {
                  view.showMessage(R.string.error_connection);
               }

               view = (FleetContract.View2)FleetCodePresenter.this.getView();
               if(view != null) {
                  view.showLoading();
               }

               FleetCodePresenter.getRepository(FleetCodePresenter.this).removeValue(fleetCode);
            }
         }));
      Intrinsics.checkExpressionValueIsNotNull(disposable, "repository.checkFleetCod…etCode)\n                }");
      this.addDisposable(disposable);
   }

   /**
    * Static accessor that the anonymous consumers use to reach the private repository field.
    */
   public static final BookRepository getRepository(FleetCodePresenter presenter) {
      return presenter.repository;
   }
}
