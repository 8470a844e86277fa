package standin.server;

import static standin.server.Js.o;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import io.netty.buffer.Unpooled;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.EventLoopGroup;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import standin.server.State.Booking;
import standin.server.State.Fleet;
import standin.server.State.User;

/**
 * Stands in for the app's backend, which can't be had: the fleet's socket.io server (netty-socketio,
 * for the app's socket.io-client 1.0.0) and its REST and map-provider paths, all on ONE port of
 * 127.0.0.1, because the app takes the Retrofit base URL and the socket URL from the same setting
 * (AppModule passes {@code dbSource.firstName} to Retrofit.baseUrl and to BookingSocket). Point the
 * app at {@code http://127.0.0.1:PORT/} (with the trailing slash Retrofit needs); the socket uses the
 * default path /socket.io and transports (polling, then websocket). The HTTP paths are served by a
 * handler placed before socket.io's in the same Netty pipeline. Seeded fleet code: "standin".
 *
 * <p>Drivers are plain stand-ins: a booking moves only when {@link #advanceBooking} or
 * {@link #cancelBooking} is called, and the events the app listens for are then pushed to the
 * sockets of the booking's user. Run alone with {@code main(port)}, in-process with {@link #start}.
 */
public final class StandInServer {
  private static final ObjectMapper MAPPER = new ObjectMapper();

  private final State st = new State();
  private final Events events = new Events(this, st);
  private final Rest rest = new Rest(st);
  private final List<String> pushLog = Collections.synchronizedList(new ArrayList<>());
  private SocketIOServer io;
  private SocketIOChannelInitializer pipeline;
  private int port;

  /** state, event, new status ("" keeps it), the statuses it can move from. */
  private static final String[][] MOVES = {{"accepted", "accept", "booked", "pending"}, {"started", "startedTrip", "booked", "confirmed"},
    {"arrived", "arrive", "arrived", "booked", "confirmed"}, {"pickedUp", "pickup", "engaged", "arrived", "booked"},
    {"droppedOff", "drop", "droppedOff", "engaged"}, {"completed", "complete", "completed", "droppedOff", "engaged"},
    {"noDriver", "noDriver", "", "pending"}, {"stoppedDispatch", "stoppedDispatch", "", "pending"},
    {"timeout", "dispatchTimeout", "canceled", "pending"}, {"noShow", "noShow", "noShow", "booked", "confirmed", "arrived"},
    {"incident", "incident", "incident", "booked", "confirmed", "arrived", "engaged", "droppedOff"}};

  private StandInServer() {}

  /** Starts on 127.0.0.1:port (0 picks a free port) with the seeded fleet, places and promo codes. */
  public static StandInServer start(int port) {
    StandInServer s = new StandInServer();
    s.port = port > 0 ? port : freePort();
    s.st.baseUrl = s.url();
    s.st.seed();
    s.listen();
    return s;
  }

  /** Stops listening and listens again on the same port, keeping every fleet, user and booking (a lost connection). */
  public void restart() {
    stop();
    listen();
  }

  private void listen() {
    StandInServer s = this;
    Configuration c = new Configuration();
    c.setHostname("127.0.0.1");
    c.setPort(s.port);
    c.setAllowCustomRequests(true);
    c.setMaxHttpContentLength(8 << 20); // avatars come base64 in editProfile
    c.setMaxFramePayloadLength(8 << 20);
    c.getSocketConfig().setReuseAddress(true);
    s.io = new SocketIOServer(c);
    s.pipeline = new SocketIOChannelInitializer() {
      @Override
      protected void initChannel(Channel ch) throws Exception {
        super.initChannel(ch);
        ch.pipeline().addBefore(AUTHORIZE_HANDLER, "standinHttp", s.new HttpPaths());
      }
    };
    s.io.setPipelineFactory(s.pipeline);
    s.events.install(s.io);
    s.io.start();
  }

  void sendTo(UUID session, String event, JsonElement payload) {
    log(event);
    SocketIOClient c = io.getClient(session);
    if (c != null) c.sendEvent(event, wire(payload));
  }

  /** Stops at once (SocketIOServer.stop would wait out Netty's 2 s quiet period twice). */
  public void stop() {
    try {
      for (String name : new String[] {"bossGroup", "workerGroup"}) {
        Field f = SocketIOServer.class.getDeclaredField(name);
        f.setAccessible(true);
        ((EventLoopGroup) f.get(io)).shutdownGracefully(0, 1, TimeUnit.SECONDS).syncUninterruptibly();
      }
      pipeline.stop();
    } catch (ReflectiveOperationException | RuntimeException e) {
      io.stop();
    }
  }

