/*
 * Serves HTTPS on a loopback port with TLS 1.2 only and a certificate generated in start(), which
 * therefore must run before port(), url() or the certificate getters. Each accepted TLS connection
 * is relayed by relay() as plain HTTP to a JDK HttpServer on a second, ephemeral loopback port,
 * with leading slashes in each request line merged on the way. handle() reads the path, query,
 * body and X-SessionToken header, waits up to 30 seconds on any hold latch Store gives for the
 * path, then resolves the user and calls route(). route() answers public paths first and sends
 * other /api/ paths on only when a user was found. It is synchronized because is() stores its last
 * successful Matcher in the shared match field, which g() then reads, and the views build their
 * answers from Store's maps.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.J.*;

/**
 * Back-end stand-in for the app's server: HTTPS (TLS 1.2) on localhost with a certificate made at start
 * (CN=localhost, SAN localhost and 127.0.0.1), serving the REST endpoints of api/MainApi and api/UserApi,
 * POST graphql (see {@link Graph} and schema.graphqls), the web login pages /login, /register and
 * /relogin, a card tokenizer and sinks for the log and analytics collectors. State lives in {@link Store},
 * seeded from seed.json in this folder.
 *
 * <pre>
 *   Backend b = new Backend().start();
 *   b.url();                       // base URL for the app's environment setting, e.g. https://localhost:40123
 *   b.clientCertificates();        // trust material for an OkHttp client (or installAsJvmDefault())
 *   b.store();                     // state, for tests to read or change
 *   b.stop();
 * </pre>
 * From a shell: {@code java -cp ... backend.Backend [port]} prints the URL and the certificate file.
 */
public final class Backend {
    private final int requestedPort;
    private final Path dir;
    private HttpServer server;
    private SSLServerSocket front;
    private ExecutorService executor;
    private HeldCertificate certificate;
    private HandshakeCertificates clientCertificates;
    private Store store;
    private Graph graph;

    public Backend() {
        this(0);
    }

    public Backend(int port) {
        this(port, findDir());
    }

    /** @param dir folder holding seed.json and schema.graphqls (stubs/backend) */
    public Backend(int port, Path dir) {
        this.requestedPort = port;
        this.dir = dir;
    }

