/*
 * Tells Dagger to supply LauncherPresenter wherever LauncherContract.Presenter is requested.
 */
package unnamed;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LauncherModule {
  @Binds
  public abstract LauncherContract.Presenter bindLauncherPresenter(LauncherPresenter presenter);
}
