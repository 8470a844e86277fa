/*
 * Transformer that makes an Observable subscribe, and so perform its request, on the RxJava io
 * scheduler and deliver its items and terminal events on the Android main thread. MapProviderApi
 * applies it to every request before subscribing.
 */
package unnamed;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

final class SchedulerTransformer<Upstream, Downstream> implements ObservableTransformer {

    public static final SchedulerTransformer INSTANCE = new SchedulerTransformer();

    @Override public ObservableSource apply(Observable upstream) {
        return (ObservableSource) applySchedulers(upstream);
    }

    public final Observable applySchedulers(Observable upstream) {
        Intrinsics.checkParameterIsNotNull(upstream, "upstream");
        // subscribeOn moves the upstream work to io; observeOn then hands every later event to the
        // main thread.
        return upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }
}
