// Backend stand-in for the app's unavailable server: the HTTP server the app is pointed at.
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A small server on 127.0.0.1 answering the app's "maixgo-app/..." endpoints (JSON POST body,
 * "phead" header) with {@code {"code":100,"desc":...,"result":...}} from its own in-memory state,
 * plus the files it makes itself: /img/*.png, /files/xmaili.apk (with Range support) and
 * /h5/*.html. Endpoints live in one class per area, each registering its paths in {@link Routes}.
 *
 * <pre>
 * BackendServer server = BackendServer.start();   // a free port
 * HostManager.getInstance().setHost(server.baseUrl());
 * ...
 * server.stop();
 * </pre>
 */
public final class BackendServer {

    static final String API_PREFIX = "/maixgo-app/";

    private final HttpServer http;
    private final ExecutorService executor;
    private final State state;
    private final Routes routes = new Routes();
    private final FriendEndpoints friends;
    private final WalletEndpoints wallet;
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        state = new State(baseUrl, readData());
        friends = new FriendEndpoints(state);
        wallet = new WalletEndpoints(state);

        new AccountEndpoints(state).register(routes);
        new InviteEndpoints(state).register(routes);
        new CatalogueEndpoints(state).register(routes);
        new AppEndpoints(state).register(routes);
        new TopicEndpoints(state).register(routes);
        new SearchEndpoints(state).register(routes);
        new MallEndpoints(state).register(routes);
        new WebEndpoints(state).register(routes);
        friends.register(routes);
        new PushEndpoints(state).register(routes);
        wallet.register(routes);
        new CollegeEndpoints(state).register(routes);
        new ShopEndpoints(state).register(routes);

