/*
 * Sends map lookups as Retrofit GET calls built by MapProviderServiceFactory, and reports each
 * outcome to the caller's MapProviderCallback through a MapProviderResponseHandler. Every public
 * request method except roundTrip follows the same steps. It fills one query map and subscribes a
 * first attempt against the host chosen by resolveBaseUrl. It also gives that attempt's handler a
 * local task that can send the same map to the server's mapProvider endpoint, with a no-op in the
 * task's place for that second call. Every Observable passes through the companion's scheduler
 * transformer before subscription. Every resulting Disposable, including those the tasks create,
 * joins the shared subscriptions container, so clear cancels them together.
 */
package unnamed;

import java.util.HashMap;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Issues maps API requests (geocoding, place details, autocomplete, directions, distance matrix),
 * either against Google's maps API or a custom server, and reports the results to a
 * {@link MapProviderCallback}.
 */
public final class MapProviderApi {

    /**
     * Single holder for the shared scheduler transformer; every request reaches the transformer
     * through this field.
     */
    public static final Companion companion = new Companion(null);

    /**
     * False sends first attempts to the Google maps host; true sends them to server, so the first
     * attempt and the repeat then hit the same host on different paths.
     */
    private boolean customServer;
    /**
     * Passed unchanged to MapProviderServiceFactory.create on every request; key is also put into
     * every query map under the name key.
     */
    private String server, fleetId, token, channel, key;

    /**
     * Receives the Disposable of every subscription this instance makes, first attempts and
     * repeats alike; entries stay until clear runs.
     */
    private final CompositeDisposable subscriptions;

    public MapProviderApi(
        boolean customServer,
        String server,
        String fleetId,
        String token,
        String channel,
        String key) {
        // Each check throws on a null argument, so a constructed instance never holds a null
        // string field.
        Intrinsics.checkParameterIsNotNull(server, "server");
        Intrinsics.checkParameterIsNotNull(fleetId, "fleetId");
        Intrinsics.checkParameterIsNotNull(token, "token");
        Intrinsics.checkParameterIsNotNull(channel, "channel");
        Intrinsics.checkParameterIsNotNull(key, "key");
        this.customServer = customServer;
        this.server = server;
        this.fleetId = fleetId;
        this.token = token;
        this.channel = channel;
        this.key = key;
        subscriptions = new CompositeDisposable();
    }

    /**
     * Disposes the pending requests and forgets the finished ones; later requests still run.
     */
    public final void clear() {
        subscriptions.clear();
    }

    private String resolveBaseUrl() {
        // Example: customServer false yields the Google maps host whatever server contains; true
        // yields server as given. Only first attempts use this; the request helpers and roundTrip
        // always use server.
        return !customServer ? "https://maps.googleapis.com" : server;
    }

    /**
     * Issues a reverse geocoding call, to retrieve reverse geocode info of the given
     * {@param latLng}, and gives them back with the provided {@param mapProviderCallBack}
     * which handles the success and error parts.
     */
    public final void reverseGeocode(String latLng, MapProviderCallback mapProviderCallBack) {
        // Both checks run before any query is built, so a null argument fails fast and nothing is
        // subscribed.
        Intrinsics.checkParameterIsNotNull(latLng, "latLng");
        Intrinsics.checkParameterIsNotNull(mapProviderCallBack, "mapProviderCallBack");
        HashMap queries = new HashMap<String, Object>();
        // The same map instance is sent by the first attempt and, if the handler runs it, by the
        // repeat task, so both carry key and latlng.
        queries.put("key", key);
        queries.put("latlng", latLng);
        // Same request through the map provider endpoint of the configured server.
        class GeocodeTask extends Lambda implements Function0 {
            final HashMap queries;
            final MapProviderCallback mapProviderCallBack;
            /**
             * Builds a handler flagged true whose first argument is GeocodeNoop rather than
             * another task, so this second attempt has nothing further behind it. It then
             * subscribes the server request and records the disposable in the outer subscriptions.
             */
            public void geocodeIteration() {
                MapProviderResponseHandler callback = new MapProviderResponseHandler<PlaceDetailsResult>(
                    GeocodeNoop.INSTANCE,
                    mapProviderCallBack,
                    true);
                Disposable parse = requestReverseGeocode(queries).compose(companion.getSchedulerTransformer())
                    .subscribe(callback.successConsumer(),
                        callback.errorConsumer());
                subscriptions.add(parse);
            }

            @Override
            public Object invoke() {
                // Function0 entry point the handler can call; it returns Unit as every Kotlin
                // lambda must.
                geocodeIteration();
                return Unit.INSTANCE;
            }

            GeocodeTask(MapProviderCallback $receiver, HashMap receiver) {
                // super(0) marks a zero-argument lambda; the constructor takes the callback first
                // and the query map second.
                super(0);
                this.mapProviderCallBack = $receiver;
                this.queries = receiver;
            }
        }

        // First attempt: the handler is flagged false and holds the task, which gives it a way to
        // resend these queries through the server endpoint.
        MapProviderResponseHandler callback = new MapProviderResponseHandler<PlaceDetailsResult>(new
        GeocodeTask
            (mapProviderCallBack, queries),
            mapProviderCallBack, false);
        // With customServer false the geocode path below is requested from the Google host; with
        // true it is requested from server.
        String baseUrl = resolveBaseUrl();
        Disposable parse;
        parse = MapProviderServiceFactory.companion.create(customServer,
            baseUrl,
            fleetId,
            token,
            channel).geocode("/maps/api/geocode/json", queries).compose(companion.getSchedulerTransformer())
            .subscribe(callback.successConsumer(), callback.errorConsumer());
        // Recording the disposable lets clear cancel the call before its consumers run.
        subscriptions.add(parse);
    }

