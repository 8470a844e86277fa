/*
 * Base class for presenters that holds a view, a Context and a set of Rx subscriptions, and lazily
 * builds a cached MapProviderApi from a BookRepository. attach must run before getClientConfig or
 * the Google key fallback, because both read the stored context and throw NullPointerException
 * when it is null. Subscriptions added through addDisposable, including the token request from
 * fetchMapToken, are cleared on detach, which also drops the view and calls clear on the cached
 * config.
 */
package unnamed;

import android.content.Context;

import com.mivitra.barg.R;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.internal.Intrinsics;

public abstract class BasePresenter<V> implements MvpView<V> {
    private boolean active;
    private final CompositeDisposable disposables;
    private V view;
    private Context context;
    private MapProviderApi clientConfig;

    @Override
    public boolean isAvailable() {
        // Always false here; subclasses override it to report otherwise.
        return false;
    }

    protected final void setActive(boolean active) {
        this.active = active;
    }

    protected final boolean isActive() {
        return active;
    }

    public final V getView() {
        return view;
    }

    public final Context getContext() {
        return context;
    }

    public final void setClientConfig(MapProviderApi config) {
        clientConfig = config;
    }

    @Override
    public void setView(V view) {
        this.view = view;
    }

    @Override
    public void attach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    @Override
    public void detach() {
        this.view = null;
        active = true;
        // Disposes every tracked subscription, map requests included, so callbacks cannot reach a
        // released view.
        disposables.clear();
        if (clientConfig != null) {
            clientConfig.clear();
        }
    }

    /**
     * clear on detach, unlike dispose, leaves the set usable, so disposables added after a detach
     * are still tracked.
     */
    protected final void addDisposable(Disposable disposable) {
        Intrinsics.checkParameterIsNotNull(disposable, "disposable");
        disposables.add(disposable);
    }

    /**
     * CompositeDisposable.remove also disposes the item, not only untracks it.
     */
    protected final void removeDisposable(Disposable disposable) {
        Intrinsics.checkParameterIsNotNull(disposable, "disposable");
        disposables.remove(disposable);
    }

    /**
     * Requests a map provider token for the repository's display name on the io scheduler and
     * delivers it on the ui scheduler, discarding both the value and any error. The only lasting
     * effect here is the tracked disposable, which detach cancels.
     */
    public final void fetchMapToken(
            BookRepository repository,
            SchedulerProvider schedulerProvider
    ) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(schedulerProvider, "schedulerProvider");
        Disposable disposable = repository
                .getTokenMapProvider(ProfileRequestBuilder.companion.build(repository.getDisplayName()))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe((Consumer) NoOpConsumer.INSTANCE, (Consumer) ErrorIgnoringConsumer.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(disposable, "repository.getMapToken(q…     .subscribe({ }, { })");
        addDisposable(disposable);
    }

    /**
     * Builds the config once from the location setting, the repository profile fields, a fixed
     * client tag and the key from getGoogleKey, then caches it. Later calls return the cached
     * object even if the repository data has changed.
     */
    public final MapProviderApi getClientConfig(
            BookRepository repository
    ) {
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        MapProviderApi config = clientConfig;
        if (config == null) {
            LocationCache.Companion companion = LocationCache.Companion;
            Context context = this.context;
            // The context exists only after attach; calling this earlier throws
            // NullPointerException.
            if (context == null) {
                Intrinsics.throwNpe();
            }
            boolean enabled = companion.getInstance(context).isEnabled();
            String birthday = repository.getBirthday();
            String country = repository.getCountry();
            String gender = repository.getGender();
            String token = getGoogleKey(repository);
            config = new MapProviderApi(enabled, birthday, country, gender, "android_v3_barg", token);
        }
        clientConfig = config;
        config = clientConfig;
        if (config == null) {
            Intrinsics.throwNpe();
        }
        return config;
    }

    /**
     * Prefers the repository's user id as the key. For example, a null or empty id falls through
     * to the google_key string resource, while "u1" is returned as is.
     */
    private final String getGoogleKey(BookRepository repository) {
        String userId = repository.getUserId();
        if (userId != null && userId.length() != 0) {
            return userId;
        }
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwNpe();
        }
        String string = context.getString(R.string.google_key);
        Intrinsics.checkExpressionValueIsNotNull((Object) string, "context!!.getString(R.string.google_key)");
        return string;
    }

    /**
     * Presenters start active, with one subscription set that lasts as long as the presenter.
     */
    protected BasePresenter() {
        this.active = true;
        this.disposables = new CompositeDisposable();
    }
}
