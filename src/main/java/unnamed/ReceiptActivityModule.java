/*
 * Connects ReceiptActivity to Dagger's Android injection. A subcomponent using ReceiptModule holds
 * its bindings. The builder is bound into the map keyed by ReceiptActivity.class and is widened to
 * a factory for any Activity.
 */
package unnamed;

import android.app.Activity;

import com.ralvalix.pegasus.ui.receipt.ReceiptActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ReceiptActivityModule.ReceiptActivitySubcomponent.class)
public abstract class ReceiptActivityModule {

    private ReceiptActivityModule() { /* cannot be instantiated */ }

    @Subcomponent(modules = ReceiptModule.class)
    public interface ReceiptActivitySubcomponent extends AndroidInjector<ReceiptActivity> {

        @Subcomponent.Builder
        abstract class ReceiptActivitySubcomponentBuilder extends AndroidInjector.Builder<ReceiptActivity> {
        }
    }

    @Binds
    @IntoMap
    @ActivityKey(ReceiptActivity.class)
    abstract AndroidInjector.Factory<? extends Activity> bindReceiptActivityInjector(
            ReceiptActivitySubcomponent.ReceiptActivitySubcomponentBuilder builder
    );
}