    private Observable<PlaceDetailsResult> requestReverseGeocode(HashMap<String, Object> queries) {
        // Uses server directly instead of resolveBaseUrl, so the repeat targets the configured
        // server even when the first attempt went to the Google host.
        return MapProviderServiceFactory.companion.create(customServer, server, fleetId, token, channel).geocode("/api/mapProvider/geoCoding", queries);
    }

    /**
     * Looks up one place by id; sessiontoken is forwarded unchanged next to key and placeid in
     * both attempts.
     */
    public final void fetchPlaceDetails(String placeId, String sessiontoken, MapProviderCallback mapProviderCallBack) {
        Intrinsics.checkParameterIsNotNull(placeId, "placeId");
        Intrinsics.checkParameterIsNotNull(sessiontoken, "sessiontoken");
        Intrinsics.checkParameterIsNotNull(mapProviderCallBack, "mapProviderCallBack");
        HashMap _queries = new HashMap<String, Object>();
        // Both names refer to one map instance; the later puts fill the map that the task also
        // captures.
        HashMap queries = _queries;
        queries.put("key", key);
        queries.put("placeid", placeId);
        queries.put("sessiontoken", sessiontoken);

        class PlaceDetailsTask extends Lambda implements Function0 {
            final HashMap queries;
            final MapProviderCallback mapProviderCallBack;

            /**
             * Same scheme as the reverse geocode task, with PlaceDetailsNoop behind it and the
             * server's place details path.
             */
            public void placeDetailsIteration() {
                MapProviderResponseHandler callback = new MapProviderResponseHandler<PlaceDetailsResult>(
                    PlaceDetailsNoop.INSTANCE,
                    mapProviderCallBack,
                    true);
                Disposable parse = requestPlaceDetails(queries).compose(companion.getSchedulerTransformer())
                    .subscribe(callback.successConsumer(),
                        callback.errorConsumer());
                subscriptions.add(parse);
            }

            public Object invoke() {
                placeDetailsIteration();
                return Unit.INSTANCE;
            }

            PlaceDetailsTask(MapProviderCallback $receiver, HashMap receiver) {
                super(0);
                this.mapProviderCallBack = $receiver;
                this.queries = receiver;
            }
        }

        // The first attempt uses the place details path on the host from resolveBaseUrl, and its
        // handler holds the repeat task.
        MapProviderResponseHandler callback = new MapProviderResponseHandler<PlaceDetailsResult>(new
        PlaceDetailsTask
            (mapProviderCallBack, queries),
            mapProviderCallBack, false);
        String baseUrl = resolveBaseUrl();
        Disposable parse;
        parse =
            MapProviderServiceFactory.companion.create(customServer, baseUrl, fleetId,
                token,
                channel).placeDetails("/maps/api/place/details/json", queries).compose(companion.getSchedulerTransformer())
                .subscribe(callback.successConsumer(),
                    callback.errorConsumer());
        subscriptions.add(parse);
    }

