/*
 * Presenter contract: take a view, attach to a context, detach, and report availability.
 */
package unnamed;

import android.content.Context;

public interface MvpView<T> {
    void setView(T t);

    void attach(Context context);

    void detach();

    boolean isAvailable();
}
