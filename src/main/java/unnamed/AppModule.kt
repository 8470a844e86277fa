/*
 * A Dagger module that supplies app-wide singletons: the scheduler provider, the Retrofit-backed
 * AppApi, the OkHttpClient, the event bus, the notifier, the analytics tracker and the booking
 * socket. Retrofit and BookingSocket share the one OkHttpClient, and both take their base address
 * from UserPrefs.firstName. The Bus is wrapped in MainThreadBus and passed to Notifier, and
 * through it to BookingSocket. The GsonBuilder is provided separately; Retrofit's converter is
 * created with GsonConverterFactory defaults and does not take it.
 */
package unnamed

import android.app.Application
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.squareup.otto.Bus
import dagger.Module
import dagger.Provides
import java.security.KeyStore
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
class AppModule {

    @Provides @Singleton
    fun provideLocalStore(): SchedulerProvider {
        return AppSchedulerProvider()
    }

    /**
     * Retrofit generates an implementation of the AppApi interface from its annotations.
     */
    @Provides @Singleton
    fun provideAppApi(retrofit: Retrofit): AppApi {
        return retrofit.create(AppApi::class.java)
    }

    @Provides @Singleton
    fun provideRetrofit(dbSource: UserPrefs, client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
                .baseUrl(dbSource.firstName)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .also { it.client(client) }
                .build()
    }

    /**
     * The naming policy maps a field such as placeId to the JSON key place_id. Each registered
     * deserializer takes over parsing for its whole response type.
     */
    @Provides @Singleton
    fun provideGson(): GsonBuilder {
        return GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapter(PlaceDetailsResult::class.java, PlaceDetailsResult.PlaceDetailsDeserializer())
                .registerTypeAdapter(DirectionsResult::class.java, DirectionsResult.DirectionsDeserializer())
                .registerTypeAdapter(DistanceMatrixResult::class.java, DistanceMatrixResult.DistanceMatrixDeserializer())
                .registerTypeAdapter(AutocompleteResponse::class.java, AutocompleteResponse.AutocompleteDeserializer())
                .registerTypeAdapter(AddCardResponse::class.java, AddCardResponse.AddCardResponseDeserializer())
    }

    @Provides @Singleton
    fun provideHttpClient(): OkHttpClient {
        // Level.NONE makes the logging interceptor log nothing. Connect, read and write each time
        // out after 30 seconds.
        val builder = OkHttpClient.Builder()
                .addInterceptor(HttpLoggingInterceptor()
                        .setLevel(HttpLoggingInterceptor.Level.NONE))
                .connectTimeout(30000L, TimeUnit.MILLISECONDS)
                .readTimeout(30000L, TimeUnit.MILLISECONDS)
                .writeTimeout(30000L, TimeUnit.MILLISECONDS)
        // OkHttp needs the trust manager that pairs with a custom socket factory. The default
        // factory, initialised with a null KeyStore, uses the platform's trusted certificates and
        // must yield exactly one X509TrustManager.
        try {
            val x509TrustManager: X509TrustManager
            run {
                val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                trustManagerFactory.init(null as KeyStore?)
                val trustManagers = trustManagerFactory.trustManagers
                if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
                    throw IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers))
                }
                x509TrustManager = trustManagers[0] as X509TrustManager
            }
            builder.sslSocketFactory(TlsSocketFactory(), x509TrustManager)
        } catch (ignored: Throwable) {
            // keep the builder's default socket factory
        }

        return builder.build()
    }

    @Provides @Singleton
    fun provideSyncManager(context: Application, dbSource: UserPrefs, bus: Bus, notificationManager: Notifier, httpClient: OkHttpClient): BookingSocket {
        // The same firstName value used as Retrofit's base address is passed as the second
        // argument.
        return BookingSocket(context, dbSource.firstName, notificationManager, dbSource, bus, httpClient)
    }

    @Provides @Singleton
    fun provideSessionManager(context: Application): AnalyticsTracker {
        return AnalyticsTracker(context)
    }

    @Provides @Singleton
    fun provideBus(): Bus {
        return MainThreadBus(Bus())
    }

    @Provides @Singleton
    fun provideNotificationManager(context: Application, bus: Bus): Notifier {
        return Notifier(context, bus)
    }

    companion object
}