  public int port() {
    return port;
  }

  /** The URL the app must be pointed at, for REST and socket.io alike. */
  public String url() {
    return "http://127.0.0.1:" + port + "/";
  }

  public static void main(String[] args) throws InterruptedException {
    StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    System.out.println("stand-in server at " + s.url() + " (fleet code: standin)");
    Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
    Thread.currentThread().join();
  }

  /**
   * Moves a booking and pushes the event the app listens for to the booking's user. States:
   * accepted ("accept", or "confirmed" for a reservation; the nearest free driver of the car type
   * takes it), started ("startedTrip": the driver of a confirmed reservation sets off), arrived
   * ("arrive"), pickedUp ("pickup"), droppedOff ("drop"), completed ("complete", with the receipt),
   * canceled ("cancel" by the driver), noDriver, stoppedDispatch, timeout ("dispatchTimeout"),
   * noShow, incident. Throws IllegalStateException when the booking is not in a state it can move from.
   *
   * @return the booking's new status as the app reads it (pending, booked, confirmed, arrived,
   *     engaged, droppedOff, completed, canceled, noShow, incident)
   */
  public String advanceBooking(String bookId, String state) {
    if ("canceled".equals(state)) return cancelBooking(bookId, "driver");
    String[] m = Arrays.stream(MOVES).filter(x -> x[0].equals(state)).findFirst()
        .orElseThrow(() -> new IllegalArgumentException("unknown state " + state));
    Booking b = booking(bookId);
    boolean pre = b.reservation && "accepted".equals(state);
    String event = pre ? "confirmed" : m[1];
    JsonElement payload;
    synchronized (st) {
      need(b, Arrays.copyOfRange(m, 3, m.length));
      Fleet f = st.fleetOf(b.fleetId);
      JsonObject p = o("id", st.next("evt"), "returnCode", 1, "bookId", b.id);
      payload = "pickedUp".equals(state) ? new JsonPrimitive(b.id) : p; // the app reads "pickup"'s argument as the bookId
      if ("accepted".equals(state)) {
        b.driver = st.nearestFree(f, b.carType, Js.point(b.pickup));
        if (b.driver == null) throw new IllegalStateException("no free " + b.carType + " driver");
        b.driver.bookId = b.id;
        p.addProperty("paxAppAlert", 15);
        p.add("info", o("bookId", b.id, "status", pre ? "confirmed" : "booked", "currencySymbol", f.symbol, "currencyISO", f.currency,
            "token", b.token, "drvInfo", st.driverInfo(b.driver, f)));
      } else if ("arrived".equals(state)) {
        moveTo(b, b.pickup);
      } else if ("droppedOff".equals(state)) {
        if (Js.point(b.destination) == null) {
          double[] at = {b.driver.lat, b.driver.lng};
          b.destination = o("address", Js.str(State.placeLocation(st.nearestPlace(at)), "address"), "geo", List.of(at[1], at[0]));
        }
        moveTo(b, b.destination);
        p.add("destination", b.destination);
      } else if ("completed".equals(state)) {
        b.receipt = st.receipt(b, -1);
        State.Promo promo = st.promos.get(String.valueOf(b.promo));
        if (promo != null) {
          promo.used++;
          st.users.get(b.userId).promoUses.merge(promo.code, 1, Integer::sum);
        }
        p.add("info", o("paymentBy", 1, "ticket", b.receipt));
      } else if ("noShow".equals(state)) {
        b.receipt = st.receipt(b, f.cancelFee);
        p.addProperty("charge", true);
        p.add("ticketDetail", b.receipt);
      } else if ("timeout".equals(state) || "incident".equals(state)) {
        b.receipt = st.receipt(b, 0);
        b.canceller = state;
        p.add("info", o("bookId", b.id));
      }
      if (b.receipt != null && b.driver != null) b.driver.bookId = null; // finished: the driver is free again
      b.status = pre ? "confirmed" : m[2].isEmpty() ? b.status : m[2];
    }
    push(b.userId, event, payload);
    return b.status;
  }

