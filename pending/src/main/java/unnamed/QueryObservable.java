/*
 * Wraps an observable of queries so callers can map query results. Subscribing just subscribes the
 * observer to the wrapped source. mapToOne and mapToList lift this stream through the cursor
 * operators built by SqlBriteFactory.Query, giving one mapped value or one list per emitted query.
 */
package unnamed;

import android.database.Cursor;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import java.util.List;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.Observer;

public final class QueryObservable extends Observable<SqlBriteFactory.Query> {
    /**
     * Function form of the constructor, for APIs that take a Function to wrap a query stream.
     */
    static final Function<Observable<SqlBriteFactory.Query>, QueryObservable> liftOperator =
            new Function<Observable<SqlBriteFactory.Query>, QueryObservable>() {
                @Override
                public QueryObservable apply(Observable<SqlBriteFactory.Query> upstream) {
                    return new QueryObservable(upstream);
                }
    };
    private final Observable<SqlBriteFactory.Query> source;
    public QueryObservable(Observable<SqlBriteFactory.Query> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super SqlBriteFactory.Query> observer) {
        source.subscribe(observer);
    }

    @CheckResult@NonNull
    public final <T> Observable<T> mapToOne(@NonNull Function<Cursor, T> mapper,
                                            @NonNull T defaultValue) {
        // createWithDefault throws NullPointerException on a null default when this is called,
        // before anything subscribes.
        return lift(SqlBriteFactory.Query.createWithDefault(mapper, defaultValue));
    }
    @CheckResult@NonNull
    public final <T> Observable<List<T>> mapToList(@NonNull Function<Cursor, T> mapper) {
        // Each emitted query becomes one List<T>; a query whose cursor is null emits nothing.
        return lift(SqlBriteFactory.Query.createList(mapper));
    }
}
