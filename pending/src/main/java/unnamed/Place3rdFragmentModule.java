package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;

/**
 * Registers the fragment's subcomponent, so the Builder can be bound as a factory for fragment
 * injection.
 */
@dagger.Module(subcomponents = Place3rdFragmentModule.Place3rdFragmentSubcomponent.class)
public abstract class Place3rdFragmentModule {

    private Place3rdFragmentModule() {}

    /**
     * Exposes the subcomponent Builder under the shared factory type that fragment injection looks
     * up.
     */
    @Binds
    abstract FragmentSubcomponentBase.SubcomponentFactory<? extends Fragment> bindFactory(
        Place3rdFragmentSubcomponent.Builder builder
    );

    @Subcomponent
    public interface Place3rdFragmentSubcomponent extends FragmentSubcomponentBase<Place3rdFragment> {

        @Subcomponent.Builder
        abstract class Builder extends FragmentSubcomponentBase.SubcomponentBuilder<Place3rdFragment> {}
    }
}
