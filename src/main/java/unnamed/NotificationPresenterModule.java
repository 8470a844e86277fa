/*
 * Makes every injected NotificationPresenter resolve to a NotificationPresenterImpl built by its
 * own injectable constructor.
 */
package unnamed;

import dagger.Binds;
import dagger.Module;

import unnamed.NotificationContract.NotificationPresenter;

@Module
public abstract class NotificationPresenterModule {

    @Binds
    public abstract NotificationPresenter bindNotificationPresenter(NotificationPresenterImpl notificationPresenterImpl);
}
