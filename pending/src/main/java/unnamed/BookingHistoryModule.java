package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;

@dagger.Module(subcomponents = {BookingHistoryModule.BookingHistorySubcomponent.class})
abstract public class BookingHistoryModule {
    private BookingHistoryModule() {
    }

    // Registers the history subcomponent builder as a generic fragment factory. It must stay
    // listed in the module's subcomponents so Dagger can generate it.
    @Binds
    abstract FragmentSubcomponentBase.SubcomponentFactory<? extends Fragment> bindBookingHistorySubcomponentBuilder(
            BookingHistorySubcomponent.BookingHistorySubcomponentBuilder builder);

    // Subcomponent that injects BookingHistoryFragment. It inherits its inject and build contract
    // from FragmentSubcomponentBase.
    @Subcomponent
    public interface BookingHistorySubcomponent extends FragmentSubcomponentBase<BookingHistoryFragment> {
        @Subcomponent.Builder
        abstract class BookingHistorySubcomponentBuilder extends FragmentSubcomponentBase.SubcomponentBuilder<BookingHistoryFragment> {
        }
    }
}
