/*
 * Provides the booking id by reading the "BookId" string extra from the hosting activity's intent,
 * and binds the rating presenter interface to RateDetailPresenter.
 */
package unnamed;

import com.ralvalix.pegasus.ui.payment_completed.rate_detail_frag.RateDetailActivity;

import dagger.Binds;
import dagger.Provides;

@dagger.Module
public abstract class RateDetailModule {
    public static final Companion companion = new Companion();

    @Provides
    public static final String provideBookId(RateDetailActivity activity) {
        return companion.provideBookId(activity);
    }

    @Binds
    public abstract RatingContract.Presenter bindPresenter(RateDetailPresenter rateDetailPresenter);

    @dagger.Module
    public static final class Companion {
        private Companion() {}

        @Provides
        public final String provideBookId(RateDetailActivity activity) {
            // A missing extra gives null, which RateDetailBookIdFactory rejects before injection.
            String stringExtra = activity.getIntent().getStringExtra("BookId");
            return stringExtra;
        }
    }
}
