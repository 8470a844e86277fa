package unnamed;

import android.support.v4.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;

@dagger.Module(
        subcomponents = {UpdateFragmentModule.UpdateFragmentSubcomponent.class}
)
public abstract class UpdateFragmentModule {
    private UpdateFragmentModule() {
    }

    // Lets UpdateFragment instances be injected through the subcomponent builder.
    @Binds
    abstract auc.b<? extends Fragment> bindInjectorFactory(UpdateFragmentSubcomponent.Builder builder);

    @Subcomponent
    public interface UpdateFragmentSubcomponent extends auc<UpdateFragment> {
        @Subcomponent.Builder
        abstract class Builder extends auc.a<UpdateFragment> {
        }
    }
}