    private Observable<PlaceDetailsResult> requestPlaceDetails(HashMap<String, Object> queries) {
        // This path has no leading slash. Retrofit resolves a relative @Url against the service
        // base URL's path, while the slash-led paths start from the host root.
        return MapProviderServiceFactory.companion.create(customServer, server, fleetId, token, channel).placeDetails("api/mapProvider/place/details", queries);
    }

    /**
     * Issues a geocoding call, to retrieve geocode info of the given
     * {@param placeId}, and gives them back with the provided {@param mapProviderCallBack}
     * which handles the success and error parts.
     */
    public final void geocodeByPlaceId(String placeId, String sessiontoken, MapProviderCallback mapProviderCallBack) {
        Intrinsics.checkParameterIsNotNull(placeId, "placeId");
        Intrinsics.checkParameterIsNotNull(sessiontoken, "sessiontoken");
        Intrinsics.checkParameterIsNotNull(mapProviderCallBack, "mapProviderCallBack");
        HashMap _queries = new HashMap<String, Object>();
        HashMap queries = _queries;
        queries.put("key", key);
        // The same id is stored under two spellings. Both attempts share this map, so each request
        // carries both.
        queries.put("place_id", placeId);
        queries.put("placeId", placeId);
        queries.put("sessiontoken", sessiontoken);

        class GeocodeByPlaceIdTask extends Lambda implements Function0 {
            final HashMap queries;
            final MapProviderCallback mapProviderCallBack;

            /**
             * Same scheme as the reverse geocode task, with GeocodeByPlaceIdNoop behind it and the
             * server geocoding path.
             */
            public void geocodeIteration() {
                MapProviderResponseHandler callback = new MapProviderResponseHandler<PlaceDetailsResult>(
                    GeocodeByPlaceIdNoop.INSTANCE,
                    mapProviderCallBack,
                    true);
                Disposable parse = requestGeocodeByPlaceId(queries).compose(companion.getSchedulerTransformer())
                    .subscribe(callback.successConsumer(),
                        callback.errorConsumer());
                subscriptions.add(parse);
            }

            public Object invoke() {
                geocodeIteration();
                return Unit.INSTANCE;
            }

            GeocodeByPlaceIdTask(MapProviderCallback $receiver, HashMap receiver) {
                super(0);
                this.mapProviderCallBack = $receiver;
                this.queries = receiver;
            }
        }

        MapProviderResponseHandler callback = new MapProviderResponseHandler<PlaceDetailsResult>(new
        GeocodeByPlaceIdTask
            (mapProviderCallBack, queries),
            mapProviderCallBack, false);
        // Uses the same geocode path as reverseGeocode, but through the geocodeByPlaceId service
        // method with place id queries instead of latlng.
        String baseUrl = resolveBaseUrl();
        Disposable parse;
        parse =
            MapProviderServiceFactory.companion.create(customServer, baseUrl, fleetId,
                token,
                channel).geocodeByPlaceId("/maps/api/geocode/json", queries).compose(companion.getSchedulerTransformer())
                .subscribe(callback.successConsumer(),
                    callback.errorConsumer());
        subscriptions.add(parse);
    }

    private Observable<PlaceDetailsResult> requestGeocodeByPlaceId(HashMap<String, Object> queries) {
        // Same server path as the reverse geocode repeat; only the query map differs.
        return MapProviderServiceFactory.companion.create(customServer, server, fleetId, token, channel).geocodeByPlaceId("/api/mapProvider/geoCoding", queries);
    }

