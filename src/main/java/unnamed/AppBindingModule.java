package unnamed;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.inject.Singleton;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * The bindings the app's classes inject and no module of the first commit provides.
 */
@Module
public abstract class AppBindingModule {
    /**
     * Every injected Context is the Application, never an activity, so singletons holding it keep
     * no screen alive.
     */
    @Binds
    abstract Context bindContext(Application application);

    @Binds
    abstract ConnectionManager bindConnectionManager(AnalyticsTracker tracker);

    @Binds
    abstract UserPrefs bindUserPrefs(AppRepository repository);

    @Binds
    abstract ApiService bindApiService(ApiServiceImpl service);

    @Binds
    abstract BookRepository bindBookRepository(DataRepository repository);

    @Binds
    abstract SocketClient bindSocketClient(BookingSocket socket);

    /**
     * The socket's and REST's Gson: the models name their fields as the server does (camelCase).
     * AppModule's snake_case GsonBuilder is the maps services' (MapProviderServiceFactory). A
     * booking (Book: "nb", "getLB") is read through its own Book.BookJsonAdapter, a card list
     * (AddCardResponse: "getListCard") through its AddCardResponseDeserializer.
     */
    @Provides
    @Singleton
    static Gson provideGson() {
        // registerTypeAdapter matches Book and AddCardResponse exactly. A subclass of either is
        // read by Gson's default reflection instead.
        return new GsonBuilder().registerTypeAdapter(Book.class, new Book.BookJsonAdapter())
                .registerTypeAdapter(AddCardResponse.class, new AddCardResponse.AddCardResponseDeserializer()).create();
    }
}
