/*
 * Holds one shared stateless factory that Dagger uses to build OptionViewModel; each get call
 * returns a new instance with default values.
 */
package unnamed;
import dagger.internal.Factory;

/**
 * Dagger ViewModel Factory
 *
 */
public final class OptionViewModelFactory implements Factory {

    private static final OptionViewModelFactory instance;

    @Override
    public Object get() {
        return this.createViewModel();
    }

    public OptionViewModel createViewModel() {
        return new OptionViewModel();
    }

    public static Factory<OptionViewModel> getFactory() {
        return instance;
    }

    static {
        instance = new OptionViewModelFactory();
    }
}
