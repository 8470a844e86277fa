/*
 * Dagger module that satisfies AddPlacePresenter requests with the InboxPresenter binding.
 */
package unnamed;

import dagger.Binds;

@dagger.Module
public abstract class AddPlaceModule {
    @Binds
    public abstract AddPlacePresenter bindAddPlacePresenter(InboxPresenter presenter);
}
