/*
 * Pairs the menu presenter with a view that shows the user's profile and avatar.
 */
package unnamed;

public interface MenuContract {

    public interface Presenter extends MvpView<MenuContract.View2> {

        int getMenuItemCount();
    }

    public interface View2 extends ViewLifecycle {

        void showProfile(UserInfo data, String imageUrl);
    }
}