    private static Path findDir() {
        String p = System.getProperty("backend.dir");
        if (p != null) return Paths.get(p);
        for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent()) {
            Path c = d.resolve("stubs").resolve("backend");
            if (Files.isRegularFile(c.resolve("seed.json"))) return c;
        }
        throw new IllegalStateException("stubs/backend/seed.json not found; set -Dbackend.dir");
    }

    public synchronized Backend start() {
        if (server != null) return this;
        try {
            store = new Store(map(parse(Files.readString(dir.resolve("seed.json")))));
            graph = new Graph(store, Files.readString(dir.resolve("schema.graphqls")));
            certificate = new HeldCertificate.Builder().commonName("localhost").addSubjectAlternativeName("localhost")
                    .addSubjectAlternativeName("127.0.0.1").rsa2048().duration(Duration.ofDays(30).toMillis(), TimeUnit.MILLISECONDS).build();
            HandshakeCertificates serverCerts = new HandshakeCertificates.Builder().heldCertificate(certificate).build();
            clientCertificates = new HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate())
                    .addPlatformTrustedCertificates().build();
            SSLContext ctx = serverCerts.sslContext();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            SSLServerSocket tls = front = (SSLServerSocket) ctx.getServerSocketFactory().createServerSocket(requestedPort, 0, InetAddress.getLoopbackAddress());
            tls.setEnabledProtocols(new String[]{"TLSv1.2"});
            executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            });
            server.setExecutor(executor);
            server.createContext("/", this::handle);
            server.start();
            executor.execute(() -> {
                while (!tls.isClosed()) {
                    try {
                        Socket client = tls.accept();
                        executor.execute(() -> relay(client));
                    } catch (IOException closed) {
                        // stopped
                    }
                }
            });
            return this;
        } catch (IOException e) {
            throw new IllegalStateException("back-end stand-in did not start", e);
        }
    }

    public synchronized void stop() {
        try {
            if (front != null) front.close();
        } catch (IOException ignored) {
        }
        if (server != null) server.stop(0);
        if (executor != null) executor.shutdownNow();
        server = null;
    }

    public int port() {
        return front.getLocalPort();
    }

    /** Base URL to put into the app's environment setting (no trailing slash). */
    public String url() {
        return "https://localhost:" + port();
    }

    public Store store() {
        return store;
    }

    /** The server certificate (PEM), for a client that must trust it. */
    public String certificatePem() {
        return certificate.certificatePem();
    }

    public X509Certificate certificate() {
        return certificate.certificate();
    }

    /** Trust material for clients: this server's certificate plus the platform's CAs. */
    public HandshakeCertificates clientCertificates() {
        return clientCertificates;
    }

    public SSLSocketFactory sslSocketFactory() {
        return clientCertificates.sslSocketFactory();
    }

    public X509TrustManager trustManager() {
        return clientCertificates.trustManager();
    }

    /** Writes a PKCS12 trust store (password "changeit") holding the certificate; returns its path. */
    public Path writeTrustStore(Path file) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        ks.setCertificateEntry("backend-stand-in", certificate.certificate());
        for (X509Certificate ca : clientCertificates.trustManager().getAcceptedIssuers()) ks.setCertificateEntry("ca-" + ca.hashCode(), ca);
        try (OutputStream out = Files.newOutputStream(file)) {
            ks.store(out, "changeit".toCharArray());
        }
        return file;
    }

    /**
     * Makes this JVM trust the certificate by default: SSLContext.getDefault, HttpsURLConnection and the
     * javax.net.ssl.trustStore properties (read by TrustManagerFactory.init(null), as OkHttp's default client does).
     */
    public void installAsJvmDefault() throws Exception {
        Path ts = writeTrustStore(Files.createTempFile("backend-truststore", ".p12"));
        System.setProperty("javax.net.ssl.trustStore", ts.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        SSLContext.setDefault(clientCertificates.sslContext());
        HttpsURLConnection.setDefaultSSLSocketFactory(clientCertificates.sslSocketFactory());
    }

    public static void main(String[] args) throws Exception {
        Backend b = new Backend(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        Path pem = Files.createTempFile("backend-cert", ".pem");
        Files.writeString(pem, b.certificatePem());
        System.out.println("URL=" + b.url());
        System.out.println("CERT=" + pem);
        System.out.flush();
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private static final class Req {
        String method, path, body;
        Map<String, List<String>> query = new LinkedHashMap<>();
        Map<String, Object> user;
        String token;

        String q(String k) {
            List<String> v = query.get(k);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        Map<String, Object> json() {
            Map<String, Object> m = body == null || body.isBlank() ? null : map(parse(body));
            return m == null ? new LinkedHashMap<>() : m;
        }
    }

    private static final class Resp {
        final int status;
        final String type;
        final byte[] body;
        final String location;

        Resp(int status, String type, String body, String location) {
            this.status = status;
            this.type = type;
            this.body = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            this.location = location;
        }
    }

    private static Resp json(int status, Object body) {
        return new Resp(status, "application/json; charset=utf-8", J.json(body), null);
    }

    /** REST body: keys in snake_case, inside {"data": ...} when wrapped. */
    private static Resp data(Object body) {
        return json(200, m("data", snake(body)));
    }

    private static Resp raw(Object body) {
        return json(200, snake(body));
    }

    private static Resp noContent() {
        return new Resp(204, null, null, null);
    }

    private static Resp errors(int status, String... messages) {
        return json(status, m("errors", List.of(messages)));
    }

    /**
     * One TLS connection on the stand-in's port: each request goes on to the server with the slashes
     * that begin its target merged, as a web server serves "//graphql" as "/graphql" (the JDK's server
     * reads "//graphql" as a host with no path and answers 404 before {@link #handle} sees it); the
     * answers come back as they are.
     */
    private void relay(Socket client) {
        try (client; Socket inner = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort())) {
            client.setTcpNoDelay(true);
            inner.setTcpNoDelay(true);
            executor.execute(() -> {
                try (client) {
                    inner.getInputStream().transferTo(client.getOutputStream());
                } catch (IOException gone) {
                    // either side closed
                }
            });
            InputStream in = new BufferedInputStream(client.getInputStream());
            OutputStream out = inner.getOutputStream();
            for (String line = line(in); line != null; line = line(in)) {
                StringBuilder head = new StringBuilder(line.replaceFirst(" /{2,}", " /")).append("\r\n");
                long length = 0;
                boolean chunked = false;
                for (String h = line(in); h != null && !h.isEmpty(); h = line(in)) {
                    head.append(h).append("\r\n");
                    String name = h.substring(0, Math.max(0, h.indexOf(':'))).trim();
                    if (name.equalsIgnoreCase("Content-Length")) length = Long.parseLong(h.substring(h.indexOf(':') + 1).trim());
                    if (name.equalsIgnoreCase("Transfer-Encoding")) chunked = h.toLowerCase().contains("chunked");
                }
                out.write(head.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
                // the body: its length, or chunks (size line, data, CRLF) up to the empty last one
                for (String size = chunked ? line(in) : null; size != null; size = length > 0 ? line(in) : null) {
                    length = Long.parseLong(size.split(";")[0].trim(), 16);
                    out.write((size + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
                    out.write(in.readNBytes((int) length + 2));
                }
                if (!chunked) out.write(in.readNBytes((int) length));
                out.flush();
            }
        } catch (IOException | RuntimeException gone) {
            // the client went away or sent no HTTP
        }
    }

    /** A line of a request head without its CRLF; null at the end of the stream. */
    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) return b.size() == 0 ? null : b.toString(StandardCharsets.ISO_8859_1);
            if (c != '\r') b.write(c);
        }
        return b.toString(StandardCharsets.ISO_8859_1);
    }

    private void handle(HttpExchange ex) throws IOException {
        Resp r;
        try {
            Req req = new Req();
            req.method = ex.getRequestMethod();
            req.path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/").replaceAll("(.)/$", "$1");
            String rq = ex.getRequestURI().getRawQuery();
            if (rq != null) {
                for (String kv : rq.split("&")) {
                    if (kv.isEmpty()) continue;
                    int i = kv.indexOf('=');
                    String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
                    String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
                    req.query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
                }
            }
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                in.transferTo(b);
                req.body = b.toString(StandardCharsets.UTF_8);
            }
            req.token = ex.getRequestHeaders().getFirst("X-SessionToken");
            java.util.concurrent.CountDownLatch hold = store.takeHold(req.path);
            if (hold != null) hold.await(30, TimeUnit.SECONDS);
            store.tick();
            req.user = store.userByToken(req.token);
            r = route(req);
        } catch (Exception e) {
            e.printStackTrace();
            r = errors(500, "Server error: " + e);
        }
        if (r.type != null) ex.getResponseHeaders().set("Content-Type", r.type);
        if (r.location != null) ex.getResponseHeaders().set("Location", r.location);
        if (r.status == 204 || r.body.length == 0) {
            ex.sendResponseHeaders(r.status, -1);
        } else {
            ex.sendResponseHeaders(r.status, r.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(r.body);
            }
        }
        ex.close();
    }

    private Matcher match;

    private boolean is(Req req, String method, String regex) {
        if (!req.method.equalsIgnoreCase(method)) return false;
        Matcher mt = Pattern.compile("/" + regex).matcher(req.path);
        if (!mt.matches()) return false;
        match = mt;
        return true;
    }

    private long g(int i) {
        return l(match.group(i));
    }

    private synchronized Resp route(Req req) throws Exception {
        String p = req.path;
        if (store.takeOutage(p)) return errors(503, "Service unavailable");
        // ---------------- public routes
        if (p.equals("/graphql") && req.method.equals("POST")) return graphql(req);
        if (p.equals("/login") || p.equals("/relogin") || p.equals("/register")) return page(req);
        if (is(req, "POST", "cardsecure/api/v1/tokenize") || is(req, "PUT", "cardsecure/api/v1/tokenize")) return tokenize(req);
        if (is(req, "POST", "v1/(install|open)")) return branchSession(req);
        if (req.method.equals("POST") && (p.startsWith("/receiver") || p.startsWith("/collector") || p.startsWith("/logs")
                || p.startsWith("/com.snowplowanalytics.snowplow"))) {
            synchronized (store) {
                store.sink.add(p + " " + req.body);
            }
            return json(200, m("ok", true));
        }
        if (is(req, "POST", "api/v1/users/forgot_password")) {
            store.requestPasswordReset(s(req.json(), "email"));
            return noContent();
        }
        if (is(req, "GET", "api/v2/users/onboarding/account_locations/([^/]+)")) return onboarding(match.group(1));
        if (is(req, "GET", "api/v2/accounts/search")) return searchAccounts(req);
        if (is(req, "GET", "api/v4/users/referrals")) return referrals(req);
        if (is(req, "POST", "api/v2/start_session")) return startSession(req);
        if (!p.startsWith("/api/")) return errors(404, "Not found: " + p);
        // ---------------- signed-in routes
        if (req.user == null) return errors(401, "Your session has expired; sign in again");
        synchronized (store) {
            return authed(req);
        }
    }

    private Resp authed(Req req) {
        Map<String, Object> u = req.user;
        if (is(req, "DELETE", "api/v1/sessions")) {
            store.logout(req.token);
            return noContent();
        }
        if (is(req, "GET", "api/v2/schedules/events")) return schedule(req);
        if (is(req, "GET", "api/v1/select/events/(\\d+)")) {
            Map<String, Object> ev = store.deliveryEvent(g(1));
            return ev == null ? errors(404, "Event not found") : data(m("selectEvent", deliveryEventView(ev, u)));
        }
        if (is(req, "GET", "api/v1/users/enrollments")) {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> e : store.enrollments(u)) {
                Map<String, Object> b = store.buildings.get(l(e, "buildingId"));
                Map<String, Object> a = store.accounts.get(l(e, "accountId"));
                out.add(m("id", e.get("id"), "accountId", e.get("accountId"), "buildingId", e.get("buildingId"), "accountName", s(a, "name"),
                        "address", m("address1", s(map(b, "address"), "address1"))));
            }
            return data(m("enrollments", out));
        }
        if (is(req, "POST", "api/v2/users/me/locations")) {
            List<Map<String, Object>> locs = maps(req.json().get("locations"));
            for (Map<String, Object> x : locs) {
                if (store.buildings.get(l(x, "building_id")) == null || l(store.buildings.get(l(x, "building_id")), "accountId") != l(x, "account_id"))
                    return errors(422, "Unknown location " + s(x, "account_id") + "/" + s(x, "building_id"));
            }
            for (Map<String, Object> x : locs) store.enroll(u, l(x, "account_id"), l(x, "building_id"));
            return noContent();
        }
        if (is(req, "DELETE", "api/v1/accounts/(\\d+)/buildings/(\\d+)/unenroll")) {
            return store.unenroll(u, g(1), g(2)) ? noContent() : errors(404, "Enrollment not found");
        }
        if (is(req, "GET", "api/v1/select/events/(\\d+)/vendors/(\\d+)/menu")) return menus(u, g(1), g(2));
        if (is(req, "GET", "api/v1/select/events/(\\d+)/vendors/(\\d+)/menu/(\\d+)")) return menuItem(u, g(1), g(2), g(3));
        if (is(req, "GET", "api/v1/cart/items")) {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> line : store.cart(u)) out.add(cartItemView(line));
            return data(m("items", out));
        }
        if (is(req, "POST", "api/v1/cart/items")) return addToCart(u, req.json(), null);
        if (is(req, "PUT", "api/v1/cart/items/(\\d+)")) {
            Map<String, Object> line = cartLine(u, g(1));
            return line == null ? errors(404, "Cart item not found") : addToCart(u, req.json(), line);
        }
        if (is(req, "DELETE", "api/v1/cart/items/(\\d+)")) {
            Map<String, Object> line = cartLine(u, g(1));
            if (line == null) return errors(404, "Cart item not found");
            store.cart(u).remove(line);
            return noContent();
        }
        if (is(req, "GET", "api/v1/cart/price")) return data(m("pricing", store.pricing(u, store.cart(u))));
        if (is(req, "POST", "api/v1/orders")) {
            Map<String, Object> in = req.json();
            List<Map<String, Object>> locs = new ArrayList<>();
            for (Map<String, Object> x : maps(in.get("locations"))) locs.add(m("selectEventId", x.get("select_event_id"), "locationId", x.get("location_id")));
            Object r = store.checkout(u, has(in, "card_id") ? l(in, "card_id") : null, locs);
            if (r instanceof String) return errors(422, (String) r);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : maps(r)) out.add(deliveryOrderView(o));
            return data(m("orders", out));
        }
        if (is(req, "GET", "api/v1/users/credit_cards")) {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : store.cards(u)) {
                out.add(m("id", c.get("id"), "token", c.get("token"), "last_4", c.get("last4"), "cardType", c.get("cardType"), "default", c.get("isDefault")));
            }
            return data(m("creditCards", out));
        }
        if (is(req, "POST", "api/v1/users/credit_cards")) {
            Map<String, Object> in = req.json();
            String nonce = s(in, "payment_method_nonce");
            if (nonce == null || nonce.isBlank()) return errors(422, "Payment method nonce is missing");
            store.addCard(u, nonce, null, null, null, b(map(in, "options"), "make_default", false), false);
            return noContent();
        }
        if (is(req, "PUT", "api/v1/users/credit_cards/(\\d+)")) {
            Map<String, Object> c = store.card(u, g(1));
            if (c == null) return errors(404, "Card not found");
            if (b(map(req.json(), "options"), "make_default", false)) store.setDefault(u, c, false);
            return noContent();
        }
        if (is(req, "GET", "api/v1/users/reminder")) {
            Map<String, Object> r = map(u, "reminder");
            return data(m("reminder", m("newPopupVendor", b(r, "newPopupVendor", false), "selectOrdering", b(r, "selectOrdering", false))));
        }
        if (is(req, "PUT", "api/v1/users/reminder")) {
            Map<String, Object> in = map(req.json(), "reminder");
            Map<String, Object> r = map(u.computeIfAbsent("reminder", k -> m()));
            if (has(in, "new_popup_vendor")) r.put("newPopupVendor", b(in, "new_popup_vendor", false));
            if (has(in, "select_ordering")) r.put("selectOrdering", b(in, "select_ordering", false));
            return noContent();
        }
        if (is(req, "GET", "api/v3/rewards/points")) return data(m("points", l(u, "points"), "redemptionLevels", store.redemptionLevels()));
        if (is(req, "POST", "api/v3/rewards/redemptions")) {
            Map<String, Object> in = req.json();
            long level = l(in, "redemption_level_id");
            if (store.redemptionLevels().stream().noneMatch(x -> l(x, "id") == level)) return errors(422, "Unknown redemption level");
            Map<String, Object> j = store.startRedemption(u, level, s(in, "request_id"), b(in, "verify_phone_number", false));
            return data(m("requestId", j.get("requestId")));
        }
        if (is(req, "GET", "api/v3/rewards/redemptions")) {
            Map<String, Object> j = store.redemptionJobs.get(req.q("request_id"));
            if (j == null || l(j, "userId") != l(u, "id")) return errors(404, "Redemption not found");
            return data(m("redemptionJob", m("status", j.get("status"), "requestId", j.get("requestId"))));
        }
        if (is(req, "GET", "api/v3/coupons")) {
            return data(m("couponsEnabled", b(store.featureFlagsOf(u), "couponsEnabled", true), "coupons", store.couponsOf(u)));
        }
        if (is(req, "POST", "api/v2/coupons/(\\d+)/redemption")) {
            Instant t = store.redeemCoupon(u, g(1));
            if (t == null) return errors(422, "This coupon can't be redeemed");
            return data(m("couponRedemption", m("id", store.newId(), "couponId", g(1), "redemptionTime", iso(t))));
        }
        if (is(req, "PUT", "api/v3/users/me/phone_number/verify")) return data(m("verified", store.verifyPhone(u, req.q("token"))));
        if (is(req, "DELETE", "api/v3/users/me/phone_number/unlink")) {
            if (u.remove("rewardsPhoneNumber") == null) return errors(404, "No phone number linked");
            return noContent();
        }
        if (is(req, "POST", "api/v3/users/me/phone_number/resend_sms")) {
            if (map(u, "rewardsPhoneNumber") == null) return errors(422, "No phone number to verify");
            store.sendSms(u);
            return noContent();
        }
        if (is(req, "POST", "api/v3/users/me/email/resend_confirmation")) {
            return b(u, "emailVerified", false) ? errors(422, "Email is already confirmed") : noContent();
        }
        if (is(req, "GET", "api/v2/subsidies/instance")) return subsidy(req, u);
        return errors(404, "Not found: " + req.method + " " + req.path);
    }

    // ------------------------------------------------------------------ GraphQL

    private Resp graphql(Req req) {
        if (req.token != null && !req.token.isEmpty() && req.user == null) return errors(401, "Your session has expired; sign in again");
        Map<String, Object> in = req.json();
        String query = s(in, "query");
        if (query == null) return json(400, m("errors", List.of(m("message", "No query"))));
        return json(200, graph.execute(query, s(in, "operationName"), map(in, "variables"), req.user, req.token));
    }

    // ------------------------------------------------------------------ public REST

    private Resp startSession(Req req) {
        Map<String, Object> f = req.user == null ? copy(store.seed.get("userFeatureFlags")) : store.featureFlagsOf(req.user);
        return raw(m("braintreeTokenizationKey", store.seed.get("braintreeTokenizationKey"), "featureFlags",
                m("nearbyPopupsEnabled", f.get("nearbyPopupsEnabled"), "referralsEnabled", f.get("referralsEnabled"),
                        "rewardsEnabled", f.get("rewardsEnabled"), "subsidyEnabled", f.get("subsidyEnabled"))));
    }

    private Resp onboarding(String token) {
        Map<String, Object> t = map(map(store.seed, "onboardingTokens"), URLDecoder.decode(token, StandardCharsets.UTF_8));
        if (t == null) return errors(404, "Account not found");
        Map<String, Object> a = store.accounts.get(l(t, "accountId"));
        List<Object> locs = new ArrayList<>();
        for (Map<String, Object> b : maps(a.get("buildings"))) {
            Map<String, Object> ad = map(b, "address");
            locs.add(m("buildingId", b.get("id"), "address", s(ad, "address1") + ", " + s(ad, "city") + ", " + s(ad, "state")));
        }
        return raw(m("onboarding", m("account", m("id", a.get("id"), "name", a.get("name"), "locations", locs), "phoneNumber", t.get("phoneNumber"))));
    }

    private Resp searchAccounts(Req req) {
        String q = req.q("query") == null ? "" : req.q("query").trim().toLowerCase();
        Double lat = req.q("lat") == null ? null : Double.valueOf(req.q("lat")), lon = req.q("lon") == null ? null : Double.valueOf(req.q("lon"));
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (store) {
            for (Map<String, Object> b : store.buildings.values()) {
                Map<String, Object> a = store.accounts.get(l(b, "accountId"));
                Map<String, Object> ad = map(b, "address");
                String hay = (s(a, "name") + " " + s(b, "name") + " " + s(ad, "address1") + " " + s(ad, "city") + " " + s(ad, "zipCode")).toLowerCase();
                if (!q.isEmpty() && !hay.contains(q)) continue;
                double dist = lat == null || lon == null ? 0 : Math.hypot(d(ad, "latitude") - lat, d(ad, "longitude") - lon);
                if (q.isEmpty() && lat != null && dist > 1.0) continue;
                out.add(m("accountId", a.get("id"), "accountName", a.get("name"), "buildingId", b.get("id"), "address", ad, "d", dist));
            }
        }
        out.sort(Comparator.comparingDouble(x -> d(x, "d")));
        out.forEach(x -> x.remove("d"));
        return data(m("accounts", out));
    }

    private Resp referrals(Req req) {
        Map<String, Object> u = store.userByReferralCode(req.q("code"));
        if (u == null) return errors(404, "Referral code not found");
        List<Object> accs = new ArrayList<>();
        synchronized (store) {
            for (Long aid : store.enrolledAccounts(u)) {
                Map<String, Object> a = store.accounts.get(aid);
                List<Object> bs = new ArrayList<>();
                for (Map<String, Object> b : maps(a.get("buildings"))) bs.add(m("id", b.get("id"), "name", b.get("name"), "address", b.get("address")));
                accs.add(m("id", aid, "name", a.get("name"), "buildings", bs));
            }
        }
        return data(m("coupon", m("valueCents", l(store.seed, "referralCouponCents")),
                "user", m("firstName", u.get("firstName"), "referralLink", "https://localhost:" + port() + "/register?referral_code=" + u.get("referralCode"),
                        "accounts", accs)));
    }

    /** CardPointe-style tokenizer: {account: card number, expiry} to {token}; nothing is charged. */
    private Resp tokenize(Req req) {
        Map<String, Object> in = req.json();
        String pan = s(in, "account") == null ? "" : s(in, "account").replaceAll("\\D", "");
        if (pan.length() < 12) return json(200, m("errorcode", 14L, "message", "Invalid card number", "token", ""));
        String token = "9" + pan.substring(0, 1) + new StringBuilder(pan.substring(2, pan.length() - 4)).reverse() + pan.substring(pan.length() - 4);
        return json(200, m("token", token, "expiry", s(in, "expiry"), "errorcode", 0L, "message", ""));
    }

    /**
     * Branch's session API (install/open): the link the app was opened with (an app link) is
     * resolved into its data: a long link's query names the channel ("channel", given back as
     * "~channel") and the link's own keys; a session opened without a link has no data.
     */
    private Resp branchSession(Req req) {
        Map<String, Object> in = req.json();
        String link = s(in, "android_app_link_url") != null ? s(in, "android_app_link_url") : s(in, "external_intent_uri");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("+clicked_branch_link", false);
        data.put("+is_first_session", req.path.endsWith("install"));
        if (link != null && link.contains("?")) {
            data.put("+clicked_branch_link", true);
            data.put("~referring_link", link);
            for (String kv : link.substring(link.indexOf('?') + 1).split("&")) {
                int i = kv.indexOf('=');
                if (i <= 0) continue;
                String k = URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8);
                data.put(k.equals("channel") || k.equals("feature") ? "~" + k : k, URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        String id = String.valueOf(Math.abs(String.valueOf(in.get("hardware_id")).hashCode()));
        return json(200, m("session_id", String.valueOf(System.nanoTime()), "identity_id", id, "device_fingerprint_id", id,
                "link", "https://pelteria.app.link/a/" + id, "data", J.json(data)));
    }

    // ------------------------------------------------------------------ web login pages

    private Resp page(Req req) {
        String path = req.path.substring(1);
        Map<String, String> form = new LinkedHashMap<>();
        if (req.method.equals("POST") && req.body != null) {
            for (String kv : req.body.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) form.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        String returnTo = form.getOrDefault("return_to", req.q("return_to") == null ? "https://login/" : req.q("return_to"));
        String error = null;
        if (req.method.equals("POST")) {
            Map<String, Object> u;
            if (path.equals("register")) {
                u = store.createUser(form.get("first_name"), form.get("last_name"), form.getOrDefault("email", ""), form.get("password"), null,
                        form.get("referral_code"));
                if (u == null) error = "An account with this email already exists";
                else if (form.getOrDefault("password", "").length() < 6) {
                    store.deleteUser(u);
                    u = null;
                    error = "Password is too short (minimum is 6 characters)";
                }
                // The app's sign-up page carries the chosen locations (account_<id>_building_<id>,
                // comma-joined): the new user is enrolled at each.
                for (String flag : u == null ? new String[0] : form.getOrDefault("flags", "").split(",")) {
                    String[] ids = flag.split("_");
                    if (ids.length == 4) store.enroll(u, Long.parseLong(ids[1]), Long.parseLong(ids[3]));
                }
            } else {
                u = store.userByEmail(form.get("email"));
                if (u == null || !String.valueOf(form.get("password")).equals(s(u, "password"))) {
                    u = null;
                    error = "Invalid email or password";
                }
            }
            if (u != null) {
                String nonce = store.issueNonce(u);
                return new Resp(302, "text/html", "", returnTo + (returnTo.contains("?") ? "&" : "?") + "nonce=" + nonce);
            }
        }
        StringBuilder h = new StringBuilder("<!doctype html><html><head><meta name=viewport content='width=device-width'><title>")
                .append(path.equals("register") ? "Create account" : "Sign in").append("</title></head><body><h1>")
                .append(path.equals("register") ? "Create your account" : path.equals("relogin") ? "Sign in again" : "Sign in").append("</h1>");
        if (error != null) h.append("<p class=error>").append(esc(error)).append("</p>");
        h.append("<form method=post action='/").append(path).append("'><input type=hidden name=return_to value='").append(esc(returnTo)).append("'>");
        if (path.equals("register")) {
            h.append("<label>First name <input name=first_name></label><label>Last name <input name=last_name></label>");
            if (req.q("referral_code") != null) h.append("<input type=hidden name=referral_code value='").append(esc(req.q("referral_code"))).append("'>");
            String flags = form.getOrDefault("flags", req.q("flags"));
            if (flags != null) h.append("<input type=hidden name=flags value='").append(esc(flags)).append("'>");
        }
        h.append("<label>Email <input name=email type=email></label><label>Password <input name=password type=password></label>")
                .append("<button type=submit>").append(path.equals("register") ? "Sign up" : "Sign in").append("</button></form></body></html>");
        return new Resp(error == null ? 200 : 422, "text/html; charset=utf-8", h.toString(), null);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace("'", "&#39;").replace("\"", "&quot;");
    }

    // ------------------------------------------------------------------ schedule and menus (REST views)

    private Resp schedule(Req req) {
        Instant from = parseTime(req.q("from_time")), to = parseTime(req.q("to_time"));
        if (from == null) from = LocalDate.now(ZONE).atStartOfDay(ZONE).toInstant();
        if (to == null) to = from.plus(Duration.ofDays(1));
        java.util.Set<Long> bs = store.enrolledBuildings(req.user);
        List<Object> popups = new ArrayList<>(), selects = new ArrayList<>(), cafes = new ArrayList<>();
        for (Map<String, Object> ev : store.popupEvents.values()) {
            Instant t = (Instant) ev.get("start");
            if (bs.contains(l(ev, "buildingId")) && !t.isBefore(from) && t.isBefore(to)) popups.add(popupEventView(ev));
        }
        for (Map<String, Object> ev : store.deliveryEvents.values()) {
            Instant t = (Instant) ev.get("deliveryTime");
            if (bs.contains(l(ev, "buildingId")) && !t.isBefore(from) && t.isBefore(to)) selects.add(deliveryEventView(ev, req.user));
        }
        for (Map<String, Object> ev : store.cafeEvents.values()) {
            Instant t = (Instant) ev.get("start");
            if (bs.contains(l(ev, "buildingId")) && !t.isBefore(from) && t.isBefore(to)) cafes.add(cafeEventView(ev));
        }
        return raw(m("cafeEvents", cafes, "popupEvents", popups, "selectEvents", selects));
    }

    private Map<String, Object> buildingView(long id) {
        Map<String, Object> b = store.buildings.get(id);
        return b == null ? null : m("id", b.get("id"), "address", b.get("address"), "name", b.get("name"));
    }

    private Map<String, Object> popupEventView(Map<String, Object> ev) {
        Map<String, Object> a = store.accounts.get(l(ev, "accountId"));
        Map<String, Object> b = store.buildings.get(l(ev, "buildingId"));
        List<Object> vs = new ArrayList<>();
        for (Map<String, Object> ve : maps(ev.get("vendors"))) {
            Map<String, Object> v = store.vendors.get(l(ve, "vendorId"));
            Map<String, Object> loc = null;
            for (Map<String, Object> x : maps(b.get("locations"))) if (l(x, "id") == l(ve, "locationId")) loc = x;
            boolean mo = b(ve, "mobileOrdering", false);
            vs.add(m("popupEventVendorId", ve.get("eventVendorId"), "id", v.get("id"), "mobileOrdering", m("enabled", mo),
                    "name", v.get("name"), "cuisine", v.get("cuisine"), "logoUrl", v.get("logoUrl"), "essenceShotUrl", v.get("essenceShotUrl"),
                    "location", loc == null ? null : m("id", loc.get("id"), "name", loc.get("name")),
                    "menuTemplate", m("id", v.get("menuTemplateId"), "name", v.get("name") + " menu", "cuisine", v.get("cuisine")),
                    "mobileOrderingWindow", m("startTime", iso((Instant) ve.get("windowStart")), "endTime", iso((Instant) ve.get("windowEnd"))),
                    "isMobileOrderingEnabled", mo));
        }
        return m("id", ev.get("id"), "accountId", ev.get("accountId"), "accountName", a.get("name"), "building", buildingView(l(ev, "buildingId")),
                "eventStartTime", iso((Instant) ev.get("start")), "eventEndTime", iso((Instant) ev.get("end")), "mealPeriod", ev.get("mealPeriod"),
                "status", ev.get("status"), "vendors", vs);
    }

    private Map<String, Object> cafeEventView(Map<String, Object> ev) {
        Map<String, Object> b = store.buildings.get(l(ev, "buildingId"));
        List<Object> vs = new ArrayList<>();
        for (Map<String, Object> ve : maps(ev.get("eventVendors"))) {
            Map<String, Object> v = store.vendors.get(l(ve, "vendorId"));
            vs.add(m("id", v.get("id"), "popupEventVendorId", ve.get("eventVendorId"), "name", v.get("name"), "essenceShotUrl", v.get("essenceShotUrl"),
                    "logoUrl", v.get("logoUrl"), "cuisine", v.get("cuisine"), "serviceStartTime", iso((Instant) ev.get("start")),
                    "serviceEndTime", iso((Instant) ev.get("end")), "spotBuildingName", s(b, "name"), "spotLocationName", ev.get("cafeName"),
                    "mealPeriod", ev.get("mealPeriod"), "stationType", ev.get("stationType"), "status", "active", "mobileOrdering", m("enabled", false),
                    "mobileOrderingWindow", m("startTime", iso((Instant) ve.get("windowStart")), "endTime", iso((Instant) ve.get("windowEnd")))));
        }
        return m("id", ev.get("id"), "accountId", ev.get("accountId"), "cafeName", ev.get("cafeName"), "eventStartTime", iso((Instant) ev.get("start")),
                "eventEndTime", iso((Instant) ev.get("end")), "building", buildingView(l(ev, "buildingId")), "status", "active", "vendors", vs);
    }

    private Map<String, Object> deliveryEventView(Map<String, Object> ev, Map<String, Object> u) {
        Map<String, Object> a = store.accounts.get(l(ev, "accountId"));
        Map<String, Object> b = store.buildings.get(l(ev, "buildingId"));
        List<Object> locs = new ArrayList<>(), vs = new ArrayList<>(), orders = new ArrayList<>();
        for (Map<String, Object> x : maps(b.get("locations"))) {
            if (list(ev.get("locations")).stream().anyMatch(id -> l(id) == l(x, "id")))
                locs.add(m("id", x.get("id"), "deliveryBuildingName", b.get("name"), "deliveryLocationName", x.get("name")));
        }
        for (Object vid : list(ev.get("vendors"))) {
            Map<String, Object> v = store.vendors.get(l(vid));
            vs.add(m("capacity", m("hasCapacity", true), "cuisine", v.get("cuisine"), "essenceShotUrl", v.get("essenceShotUrl"), "id", v.get("id"),
                    "logoUrl", v.get("logoUrl"), "name", v.get("name")));
        }
        if (u != null) for (Map<String, Object> o : store.deliveryOrdersOf(u, l(ev, "id"))) orders.add(deliveryOrderView(o));
        return m("id", ev.get("id"), "status", "active", "deliveryTime", iso((Instant) ev.get("deliveryTime")),
                "orderingWindowStartTime", iso((Instant) ev.get("windowStart")), "orderingWindowEndTime", iso((Instant) ev.get("windowEnd")),
                "accountId", ev.get("accountId"), "accountName", a.get("name"), "mealPeriod", ev.get("mealPeriod"), "locations", locs,
                "subsidy", ev.get("subsidyHeadline") == null ? null : m("headline", ev.get("subsidyHeadline")), "vendors", vs, "address", b.get("address"),
                "promotion", ev.get("promotionHeadline") == null ? null : m("fullHeadline", ev.get("promotionHeadline")), "selectOrders", orders);
    }

    private Map<String, Object> optionView(Object id) {
        Map<String, Object> o = store.options.get(l(id));
        return o == null ? null : m("id", o.get("id"), "name", o.get("name"), "priceCents", o.get("priceCents"), "premiumPriceCents", 0L);
    }

    private Map<String, Object> itemView(Map<String, Object> line) {
        Map<String, Object> item = store.menuItems.get(l(line, "itemId"));
        List<Object> opts = new ArrayList<>(), sides = new ArrayList<>();
        for (Object o : list(line.get("options"))) opts.add(optionView(o));
        for (Object o : list(line.get("sideOptions"))) sides.add(optionView(o));
        return m("id", line.get("id"), "name", s(item, "name"), "priceCents", store.linePrice(line), "instructions", line.get("instructions"),
                "imageUrl", item == null ? null : item.get("imageUrl"), "options", opts, "sideOptions", sides);
    }

    private Map<String, Object> cartItemView(Map<String, Object> line) {
        Map<String, Object> v = itemView(line);
        v.put("itemId", line.get("itemId"));
        v.put("selectEventId", line.get("selectEventId"));
        v.put("selectVendorId", line.get("selectVendorId"));
        return v;
    }

    private Map<String, Object> deliveryOrderView(Map<String, Object> o) {
        Map<String, Object> ev = store.deliveryEvents.get(l(o, "eventId"));
        Map<String, Object> b = ev == null ? null : store.buildings.get(l(ev, "buildingId"));
        Map<String, Object> loc = null;
        for (Map<String, Object> x : maps(b == null ? null : b.get("locations"))) {
            if (l(x, "id") == l(o, "locationId")) loc = m("id", x.get("id"), "deliveryBuildingName", b.get("name"), "deliveryLocationName", x.get("name"));
        }
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> line : maps(o.get("lines"))) items.add(itemView(line));
        Map<String, Object> p = map(o, "pricing");
        return m("id", o.get("id"), "requestId", o.get("requestId"), "totalCents", p.get("totalCents"), "deliveryFeeCents", p.get("deliveryFeeCents"),
                "subsidyCents", p.get("subsidyCents"), "taxCents", p.get("taxCents"),
                "deliveryTime", ev == null ? null : iso((Instant) ev.get("deliveryTime")), "canceledDate", o.get("canceledDate"),
                "location", loc, "items", items, "address", b == null ? null : b.get("address"), "eventId", o.get("eventId"), "cardId", o.get("cardId"));
    }

    /** Finds the event and vendor whatever order the ids come in (the app's callers are not sure of it). */
    private Map<String, Object>[] eventAndVendor(long a, long b) {
        Map<String, Object> ev = store.deliveryEvent(a);
        long vid = b;
        if (ev == null) {
            ev = store.deliveryEvent(b);
            vid = a;
        }
        Map<String, Object> v = store.vendors.get(vid);
        @SuppressWarnings("unchecked") Map<String, Object>[] r = new Map[]{ev, v};
        return r;
    }

    private Map<String, Object> restOptionGroup(Map<String, Object> g, boolean withId) {
        List<Object> opts = new ArrayList<>();
        for (Map<String, Object> o : maps(g.get("options"))) opts.add(optionView(o.get("id")));
        Map<String, Object> v = m("name", g.get("name"), "options", opts, "sideOptions", new ArrayList<>(), "max", l(g, "max"),
                "included", l(g, "included"), "required", l(g, "min"));
        if (withId) v.put("id", g.get("id"));
        return v;
    }

    private Resp menus(Map<String, Object> u, long a, long b) {
        Map<String, Object>[] ev = eventAndVendor(a, b);
        if (ev[0] == null || ev[1] == null || list(ev[0].get("vendors")).stream().noneMatch(x -> l(x) == l(ev[1], "id")))
            return errors(404, "Menu not found");
        double rate = store.taxRate(l(ev[0], "accountId"));
        List<Object> menu = new ArrayList<>();
        for (Map<String, Object> g : maps(ev[1].get("groups"))) {
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> it : maps(g.get("items"))) {
                if (!b(it, "available", true)) continue;
                long pre = l(it, "priceCents"), tax = Math.round(pre * rate);
                List<Object> ogs = new ArrayList<>();
                for (Map<String, Object> og : maps(it.get("groups"))) ogs.add(restOptionGroup(og, false));
                items.add(m("id", it.get("id"), "name", it.get("name"), "description", it.get("description"), "priceCents", pre, "otherTaxCents", 0L,
                        "salesTaxCents", tax, "postTaxPriceCents", pre + tax, "position", it.get("position"), "imageUrl", it.get("imageUrl"),
                        "popupMenuItemId", it.get("id"), "optionGroups", ogs, "images", it.get("imageUrl") == null ? List.of() : List.of(it.get("imageUrl")),
                        "tags", list(it.get("tags"))));
            }
            menu.add(m("name", g.get("name"), "position", g.get("position"), "menuItems", items));
        }
        return data(m("hidePrices", b(ev[1], "hidePrices", false), "menu", menu));
    }

    private Resp menuItem(Map<String, Object> u, long a, long b, long itemId) {
        Map<String, Object>[] ev = eventAndVendor(a, b);
        Map<String, Object> it = store.menuItems.get(itemId);
        if (it == null || ev[1] == null || l(it, "vendorId") != l(ev[1], "id")) return errors(404, "Menu item not found");
        List<Object> ogs = new ArrayList<>();
        for (Map<String, Object> og : maps(it.get("groups"))) ogs.add(restOptionGroup(og, true));
        // No earlier line of the item: the customizations are empty (the app reads them unconditionally).
        Map<String, Object> prev = m("instructions", null, "options", new ArrayList<>(), "sideOptions", new ArrayList<>());
        for (Map<String, Object> line : store.cart(u)) {
            if (l(line, "itemId") == itemId) prev = m("instructions", line.get("instructions"), "options", line.get("options"), "sideOptions", line.get("sideOptions"));
        }
        return data(m("menuItem", m("id", it.get("id"), "name", it.get("name"), "description", it.get("description"),
                        "images", it.get("imageUrl") == null ? List.of() : List.of(it.get("imageUrl")), "imageUrl", it.get("imageUrl"), "optionGroups", ogs,
                        "position", it.get("position"), "priceCents", it.get("priceCents"), "tags", list(it.get("tags")), "disallowWriteIn", false),
                "menuTemplateId", ev[1].get("menuTemplateId"), "previousCustomizations", prev));
    }

    private Map<String, Object> cartLine(Map<String, Object> u, long id) {
        for (Map<String, Object> line : store.cart(u)) if (l(line, "id") == id) return line;
        return null;
    }

    /** Adds a line (or replaces one) after checking the event is open and the options fit the item's groups. */
    private Resp addToCart(Map<String, Object> u, Map<String, Object> in, Map<String, Object> existing) {
        // An update names the cart line (its "item_id" is the line's id): the menu item stays the line's.
        long itemId = existing != null ? l(existing, "itemId") : l(in, "item_id"), eventId = has(in, "select_event_id") ? l(in, "select_event_id") : l(in, "event_id");
        Map<String, Object> ev = store.deliveryEvent(eventId);
        Map<String, Object> it = store.menuItems.get(itemId);
        if (ev == null || it == null || list(ev.get("vendors")).stream().noneMatch(x -> l(x) == l(it, "vendorId")))
            return errors(422, "This item is not on the menu of this delivery");
        if (!b(it, "available", true)) return errors(422, "This item is sold out");
        if (Store.now().isAfter((Instant) ev.get("windowEnd"))) return errors(422, "Ordering for this delivery has closed");
        List<Object> opts = new ArrayList<>(list(in.get("options"))), sides = new ArrayList<>(list(in.get("side_options")));
        for (Map<String, Object> g : maps(it.get("groups"))) {
            long n = 0;
            for (Object o : opts) if (store.options.containsKey(l(o)) && l(store.options.get(l(o)), "groupId") == l(g, "id")) n++;
            if (n < l(g, "min") || n > l(g, "max")) return errors(422, "Choose " + l(g, "min") + " to " + l(g, "max") + " of " + s(g, "name"));
        }
        for (Object o : opts) if (!store.options.containsKey(l(o))) return errors(422, "Unknown option " + o);
        List<Object> optIds = new ArrayList<>(), sideIds = new ArrayList<>();
        for (Object o : opts) optIds.add(l(o));
        for (Object o : sides) sideIds.add(l(o));
        Map<String, Object> line = existing != null ? existing : m("id", store.newId());
        line.putAll(m("itemId", itemId, "selectEventId", eventId, "selectVendorId", it.get("vendorId"), "options", optIds, "sideOptions", sideIds,
                "instructions", in.get("instructions")));
        if (existing == null) store.cart(u).add(line);
        return noContent();
    }

    private Resp subsidy(Req req, Map<String, Object> u) {
        List<String> states = req.query.getOrDefault("rule_states[]", List.of("active"));
        for (Long aid : store.enrolledAccounts(u)) {
            Map<String, Object> rule = store.subsidyRule(aid);
            if (rule == null || !states.contains(s(rule, "state"))) continue;
            Map<String, Object> a = store.accounts.get(aid);
            String code = s(rule, "code") + "-" + u.get("id");
            Instant dayEnd = LocalDate.now(ZONE).plusDays(1).atStartOfDay(ZONE).toInstant();
            // Invited until the user confirms their e-mail: no code or QR yet, only the rule's messages.
            if (!b(u, "emailVerified", false)) return raw(m("membershipState", "invited", "code", "invited", "qrInfo", null,
                    "messages", m("accountSubsidy", rule.get("name"), "coverage", rule.get("coverage"), "startOn", rule.get("startOn"), "validAt", rule.get("validAt")),
                    "instance", null, "rule", m("state", rule.get("state"), "accountName", a.get("name"))));
            return raw(m("membershipState", "active".equals(s(rule, "state")) ? "active" : "revoked", "code", code,
                    "qrInfo", m("value", code, "format", "QR_CODE"),
                    "messages", m("accountSubsidy", rule.get("name"), "coverage", rule.get("coverage"), "startOn", rule.get("startOn"), "validAt", rule.get("validAt")),
                    "instance", m("userId", u.get("id"), "code", code, "expiresAt", iso(dayEnd), "amountCents", store.subsidyLeft(u, aid)),
                    "rule", m("state", rule.get("state"), "accountName", a.get("name"))));
        }
        return raw(m("membershipState", null, "code", null, "qrInfo", null, "messages", null, "instance", null, "rule", null));
    }
}