        http.createContext(API_PREFIX, this::handleApi);
        http.createContext("/img/", exchange -> handleFile(exchange, "img"));
        http.createContext("/files/", exchange -> handleFile(exchange, "files"));
        http.createContext("/h5/", exchange -> handleFile(exchange, "h5"));
        http.createContext("/", new UploadEndpoints(state));
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.start();
    }

    /** Starts on a free loopback port. */
    public static BackendServer start() {
        return start(0);
    }

    /** Starts on the given loopback port (0 = a free one). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT/"; the app sends to baseUrl + "maixgo-app/&lt;path&gt;". */
    public String baseUrl() {
        return state.baseUrl;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /**
     * Publishes a release: the latest version code and name, and the oldest code that may still run (older ones
     * must update). The update package is made anew for it.
     */
    public void publishVersion(int versionCode, String versionName, int minVersionCode) {
        synchronized (state) {
            state.object("update").put("versionCode", versionCode);
            state.object("update").put("versionName", versionName);
            state.object("update").put("minVersionCode", minVersionCode);
            state.apk = null;
        }
    }

    /** How often the product's page was opened in the app (by id, else name, else seller). */
    public int productVisits(String key) {
        synchronized (state) {
            return state.productVisits.getOrDefault(key, 0);
        }
    }

    /**
     * Signs up an account for the phone, as its first phone login does, bound to the inviter with that phone
     * (none for null). Returns the account's invite code.
     */
    public String registerUser(String phone, String inviterPhone) {
        synchronized (state) {
            User user = state.createUser(phone);
            if (inviterPhone != null) {
                state.bindInviter(user, state.inviterFor(user, state.userByPhone(inviterPhone).inviteCode));
            }
            return user.inviteCode;
        }
    }

    /** Opens an association for the account with that phone, with a member limit; returns its id. */
    public int openAssociation(String ownerPhone, int upCount) {
        synchronized (state) {
            FriendEndpoints.Association association = new FriendEndpoints.Association(
                    friends.associations.size() + 1, state.userByPhone(ownerPhone).id, upCount);
            friends.associations.add(association);
            return association.id;
        }
    }

    /** Adds the account with that phone to an association. */
    public void joinAssociation(int associationId, String memberPhone) {
        synchronized (state) {
            friends.associations.get(associationId - 1).memberIds.add(state.userByPhone(memberPhone).id);
        }
    }

    /**
     * Places an order for the account with that phone: type 100 Taobao or 101 mall, the catalogue product, its
     * reward status (0 waiting, 1 paid out, 2 cancelled) and activity tag (or null). Returns the order id.
     */
    public String addOrder(String phone, int type, String sourceId, int rebateStatus, String tag) {
        synchronized (state) {
            return wallet.addOrder(state.userByPhone(phone), type, sourceId, rebateStatus, tag);
        }
    }

    /** Pays the account with that phone a reward of a kind (1 推广 .. 5 活动) earned by the account fromPhone. */
    public void addReward(String phone, int communityType, int value, String fromPhone) {
        synchronized (state) {
            User user = state.userByPhone(phone);
            wallet.rewards.add(new WalletEndpoints.Reward(user.id, communityType, value,
                    String.valueOf(wallet.rewards.size() + 3640381000001L), state.userByPhone(fromPhone)));
            user.communityIncomeCents += value;
        }
    }

    /** Records that the account with that phone shared the catalogue product, as sharing it in the app does. */
    public void shareProduct(String phone, String sourceId) {
        synchronized (state) {
            User user = state.userByPhone(phone);
            user.sharedProducts.removeIf(shared -> sourceId.equals(shared.getString("sourceId")));
            user.sharedProducts.add(0, wallet.product(sourceId));
        }
    }

    /** The last verify code issued for the phone and not yet used, or null. */
    public String lastVerifyCode(String phone) {
        synchronized (state) {
            return state.lastVerifyCode(phone);
        }
    }

    /** The device id last uploaded for the phone's account, or null. */
    public String phoneIdOf(String phone) {
        synchronized (state) {
            User user = state.userByPhone(phone);
            return user == null ? null : user.phoneId;
        }
    }

    /** What the app uploaded for the push id ({type, pushId, userId if logged in}), or null. */
    public String pushRegistration(String pushId) {
        synchronized (state) {
            JSONObject registration = state.pushIds.get(pushId);
            return registration == null ? null : registration.toJSONString();
        }
    }

    /** Runs the stand-in for manual use: {@code [port]} (default a free one); prints the base URL. */
    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[backend] listening on " + server.baseUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        new CountDownLatch(1).await();
    }

    /** data.json from the class path, else from stubs/server/data.json under the working directory. */
    private static String readData() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/data.json")) {
            if (in != null) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            }
        }
        Path file = Paths.get("stubs", "server", "data.json");
        if (!Files.exists(file)) {
            throw new IOException("data.json not on the class path and no " + file.toAbsolutePath());
        }
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ---- API ----

    private void handleApi(HttpExchange exchange) throws IOException {
        try {
            String path = Routes.normalize(exchange.getRequestURI().getPath().substring(API_PREFIX.length()));
            Handler handler = routes.get(path);
            if (handler == null) {
                System.out.println("[backend] no endpoint for maixgo-app/" + path);
                send(exchange, 404, "application/json;charset=UTF-8",
                        envelope(404, "接口不存在", null).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            String answer;
            synchronized (state) {
                Request request = new Request(state, body, exchange.getRequestHeaders().getFirst("phead"));
                try {
                    answer = envelope(100, "请求成功", handler.handle(request));
                } catch (ApiException e) {
                    answer = envelope(e.code, e.desc, null);
                } catch (RuntimeException e) {
                    System.out.println("[backend] maixgo-app/" + path + " failed: " + e);
                    e.printStackTrace(System.out);
                    answer = envelope(500, "服务器繁忙，请稍后再试", null);
                }
            }
            send(exchange, 200, "application/json;charset=UTF-8", answer.getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** The app's envelope; "result" is left out when there is none. */
    static String envelope(int code, String desc, Object result) {
        JSONObject json = new JSONObject(true);
        json.put("code", code);
        json.put("desc", desc);
        if (result != null) {
            json.put("result", result);
        }
        return JSON.toJSONString(json, SerializerFeature.DisableCircularReferenceDetect);
    }

    // ---- files ----

    private void handleFile(HttpExchange exchange, String dir) throws IOException {
        try {
            String name = exchange.getRequestURI().getPath().substring(dir.length() + 2);
            byte[] bytes = null;
            String type = null;
            if ("img".equals(dir) && name.endsWith(".png") && name.indexOf('/') < 0) {
                bytes = files.computeIfAbsent("img/" + name, key -> makeFile(() -> StaticFiles.png(name.substring(0, name.length() - 4))));
                type = "image/png";
            } else if ("files".equals(dir) && "xmaili.apk".equals(name)) {
                synchronized (state) {
                    bytes = state.apk();
                }
                type = "application/vnd.android.package-archive";
            } else if ("h5".equals(dir) && name.endsWith(".html")) {
                synchronized (state) {
                    bytes = StaticFiles.page(state.object("pages"), name.substring(0, name.length() - 5));
                }
                type = "text/html;charset=UTF-8";
            }
            if (bytes == null) {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.US_ASCII));
            } else {
                sendRange(exchange, bytes, type);
            }
        } finally {
            exchange.close();
        }
    }

    private interface FileMaker {
        byte[] make() throws IOException;
    }

    private static byte[] makeFile(FileMaker maker) {
        try {
            return maker.make();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The whole file (200), or for a "Range: bytes=..." request the asked part (206 with
     * Content-Range; an end past the file is cut to its last byte; 416 when the start is past it).
     */
    private static void sendRange(HttpExchange exchange, byte[] bytes, String type) throws IOException {
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range == null || !range.trim().startsWith("bytes=")) {
            send(exchange, 200, type, bytes);
            return;
        }
        String spec = range.trim().substring(6).split(",")[0].trim();
        int dash = spec.indexOf('-');
        long length = bytes.length;
        long start;
        long end;
        try {
            if (dash < 0) {
                throw new NumberFormatException(spec);
            } else if (dash == 0) {
                long suffix = Long.parseLong(spec.substring(1));
                start = Math.max(0, length - suffix);
                end = length - 1;
            } else {
                start = Long.parseLong(spec.substring(0, dash));
                end = dash == spec.length() - 1 ? length - 1 : Math.min(length - 1, Long.parseLong(spec.substring(dash + 1)));
            }
        } catch (NumberFormatException e) {
            send(exchange, 200, type, bytes);
            return;
        }
        if (start >= length || end < start) {
            exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
            send(exchange, 416, type, new byte[0]);
            return;
        }
        exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + length);
        byte[] part = new byte[(int) (end - start + 1)];
        System.arraycopy(bytes, (int) start, part, 0, part.length);
        send(exchange, 206, type, part);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(exchange.getRequestMethod());
        if (head) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