  /** Cancels from outside the app and pushes "cancel"; canceller "driver", "CC", "webBooking", "timeout" or "CorpAD". */
  public String cancelBooking(String bookId, String canceller) {
    JsonObject payload;
    Booking b;
    synchronized (st) {
      b = booking(bookId);
      need(b, Events.CANCELABLE.toArray(new String[0]));
      b.status = "canceled";
      b.canceller = canceller;
      b.receipt = st.receipt(b, 0);
      if (b.driver != null) b.driver.bookId = null;
      payload = o("id", st.next("evt"), "returnCode", 1, "bookId", b.id, "info",
          o("bookId", b.id, "canceller", canceller, "ticketDetail", b.receipt, "charge", false, "techFee", 0));
    }
    push(b.userId, "cancel", payload);
    return b.status;
  }

  /** Moves the booking's driver; pushes "f3" to the sockets that subscribed to the driver. */
  public void moveDriver(String bookId, double lat, double lng) {
    Booking b = booking(bookId);
    JsonObject payload = locked(() -> {
      if (b.driver == null) throw new IllegalStateException("no driver on booking " + bookId);
      b.driver.lat = lat;
      b.driver.lng = lng;
      return o("bookId", bookId, "userId", b.driver.id, "lat", lat, "lon", lng, "geo", List.of(lng, lat));
    });
    log("f3 " + bookId);
    for (Map.Entry<UUID, Set<String>> e : events.tracking.entrySet())
      if (e.getValue().contains(b.driver.id) && io.getClient(e.getKey()) != null) io.getClient(e.getKey()).sendEvent("f3", wire(payload));
  }

  private Booking booking(String bookId) {
    Booking b = locked(() -> st.bookings.get(bookId));
    if (b == null) throw new IllegalArgumentException("no booking " + bookId);
    return b;
  }

  private static void moveTo(Booking b, JsonObject place) {
    double[] p = Js.point(place);
    b.driver.lat = p[0];
    b.driver.lng = p[1];
  }

  private static void need(Booking b, String... from) {
    for (String s : from) if (s.equals(b.status)) return;
    throw new IllegalStateException("booking " + b.id + " is " + b.status + ", not " + String.join("/", from));
  }

  private <T> T locked(Supplier<T> f) {
    synchronized (st) {
      return f.get();
    }
  }

  /** The revision register answers with, and the lowest app revision ("rv") it takes; below it, it answers 7 (update). */
  public void setRevisions(String current, String minimum) {
    locked(() -> {
      st.currentRev = current;
      st.minimumRev = minimum;
      return null;
    });
  }

  /** A fleet with one car type, Sedan, and two drivers near (lat, lng). */
  public void addFleet(String id, String name, double lat, double lng) {
    locked(() -> st.addFleet(id, name, lat, lng));
  }

  /** A signed-up, verified user, so register with verifyCode "1" succeeds. Returns the userId. */
  public String addUser(String fleetId, String country, String number, String firstName, String lastName, String email) {
    return locked(() -> {
      User u = new User();
      u.id = st.next("u");
      u.fleetId = fleetId;
      u.country = country;
      u.number = State.digits(number);
      u.firstName = firstName;
      u.lastName = lastName;
      u.email = email;
      u.verified = u.edited = true;
      st.users.put(u.id, u);
      return u.id;
    });
  }

  /** Payment-gateway stand-in: keeps a tokenised card (mask and type from the number). Returns the card id. */
  public String addCard(String userId, String holder, String number, String expiry) {
    return locked(() -> st.addCard(userId, holder, number, expiry).get("_id").getAsString());
  }

  /** type "Percent" or "Amount"; maxUses 0 = no limit; onlyUserId null = for everyone. */
  public void addPromo(String fleetId, String code, String type, double value, int validDays, int maxUses, int perUser, String onlyUserId) {
    locked(() -> {
      Instant now = Instant.now();
      st.addPromo(fleetId, code, type, value, now.minusSeconds(60), now.plus(Duration.ofDays(validDays)), maxUses, perUser, onlyUserId);
      return null;
    });
  }

  /** Adds an inbox message and pushes "newInbox" to the user. Returns its id. */
  public String addInbox(String userId, String subject, String content) {
    JsonObject m = locked(() -> st.addInbox(userId, subject, content));
    push(userId, "newInbox", m);
    return m.get("id").getAsString();
  }

  /** Returns the place id (for place details and "place_id:ID"). */
  public String addPlace(String name, String address, double lat, double lng) {
    return locked(() -> st.addPlace(name, address, lat, lng).id);
  }

  /** The code the sign-in stand-in made for this phone, or null when none is pending. */
  public String verificationCode(String country, String number) {
    return locked(() -> st.userByPhone(country, number) == null ? null : st.userByPhone(country, number).code);
  }

