/*
 * Builds BriteDatabase instances that share one logger and one query transformer. Builder starts
 * from the defaults, debug logging under the tag "SqlBrite" and a transformer that passes queries
 * through unchanged, and build hands them to the factory. Query is the base type for a query whose
 * cursor is read on a worker thread. Its static methods create the operators that QueryObservable
 * lifts.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;
import android.util.Log;

import java.util.List;
import java.util.Set;
import com.squareup.sqlbrite2.BriteDatabase;
import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableOperator;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Scheduler;

public final class SqlBriteFactory {

    final Logger logger;
    final ObservableTransformer<Query, Query> transformer;

    static final Logger DEFAULT_LOGGER;
    static final ObservableTransformer<Query, Query> IDENTITY_TRANSFORMER;

    @CheckResult
    @NonNull
    public BriteDatabase createDatabase(@NonNull SQLiteOpenHelper helper, @NonNull Scheduler scheduler) {
        // One subject fills two constructor arguments, so the database gets a single shared stream
        // of string sets rather than two separate ones.
        PublishSubject<Set<String>> observableSubject = PublishSubject.create();
        return new BriteDatabase(helper, this.logger, observableSubject, observableSubject, scheduler, this.transformer);

    }


    /**
     * Package-private, so outside code obtains a factory through Builder.build.
     */
    SqlBriteFactory(@NonNull Logger logger, @NonNull ObservableTransformer<Query, Query> transformer) {
        this.logger = logger;
        this.transformer = transformer;
    }

    static {
        DEFAULT_LOGGER = (Logger)(new Logger() {
            @Override
            public void log(String message) {
                // Messages go to logcat at debug level under the tag "SqlBrite".
                Log.d("SqlBrite", message);
            }
        });
        IDENTITY_TRANSFORMER = (ObservableTransformer)(new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                // Returns the upstream unchanged, so by default queries reach the database's
                // streams with no extra operators.
                return identity(upstream);
            }

            public final Observable identity(Observable upstream) {
                return upstream;
            }
        });
    }

    public static final class Builder {

        private Logger logger;

        @CheckResult
        public SqlBriteFactory build() {
            return new SqlBriteFactory(this.logger, this.transformer);
        }


        private ObservableTransformer<Query, Query> transformer;

        public Builder() {
            // A new Builder uses the default logger and identity transformer, so build works
            // without further setup.
            this.logger = SqlBriteFactory.DEFAULT_LOGGER;
            this.transformer = SqlBriteFactory.IDENTITY_TRANSFORMER;
        }
    }




    static public abstract class Query {

        /**
         * May return null; CursorListOperator then emits nothing for that query.
         */
        @WorkerThread
        @Nullable
        @CheckResult
        public abstract Cursor getCursor();

        @CheckResult
        @NonNull
        static public <T> ObservableOperator<T, Query> createWithDefault(@NonNull Function<Cursor, T> mapper, @NonNull T defaultValue) {
            // The NonNull annotation is not enforced at runtime, so the null default is rejected
            // here explicitly.
            if (defaultValue == null) {
                throw new NullPointerException("defaultValue == null");
            }
            return new CursorOperator<T>(mapper, defaultValue);
        }

        @CheckResult
        @NonNull
        static public <T> ObservableOperator<List<T>, Query> createList(@NonNull Function<Cursor, T> mapper) {
            // The mapper is applied once per cursor row to build each list.
            return new CursorListOperator<T>(mapper);
        }
    }

    public interface Logger {
        void log(String message);
    }

}
