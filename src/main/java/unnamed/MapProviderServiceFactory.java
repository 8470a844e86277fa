/*
 * Builds a Retrofit MapProviderService, through Companion.create, that parses JSON with the app's
 * Gson and returns RxJava 2 types. When customServer is true, an OkHttp interceptor adds fleet,
 * token and channel headers to every request; otherwise requests go out unchanged.
 */
package unnamed;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the MapProviderService for baseUrl: Google's maps host, or the fleet's server
 * (customServer), which is told the fleet, the map token and the channel in headers.
 */
public final class MapProviderServiceFactory {
    public static final Companion companion = new Companion();

    private MapProviderServiceFactory() {
    }

    public static final class Companion {
        private Companion() {
        }

        public MapProviderService create(boolean customServer, String baseUrl, String fleetId, String token, String channel) {
            OkHttpClient.Builder client = new OkHttpClient.Builder();
            if (customServer) {
                // header replaces any header of the same name already on the request, so each call
                // carries one fleetId, one Authorization and one channel value.
                client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("fleetId", fleetId)
                        .header("Authorization", token)
                        .header("channel", channel)
                        .build()));
            }
            return new Retrofit.Builder()
                    .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                    .client(client.build())
                    .addConverterFactory(GsonConverterFactory.create(new AppModule().provideGson().create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(MapProviderService.class);
        }
    }
}