    /**
     * Asks the API to autocomplete location input and posts the result to {@param mapProviderCallBack}
     */
    public final void autocomplete(
            String input,
            String sessiontoken,
            String location,
            MapProviderCallback mapProviderCallBack) {

        Intrinsics.checkParameterIsNotNull(input, "input");
        Intrinsics.checkParameterIsNotNull(sessiontoken, "sessiontoken");
        // location must be non-null here even though it only becomes one query value.
        Intrinsics.checkParameterIsNotNull(location, "location");
        Intrinsics.checkParameterIsNotNull(mapProviderCallBack, "mapProviderCallBack");
        HashMap _queries = new HashMap<String, Object>();
        HashMap queries = _queries;
        queries.put("key", key);
        queries.put("input", input);
        // A fixed radius string is sent with every autocomplete request; callers cannot change it.
        queries.put("radius", "10000");
        queries.put("sessiontoken", sessiontoken);
        queries.put("location", location);

        class AutocompleteTask extends Lambda implements Function0 {
            final HashMap queries;
            final MapProviderCallback mapProviderCallBack;

            /**
             * Despite the method name, this issues the autocomplete repeat with AutocompleteNoop
             * behind it.
             */
            public void geocodeIteration() {
                MapProviderResponseHandler callback = new MapProviderResponseHandler<AutocompleteResponse>(
                AutocompleteNoop
                    .INSTANCE, mapProviderCallBack, true);
                Disposable parse = requestAutocomplete(queries).compose(companion.getSchedulerTransformer())
                    .subscribe(callback.successConsumer(),
                        callback.errorConsumer());
                subscriptions.add(parse);
            }

            public Object invoke() {
                geocodeIteration();
                return Unit.INSTANCE;
            }

            AutocompleteTask(MapProviderCallback $receiver, HashMap receiver) {
                super(0);
                this.mapProviderCallBack = $receiver;
                this.queries = receiver;
            }
        }

        // Typed AutocompleteResponse, matching the autocomplete service method; the other handlers
        // here use place, directions or distance matrix types.
        MapProviderResponseHandler callback = new MapProviderResponseHandler<AutocompleteResponse>(new
        AutocompleteTask
            (mapProviderCallBack, queries),
            mapProviderCallBack, false);
        String baseUrl = resolveBaseUrl();
        Disposable parse;
        parse =
            MapProviderServiceFactory.companion.create(customServer, baseUrl, fleetId, token,
                channel).autocomplete("/maps/api/place/autocomplete/json", queries).compose(companion.getSchedulerTransformer())
                .subscribe(callback.successConsumer(),
                    callback.errorConsumer());
        subscriptions.add(parse);
    }

    private Observable<AutocompleteResponse> requestAutocomplete(HashMap<String, Object> queries) {
        return MapProviderServiceFactory.companion.create(customServer, server, fleetId, token, channel).autocomplete("/api/mapProvider/place/autocomplete",
            queries);
    }

    /**
     * Issue a directions/routes api call from origin to the destination.
     * The first entry of {@code destination} is the destination; the remaining entries are
     * sent as optimized intermediate waypoints.
     *
     * @param alternatives whether alternative routes are requested.
     */
    public final void directionsWithWaypoints(
            String origin,
            String[] destination,
            boolean alternatives,
            MapProviderCallback mapProviderCallBack) {

        Intrinsics.checkParameterIsNotNull(origin, "origin");
        Intrinsics.checkParameterIsNotNull(destination, "destination");
        Intrinsics.checkParameterIsNotNull(mapProviderCallBack, "mapProviderCallBack");
        StringBuilder stringBuilder = new StringBuilder();
        // Only entries after the first become waypoints. With a single entry the builder stays
        // empty, and an empty waypoints query is still sent.
        if (destination.length > 1) {
            for (int i = 1; i < destination.length; i++) {
                // The optimize:true| prefix is written once, before the first waypoint. Example:
                // {D, A, B} gives destination D and waypoints optimize:true|A|B.
                if (i == 1) {
                    stringBuilder.append("optimize:true|");
                }
                stringBuilder.append(destination[i]);
                // A bar follows every waypoint except the last, so the string never ends in a
                // separator.
                if (i != destination.length - 1) {
                    stringBuilder.append("|");
                }
            }
        }

        HashMap _queries = new HashMap<String, Object>();
        HashMap queries = _queries;
        queries.put("key", key);
        queries.put("origin", origin);
        // An empty array passes the null check but throws ArrayIndexOutOfBoundsException here,
        // before any request is made.
        queries.put("destination", destination[0]);
        // Stored as a Boolean; Retrofit converts query map values to text, giving true or false.
        queries.put("alternatives", alternatives);
        String string = stringBuilder.toString();
        Intrinsics.checkExpressionValueIsNotNull(string, "wayPoints.toString()");
        queries.put("waypoints", string);

        class DirectionsWaypointsTask extends Lambda implements Function0 {
            final HashMap queries;
            final MapProviderCallback mapProviderCallBack;

            /**
             * The repeat goes to the server directions path, the same one the plain directions
             * method falls back to, with the waypoints query still in the map.
             */
            public void directionsIteration() {
                MapProviderResponseHandler callback = new MapProviderResponseHandler<DirectionsResult>(
                DirectionsWaypointsNoop
                    .INSTANCE, mapProviderCallBack, true);
                Disposable parse = requestDirections(queries).compose(companion.getSchedulerTransformer())
                    .subscribe(callback.successConsumer(),
                        callback.errorConsumer());
                subscriptions.add(parse);
            }

            public Object invoke() {
                directionsIteration();
                return Unit.INSTANCE;
            }

            DirectionsWaypointsTask(MapProviderCallback $receiver, HashMap receiver) {
                super(0);
                this.mapProviderCallBack = $receiver;
                this.queries = receiver;
            }
        }

        MapProviderResponseHandler callback = new MapProviderResponseHandler<DirectionsResult>(new
        DirectionsWaypointsTask
            (mapProviderCallBack, queries),
            mapProviderCallBack, false);
        String baseUrl = resolveBaseUrl();
        Disposable parse;
        // First attempt: the directions path on the host from resolveBaseUrl, with origin,
        // destination, alternatives and waypoints.
        parse = MapProviderServiceFactory.companion.create(customServer, baseUrl, fleetId, token,
            channel).directions("/maps/api/directions/json", queries).compose(companion.getSchedulerTransformer())
            .subscribe(callback.successConsumer(), callback.errorConsumer());
        subscriptions.add(parse);
    }

