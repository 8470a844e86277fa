package unnamed;

import android.app.Application;

import com.ralvalix.pegasus.BaseApplication;

import javax.inject.Singleton;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

/**
 * The application's component: AppModule's singletons, AppBindingModule's bindings and one
 * subcomponent per activity module. No annotation processor runs: AppComponentImpl is written by
 * hand as Dagger would generate it.
 */
@Singleton
@Component(modules = {AndroidSupportInjectionModule.class, AppModule.class, AppBindingModule.class,
        LauncherActivityModule.class})
public interface AppComponent extends AndroidInjector<BaseApplication> {

    @Component.Builder
    interface Builder {
        /**
         * Required. A null is rejected with NullPointerException, and build() throws
         * IllegalStateException when this was never called.
         */
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }
}
