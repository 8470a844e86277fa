package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {BookingHistoryModule.BookingHistorySubcomponent.class})
abstract public class BookingHistoryModule {
    private BookingHistoryModule() {
    }

    // Registers the history subcomponent builder as the fragment factory keyed by
    // BookingHistoryFragment. It must stay
    // listed in the module's subcomponents so Dagger can generate it.
    @Binds
    @IntoMap
    @FragmentKey(BookingHistoryFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindBookingHistorySubcomponentBuilder(
            BookingHistorySubcomponent.BookingHistorySubcomponentBuilder builder);

    // Subcomponent that injects BookingHistoryFragment. It inherits its inject and build contract
    // from AndroidInjector.
    @Subcomponent
    public interface BookingHistorySubcomponent extends AndroidInjector<BookingHistoryFragment> {
        @Subcomponent.Builder
        abstract class BookingHistorySubcomponentBuilder extends AndroidInjector.Builder<BookingHistoryFragment> {
        }
    }
}
