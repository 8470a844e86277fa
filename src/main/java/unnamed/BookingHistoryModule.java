package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = {BookingHistoryModule.BookingHistorySubcomponent.class})
abstract public class BookingHistoryModule {
    private BookingHistoryModule() {
    }

    // Registers the history subcomponent builder as a generic fragment factory. It must stay
    // listed in the module's subcomponents so Dagger can generate it.
    @Binds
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