    /**
     * Issue a directions/routes api call.
     * Supports a single destination.
     *
     * @param alternatives whether alternative routes are requested.
     */
    public final void directions(
            String origin,
            String destination,
            boolean alternatives,
            MapProviderCallback mapProviderCallBack) {

        Intrinsics.checkParameterIsNotNull(origin, "origin");
        Intrinsics.checkParameterIsNotNull(destination, "destination");
        Intrinsics.checkParameterIsNotNull(mapProviderCallBack, "mapProviderCallBack");
        HashMap _queries = new HashMap<String, Object>();
        HashMap queries = _queries;
        queries.put("key", key);
        queries.put("origin", origin);
        queries.put("destination", destination);
        queries.put("alternatives", alternatives);

        class DirectionsTask extends Lambda implements Function0 {
            final HashMap queries;
            final MapProviderCallback mapProviderCallBack;

            /**
             * Same scheme as the waypoint task, with DirectionsNoop behind it.
             */
            public void directionsIteration() {
                MapProviderResponseHandler callback = new MapProviderResponseHandler<DirectionsResult>(
                DirectionsNoop
                    .INSTANCE, mapProviderCallBack, true);
                Disposable parse = requestDirections(queries).compose(companion.getSchedulerTransformer())
                    .subscribe(callback.successConsumer(),
                        callback.errorConsumer());
                subscriptions.add(parse);
            }

            public Object invoke() {
                directionsIteration();
                return Unit.INSTANCE;
            }

            DirectionsTask(MapProviderCallback $receiver, HashMap receiver) {
                super(0);
                this.mapProviderCallBack = $receiver;
                this.queries = receiver;
            }
        }

        MapProviderResponseHandler callback = new MapProviderResponseHandler<DirectionsResult>(new
        DirectionsTask
            (mapProviderCallBack, queries),
            mapProviderCallBack, false);
        String baseUrl = resolveBaseUrl();
        Disposable parse;
        parse = MapProviderServiceFactory.companion.create(customServer, baseUrl, fleetId, token,
            channel).directions("/maps/api/directions/json", queries).compose(companion.getSchedulerTransformer())
            .subscribe(callback.successConsumer(), callback.errorConsumer());
        subscriptions.add(parse);
    }

    private Observable<DirectionsResult> requestDirections(HashMap<String, Object> queries) {
        // Shared by the repeat tasks of both directions methods; the query map decides whether
        // waypoints are included.
        return MapProviderServiceFactory.companion.create(customServer, server, fleetId, token, channel).directions("/api/mapProvider/directions", queries);
    }