  public String userId(String country, String number) {
    return locked(() -> st.userByPhone(country, number) == null ? null : st.userByPhone(country, number).id);
  }

  /** The user's bookIds, oldest first. */
  public List<String> bookingsOf(String userId) {
    return locked(() -> {
      List<String> l = new ArrayList<>();
      for (Booking b : st.bookings.values()) if (b.userId.equals(userId)) l.add(b.id);
      return l;
    });
  }

  public String bookingStatus(String bookId) {
    return booking(bookId).status;
  }

  /** The booking as the app receives it, with "receipt" once it is finished. */
  public String bookingJson(String bookId) {
    Booking b = booking(bookId);
    return locked(() -> o("booking", st.book(b), "receipt", b.receipt).toString());
  }

  /** The user's cards as the app receives them (a JSON array). */
  public String cardsJson(String userId) {
    return locked(() -> Js.arr(State.mine(st.cards, userId)).toString());
  }

  /** Every push and every "ack" from the app, as "event bookId" / "ack eventId", oldest first. */
  public List<String> pushLog() {
    return new ArrayList<>(pushLog);
  }

  void log(String line) {
    pushLog.add(line);
  }

  void push(String userId, String event, JsonElement payload) {
    log(event + " " + (payload.isJsonPrimitive() ? payload.getAsString() : Js.str(payload.getAsJsonObject(), "bookId") != null
        ? Js.str(payload.getAsJsonObject(), "bookId") : Js.str(payload.getAsJsonObject(), "id")));
    for (Map.Entry<UUID, String> e : events.sessions.entrySet()) {
      SocketIOClient c = io.getClient(e.getKey());
      if (c != null && e.getValue().equals(userId)) c.sendEvent(event, wire(payload));
    }
  }

  /** A Gson tree as what netty-socketio's Jackson writes as the same JSON (a plain string stays a string). */
  static Object wire(JsonElement e) {
    if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) return e.getAsString();
    try {
      return MAPPER.readTree(e.toString());
    } catch (IOException x) {
      throw new IllegalStateException(x);
    }
  }

  private static int freePort() {
    try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
      return s.getLocalPort();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  /** One solid shape, served for the driver and car pictures (placeholder.png beside this class). */
  private static final byte[] PLACEHOLDER;

  static {
    try (InputStream in = StandInServer.class.getResourceAsStream("placeholder.png")) {
      PLACEHOLDER = in.readAllBytes();
    } catch (IOException e) {
      throw new ExceptionInInitializerError(e);
    }
  }

  /** Answers every HTTP request outside /socket.io: an uploaded image under /images/ (else the placeholder), else from {@link Rest}. */
  private final class HttpPaths extends ChannelInboundHandlerAdapter {
    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
      QueryStringDecoder q = msg instanceof FullHttpRequest ? new QueryStringDecoder(((FullHttpRequest) msg).uri()) : null;
      if (q == null || q.path().startsWith("/socket.io")) {
        ctx.fireChannelRead(msg);
        return;
      }
      FullHttpRequest req = (FullHttpRequest) msg;
      byte[] image = q.path().startsWith("/images/") ? locked(() -> st.images.get(q.path().substring("/images/".length()))) : null;
      if (image == null && q.path().matches("/images/[^/]+\\.png")) image = PLACEHOLDER; // the driver and car pictures it hands out
      Rest.Reply r;
      try {
        Map<String, String> query = new HashMap<>();
        q.parameters().forEach((k, v) -> query.put(k, v.get(0)));
        r = image != null ? new Rest.Reply(200, null) : rest.handle(q.path(), query, req.content().toString(StandardCharsets.UTF_8));
      } catch (RuntimeException e) {
        r = new Rest.Reply(500, o("returnCode", 500, "msg", String.valueOf(e)));
      } finally {
        req.release();
      }
      byte[] bytes = image != null ? image : r.body.toString().getBytes(StandardCharsets.UTF_8);
      FullHttpResponse res = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.valueOf(r.status), Unpooled.wrappedBuffer(bytes));
      res.headers().set(HttpHeaderNames.CONTENT_TYPE, image != null ? "image/png" : "application/json; charset=utf-8")
          .setInt(HttpHeaderNames.CONTENT_LENGTH, bytes.length);
      HttpUtil.setKeepAlive(res, HttpUtil.isKeepAlive(req));
      if (HttpUtil.isKeepAlive(req)) ctx.writeAndFlush(res);
      else ctx.writeAndFlush(res).addListener(ChannelFutureListener.CLOSE);
    }
  }
}
