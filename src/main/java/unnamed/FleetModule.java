/*
 * Lets any request for FleetContract.Presenter be met with a FleetCodePresenter.
 */
package unnamed;

import dagger.Binds;

@dagger.Module
public abstract class FleetModule {
   @Binds
   public abstract FleetContract.Presenter bindPresenter(FleetCodePresenter presenter);
}