    /**
     * Issues a distance matrix call to the API relative to the given origin and destination
     */
    public final void distanceMatrix(String origin, String destination, MapProviderCallback mapProviderCallBack) {
        Intrinsics.checkParameterIsNotNull(origin, "origin");
        Intrinsics.checkParameterIsNotNull(destination, "destination");
        Intrinsics.checkParameterIsNotNull(mapProviderCallBack, "mapProviderCallBack");
        HashMap _queries = new HashMap<String, Object>();
        HashMap queries = _queries;
        queries.put("key", key);
        // The caller's strings go out under the plural names origins and destinations, in both
        // attempts.
        queries.put("origins", origin);
        queries.put("destinations", destination);

        class DistanceMatrixTask extends Lambda implements Function0 {
            final HashMap queries;
            final MapProviderCallback mapProviderCallBack;

            /**
             * Same scheme as the other tasks, with DistanceMatrixNoop behind it and the server
             * distance matrix path.
             */
            public void distanceMatrixIteration() {
                MapProviderResponseHandler callback = new MapProviderResponseHandler<DistanceMatrixResult>(
                DistanceMatrixNoop
                    .INSTANCE, mapProviderCallBack, true);
                Disposable parse = requestDistanceMatrix(queries).compose(companion.getSchedulerTransformer())
                    .subscribe(callback.successConsumer(),
                        callback.errorConsumer());
                subscriptions.add(parse);
            }

            public Object invoke() {
                distanceMatrixIteration();
                return Unit.INSTANCE;
            }

            DistanceMatrixTask(MapProviderCallback $receiver, HashMap receiver) {
                super(0);
                this.mapProviderCallBack = $receiver;
                this.queries = receiver;
            }
        }

        MapProviderResponseHandler callback = new MapProviderResponseHandler<DistanceMatrixResult>(new
        DistanceMatrixTask
            (mapProviderCallBack, queries),
            mapProviderCallBack, false);
        String baseUrl = resolveBaseUrl();
        Disposable parse;
        // First attempt: the distance matrix path on the host from resolveBaseUrl.
        parse =
            MapProviderServiceFactory.companion.create(customServer, baseUrl, fleetId, token,
                channel).distanceMatrix("/maps/api/distancematrix/json", queries).compose(companion.getSchedulerTransformer())
                .subscribe(callback.successConsumer(),
                    callback.errorConsumer());
        subscriptions.add(parse);
    }

    private Observable<DistanceMatrixResult> requestDistanceMatrix(HashMap<String, Object> queries) {
        return MapProviderServiceFactory.companion.create(customServer, server, fleetId, token, channel).distanceMatrix("/api/mapProvider/distancematrix", queries);
    }

    /**
     * Issues a roundtrip distance call to the map provider endpoint of the configured server.
     */
    public final void roundTrip(String origins, String destinations, MapProviderCallback mapProviderCallBack) {
        Intrinsics.checkParameterIsNotNull(origins, "origins");
        Intrinsics.checkParameterIsNotNull(destinations, "destinations");
        Intrinsics.checkParameterIsNotNull(mapProviderCallBack, "mapProviderCallBack");
        HashMap queries = new HashMap<String, Object>();
        queries.put("key", key);
        queries.put("origins", origins);
        queries.put("destinations", destinations);
        // Flagged true with RoundTripNoop and no task, so roundTrip makes exactly one attempt.
        MapProviderResponseHandler callback = new MapProviderResponseHandler<DistanceMatrixResult>(
        RoundTripNoop
            .INSTANCE,
            mapProviderCallBack, true);
        // Always uses server regardless of customServer. It reuses the distanceMatrix service
        // method, so results are typed DistanceMatrixResult, and its path has no leading slash.
        Disposable parse = MapProviderServiceFactory.companion.create(customServer,
            server,
            fleetId,
            token,
            channel).distanceMatrix("api/mapProvider/roundtrip", queries).compose(companion.getSchedulerTransformer())
            .subscribe(callback.successConsumer(),
                callback.errorConsumer());
        subscriptions.add(parse);
    }

    /**
     * The only instance is the static companion field; it carries no state.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns one shared raw instance for any T. This works because the transformer changes
         * only threads and never the item type.
         */
        public <T> ObservableTransformer<T, T> getSchedulerTransformer() {
            return SchedulerTransformer.INSTANCE;
        }

        /**
         * Public constructor that ignores its marker argument; the field initializer passes null
         * and reaches the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
