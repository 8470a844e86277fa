/*
 * Turns each emitted query into a List<T> by reading the query's cursor, mapping every row with
 * the given function and sending the finished list downstream. ListSubscriber is the observer
 * placed between upstream and downstream by lift, and it hands itself to downstream as the
 * Disposable. Errors from reading the cursor or from mapping are caught and sent to onError, so
 * they do not escape onNext. After disposal, no list or completion is passed on, and errors go to
 * the global RxJava error handler.
 */
package unnamed;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.ObservableOperator;
import io.reactivex.Observer;
import io.reactivex.plugins.RxJavaPlugins;

final class CursorListOperator<T> implements ObservableOperator<List<T>, SqlBriteFactory.Query> {
    private final Function<Cursor, T> mapper;

    CursorListOperator(Function<Cursor, T> mapper) {
        this.mapper = mapper;
    }

    @Override public Observer<? super SqlBriteFactory.Query> apply(Observer<? super List<T>> downstream) {
        return new ListSubscriber<>(downstream, mapper);
    }

    static final class ListSubscriber<T> extends DisposableObserver<SqlBriteFactory.Query> {
        private final Observer<? super List<T>> downstream;
        private final Function<Cursor, T> mapper;

        ListSubscriber(Observer<? super List<T>> downstream, Function<Cursor, T> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }

        @Override protected void onStart() {
            // DisposableObserver calls onStart once the upstream Disposable is set, so downstream
            // gets this observer as its handle, and disposing it cancels upstream.
            downstream.onSubscribe(this);
        }

        @Override public void onNext(SqlBriteFactory.Query query) {
            emitList(query);
        }

        public void emitList(SqlBriteFactory.Query query) {
            try {
                Cursor cursor = query.getCursor();
                // A null cursor means the query yielded nothing, so no list is emitted for it and
                // the stream carries on. A disposed observer skips the cursor work entirely.
                if (cursor == null || isDisposed()) {
                    return;
                }

                // Presized to the row count, so a 20-row cursor fills the list without growing it.
                List<T> items = new ArrayList<>(cursor.getCount());
                try {
                    while (cursor.moveToNext()) {
                        items.add(mapper.apply(cursor));
                    }
                } finally {
                    // The cursor is closed even when the mapper throws; that exception then
                    // reaches the outer catch and onError.
                    cursor.close();
                }

                // Disposal can happen while rows are being mapped, so the check is repeated and
                // the list is dropped if nobody is listening.
                if (!isDisposed()) {
                    downstream.onNext(items);
                }
            } catch (Throwable e) {
                // Fatal errors such as VirtualMachineError are rethrown; every other throwable
                // becomes an onError signal.
                Exceptions.throwIfFatal(e);
                onError(e);
            }
        }

        @Override public void onComplete() {
            if (!isDisposed()) {
                downstream.onComplete();
            }
        }

        @Override public void onError(Throwable throwable) {
            if (isDisposed()) {
                // Downstream is gone, so the error goes to RxJavaPlugins instead of being lost.
                RxJavaPlugins.onError(throwable);
            } else {
                downstream.onError(throwable);
            }
        }
    }
}
