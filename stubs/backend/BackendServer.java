// Stand-in for the app's REST backend (the server behind AppConstants.BASE_URL, which can't be had
// here) and for the maps directions web service that AddLocation and DriverHome call. A small
// working server on 127.0.0.1: it keeps in memory what the app sends (users, drivers and their
// aides, bookings, chats, payouts, problems, help requests, preferences, wallet payments, driver
// positions) and computes every answer from that store, in the JSON shapes that the app's DTOs read.
// Prices, categories and sub-categories come from catalog.json beside this file.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** Customer and driver, as the app sends them in user_type. */
    static final String CUSTOMER = "1";
    static final String DRIVER = "2";

    /** Booking status words, as the app compares them. */
    static final String INPROGRESS = "Inprogress";
    static final String ACCEPTED = "Accepted";
    static final String PICKED = "Picked";
    static final String COMPLETED = "Completed";
    static final String CANCELED = "Canceled";
    static final String REPORTED = "Reported";

    /** The answer Login reads as "unknown social account: go to sign-up". */
    static final String SOCIAL_UNKNOWN = "New user first regigter via social login !";

    private interface Endpoint {
        JsonObject answer(Map<String, String> f) throws IOException;
    }

    private static final class Booking {
        final Map<String, String> fields = new LinkedHashMap<>();
        JsonArray packages = new JsonArray();
        final Set<String> declinedBy = new HashSet<>();
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final Path uploads;
    private final String root;
    private final JsonObject catalog;
    private final double radiusKm;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Object lock = new Object();

    private final Map<String, Map<String, String>> users = new LinkedHashMap<>();
    private final Map<String, Booking> bookings = new LinkedHashMap<>();
    private final List<Map<String, String>> chats = new ArrayList<>();
    private final List<Map<String, String>> notifications = new ArrayList<>();
    private final List<Map<String, String>> payouts = new ArrayList<>();
    private final List<Map<String, String>> walletCredits = new ArrayList<>();
    private final List<Map<String, String>> problems = new ArrayList<>();
    private final List<Map<String, String>> helpRequests = new ArrayList<>();
    private final List<Map<String, String>> passwordResets = new ArrayList<>();
    private final Map<String, double[]> positions = new HashMap<>();
    private int nextUserId = 1;
    private int nextBookingId = 1;
    private int nextFileId = 1;

    private BackendServer() throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/catalog.json")) {
            if (in == null) throw new IOException("backend/catalog.json is not on the class path");
            catalog = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        radiusKm = catalog.has("radius_km") ? catalog.get("radius_km").getAsDouble() : 50.0;
        uploads = Files.createTempDirectory("backend-uploads");
        uploads.toFile().deleteOnExit();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        root = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        register();
    }

    /** Starts the server on a free loopback port. */
    public static BackendServer start() {
        try {
            BackendServer server = new BackendServer();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start", e);
        }
    }

    /** The server the app's settings point at, while it runs. */
    private static BackendServer forApp;

    /**
     * Starts the server and points the app's base-URL and directions-URL settings at it. While that
     * server runs, later calls answer the same one, so every caller in the process shares one store.
     */
    public static synchronized BackendServer startForApp() {
        if (forApp == null) {
            forApp = start();
            System.setProperty("packersmovers.base_url", forApp.baseUrl());
            System.setProperty("packersmovers.directions_url", forApp.directionsUrl());
        }
        return forApp;
    }

    /** Retrofit's base URL; the endpoint paths resolve against it. */
    public String baseUrl() {
        return root + "api/";
    }

    /** Replaces the maps directions service URL ("…/maps/api/directions/"). */
    public String directionsUrl() {
        return root + "maps/api/directions/";
    }

    /** The operator marks an account verified or not; login refuses an unverified one with its "verify" text. */
    public void setVerified(String email, boolean verified) {
        synchronized (lock) {
            Map<String, String> user = userByEmail(email);
            if (user == null) throw new IllegalArgumentException("no account " + email);
            user.put("verifystatus", verified ? "1" : "0");
            user.put("verify", verified ? "Your account is verified" : "Please verify your e-mail address before you log in");
        }
    }

    public void stop() {
        synchronized (BackendServer.class) {
            if (forApp == this) forApp = null;
        }
        http.stop(0);
        executor.shutdownNow();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                Endpoint endpoint = endpoints.get(path.substring(5));
                if (endpoint == null) {
                    sendJson(exchange, 404, failure("Unknown endpoint"));
                } else if (!"POST".equals(exchange.getRequestMethod())) {
                    sendJson(exchange, 405, failure("POST only"));
                } else {
                    Map<String, String> fields = PostFields.parse(
                            exchange.getRequestHeaders().getFirst("Content-Type"),
                            exchange.getRequestBody(), this::storeFile);
                    JsonObject answer;
                    synchronized (lock) {
                        answer = endpoint.answer(fields);
                    }
                    sendJson(exchange, 200, answer);
                }
            } else if (path.startsWith("/maps/api/directions/")) {
                Map<String, String> query = new HashMap<>();
                PostFields.parseForm(exchange.getRequestURI().getRawQuery(), query);
                sendJson(exchange, 200, Directions.route(query.get("origin"), query.get("destination")));
            } else if (path.startsWith("/uploads/")) {
                serveUpload(exchange, path.substring(9));
            } else {
                sendJson(exchange, 404, failure("Not found"));
            }
        } catch (RuntimeException e) {
            sendJson(exchange, 500, failure("Server error: " + e));
        } finally {
            exchange.close();
        }
    }

    private void sendJson(HttpExchange exchange, int code, JsonObject body) throws IOException {
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String storeFile(String field, String fileName, byte[] content) throws IOException {
        String ext = "";
        int dot = fileName.lastIndexOf('.');
        if (dot >= 0) ext = fileName.substring(dot).replaceAll("[^A-Za-z0-9.]", "");
        String name;
        synchronized (lock) {
            name = (nextFileId++) + "_" + field.replaceAll("[^A-Za-z0-9_]", "") + ext;
        }
        Path file = uploads.resolve(name);
        Files.write(file, content);
        file.toFile().deleteOnExit();
        return root + "uploads/" + name;
    }

    private void serveUpload(HttpExchange exchange, String rawName) throws IOException {
        String name = URLDecoder.decode(rawName, StandardCharsets.UTF_8);
        Path file = uploads.resolve(name).normalize();
        if (name.contains("/") || !file.startsWith(uploads) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        String lower = name.toLowerCase(Locale.ROOT);
        String type = lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : lower.endsWith(".webp") ? "image/webp" : "application/octet-stream";
        byte[] bytes = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---------------------------------------------------------------- endpoints

    private void register() {
        endpoints.put("login", this::login);
        endpoints.put("social_login", this::socialLogin);
        endpoints.put("User_Registration", f -> registration(f, CUSTOMER));
        endpoints.put("Driver_Registration", f -> registration(f, DRIVER));
        endpoints.put("forgetPassword", this::forgetPassword);
        endpoints.put("changePassword", this::changePassword);
        endpoints.put("profile", this::profile);
        endpoints.put("Edit_Profile_User", f -> editProfile(f, CUSTOMER));
        endpoints.put("Edit_Profile_Driver", f -> editProfile(f, DRIVER));
        endpoints.put("preference", this::preference);
        endpoints.put("payment_setting", this::paymentSetting);
        endpoints.put("getsettings", this::settings);
        endpoints.put("category", this::category);
        endpoints.put("subcategory", this::subcategory);
        endpoints.put("Booking", this::booking);
        endpoints.put("get_user_deliveries", this::userDeliveries);
        endpoints.put("get_driver_deliveries", this::driverDeliveries);
        endpoints.put("deliveryDetail", this::deliveryDetail);
        endpoints.put("cancelDelivery", this::cancelDelivery);
        endpoints.put("getNearByDeliveries", this::nearDeliveries);
        endpoints.put("acceptDeliveryRequest", this::accept);
        endpoints.put("decline_order_driver", this::decline);
        endpoints.put("pickupdelivery", this::pickup);
        endpoints.put("deliverOrder", this::deliver);
        endpoints.put("reportProblem", this::reportProblem);
        endpoints.put("chat_list", this::chatList);
        endpoints.put("chat", this::chat);
        endpoints.put("notifications", this::notificationList);
        endpoints.put("transaction_history", this::transactionHistory);
        endpoints.put("add_money_to_wallet", this::addMoney);
        endpoints.put("payout", this::payout);
        endpoints.put("incoming_profit", this::incomingProfit);
        endpoints.put("payment_received", this::paymentReceived);
        endpoints.put("needHelp", this::needHelp);
        endpoints.put("updateLocation", this::updateLocation);
        endpoints.put("getLocation", this::getLocation);
    }

    // -- accounts

    private JsonObject login(Map<String, String> f) {
        Map<String, String> user = userByEmail(f.get("email"));
        if (user == null || !user.getOrDefault("password", "").equals(f.getOrDefault("password", ""))
                || user.getOrDefault("password", "").isEmpty()) {
            return failure("Invalid email or password");
        }
        if (!user.get("user_type").equals(f.get("user_type"))) return failure(wrongTypeMessage(user));
        rememberDevice(user, f);
        return userAnswer(user, "Login successfully");
    }

    private JsonObject socialLogin(Map<String, String> f) {
        String socialId = f.getOrDefault("social_id", "");
        Map<String, String> user = null;
        if (!socialId.isEmpty()) {
            for (Map<String, String> u : users.values()) {
                if (socialId.equals(u.get("social_id")) && f.getOrDefault("social_type", "").equals(u.get("social_type"))) {
                    user = u;
                }
            }
        }
        if (user == null) user = userByEmail(f.get("email"));
        if (user == null) return failure(SOCIAL_UNKNOWN);
        if (!user.get("user_type").equals(f.get("user_type"))) return failure(wrongTypeMessage(user));
        if (!socialId.isEmpty() && user.getOrDefault("social_id", "").isEmpty()) {
            user.put("social_id", socialId);
            user.put("social_type", f.getOrDefault("social_type", ""));
        }
        rememberDevice(user, f);
        return userAnswer(user, "Login successfully");
    }

    private JsonObject registration(Map<String, String> f, String type) {
        String email = f.getOrDefault("email", "").trim();
        if (email.isEmpty()) return failure("Please enter email");
        if (userByEmail(email) != null) return failure("Email already registered");
        boolean social = !f.getOrDefault("social_id", "").isEmpty();
        if (!social && f.getOrDefault("password", "").isEmpty()) return failure("Please enter password");
        Map<String, String> user = new LinkedHashMap<>();
        String id = String.valueOf(nextUserId++);
        user.put("user_id", id);
        user.put("id", id);
        for (Map.Entry<String, String> e : f.entrySet()) {
            if (!e.getKey().equals("code")) user.put(e.getKey(), e.getValue());
        }
        user.put("email", email);
        user.put("user_type", type);
        if (DRIVER.equals(type)) {
            if (user.getOrDefault("firstname", "").isEmpty()) user.put("firstname", user.getOrDefault("fullname", ""));
            user.put("vehicle_reg_no", f.getOrDefault("vehicle_plate_no", ""));
            user.putIfAbsent("help_aide_status", "0");
            user.put("online_status", "0");
        }
        user.put("emailcheck", "1");
        user.put("notification", "1");
        user.put("verifystatus", "1");
        user.put("verify", "Your account is verified");
        user.put("created_at", now());
        users.put(id, user);
        return userAnswer(user, "Registered successfully");
    }

    private JsonObject forgetPassword(Map<String, String> f) {
        Map<String, String> user = userByEmail(f.get("email"));
        if (user == null || !user.get("user_type").equals(f.getOrDefault("user_type", user.get("user_type")))) {
            return failure("Email is not registered");
        }
        Map<String, String> request = new LinkedHashMap<>();
        request.put("user_id", user.get("user_id"));
        request.put("email", user.get("email"));
        request.put("created_at", now());
        passwordResets.add(request);
        return success("Password reset request received for " + user.get("email"));
    }

    private JsonObject changePassword(Map<String, String> f) {
        Map<String, String> user = users.get(f.getOrDefault("userid", f.get("user_id")));
        if (user == null) return failure("User not found");
        if (!user.getOrDefault("password", "").equals(f.getOrDefault("old_password", ""))) {
            return failure("Old password is incorrect");
        }
        String next = f.getOrDefault("new_password", "");
        if (next.isEmpty()) return failure("Please enter new password");
        user.put("password", next);
        return success("Password changed successfully");
    }

    private JsonObject profile(Map<String, String> f) {
        Map<String, String> user = users.get(f.get("user_id"));
        if (user == null) return failure("User not found");
        return userAnswer(user, "Profile");
    }

    private JsonObject editProfile(Map<String, String> f, String type) {
        Map<String, String> user = users.get(f.get("user_id"));
        if (user == null || !type.equals(user.get("user_type"))) return failure("User not found");
        String email = f.getOrDefault("email", "").trim();
        if (!email.isEmpty()) {
            Map<String, String> other = userByEmail(email);
            if (other != null && other != user) return failure("Email already registered");
        }
        for (Map.Entry<String, String> e : f.entrySet()) {
            String key = e.getKey();
            if (key.equals("code") || key.equals("user_id") || key.equals("user_type") || key.equals("password")
                    || key.equals("social_id") || key.equals("social_type")) continue;
            if (!e.getValue().isEmpty()) user.put(key, e.getValue());
        }
        if (!f.getOrDefault("vehicle_plate_no", "").isEmpty()) user.put("vehicle_reg_no", f.get("vehicle_plate_no"));
        return userAnswer(user, "Profile updated successfully");
    }

    private JsonObject preference(Map<String, String> f) {
        Map<String, String> user = users.get(f.get("user_id"));
        if (user == null) return failure("User not found");
        String type = f.getOrDefault("type", "");
        String value = f.getOrDefault("value", "");
        if (!value.equals("0") && !value.equals("1")) return failure("Invalid value");
        String message;
        switch (type) {
            case "online":
                if (!DRIVER.equals(user.get("user_type"))) return failure("Only drivers go online");
                user.put("online_status", value);
                message = value.equals("1") ? "You are online now" : "You are offline now";
                break;
            case "emailcheck":
            case "notification":
                user.put(type, value);
                message = "Settings updated";
                break;
            default:
                return failure("Unknown preference");
        }
        return userAnswer(user, message);
    }

    // -- catalog

    private JsonObject paymentSetting(Map<String, String> f) {
        JsonObject answer = success("Payment settings");
        answer.add("data", catalog.getAsJsonObject("payment").deepCopy());
        return answer;
    }

    private JsonObject settings(Map<String, String> f) {
        JsonObject answer = success("Settings");
        answer.add("vehicle", catalog.getAsJsonObject("vehicle").deepCopy());
        return answer;
    }

    private JsonObject category(Map<String, String> f) {
        Set<String> types = new HashSet<>();
        if (f.containsKey("type")) types.add(f.get("type"));
        if (f.containsKey("type1")) types.add(f.get("type1"));
        JsonArray data = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (!types.isEmpty() && !types.contains(c.get("type").getAsString())) continue;
            JsonObject row = c.deepCopy();
            for (JsonElement s : row.getAsJsonArray("subcategory")) {
                s.getAsJsonObject().addProperty("category_name", c.get("category_name").getAsString());
            }
            data.add(row);
        }
        JsonObject answer = success(data.size() == 0 ? "No category found" : "Category list");
        answer.add("data", data);
        return answer;
    }

    private JsonObject subcategory(Map<String, String> f) {
        String name = f.getOrDefault("category_name", "");
        for (JsonElement e : catalog.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("category_name").getAsString().equalsIgnoreCase(name)) continue;
            JsonArray data = new JsonArray();
            for (JsonElement s : c.getAsJsonArray("subcategory")) {
                JsonObject row = s.getAsJsonObject().deepCopy();
                row.addProperty("sub_category", row.get("subcategory").getAsString());
                row.addProperty("category_name", c.get("category_name").getAsString());
                data.add(row);
            }
            JsonObject answer = success("Subcategory list");
            answer.add("deliverydata", data);
            return answer;
        }
        return failure("Category not found");
    }

    // -- bookings

    private JsonObject booking(Map<String, String> f) {
        Map<String, String> user = users.get(f.get("user_id"));
        if (user == null || !CUSTOMER.equals(user.get("user_type"))) return failure("User not found");
        if (f.getOrDefault("booking_type", "").isEmpty()) return failure("Please choose a service");
        if (f.getOrDefault("pickupaddress", "").isEmpty() || f.getOrDefault("dropoffaddress", "").isEmpty()) {
            return failure("Please enter pickup and drop off address");
        }
        Double pickLat = parse(f.get("pickup_lat"));
        Double pickLng = parse(f.get("pickup_long"));
        if (pickLat == null || pickLng == null || parse(f.get("dropoff_lat")) == null || parse(f.get("dropoff_long")) == null) {
            return failure("Invalid pickup or drop off location");
        }
        double cost = num(f.get("delivery_cost"));
        String paymentType = f.getOrDefault("payment_type", "razorpay");
        if (paymentType.equals("wallet")) {
            if (walletBalance(user.get("user_id")) < cost) return failure("Insufficient wallet balance");
        } else if (paymentType.equals("stripe") && f.getOrDefault("stripe_token", "").isEmpty()) {
            return failure("Card payment was not completed");
        }

        Booking b = new Booking();
        String id = String.valueOf(nextBookingId++);
        b.fields.put("id", id);
        b.fields.put("order_id", id);
        for (Map.Entry<String, String> e : f.entrySet()) {
            String key = e.getKey();
            if (key.equals("code") || key.equals("stripe_token") || key.equals("packageInfo")) continue;
            b.fields.put(key, e.getValue());
        }
        // the app sends these two under other names than the ones its DTO reads back
        b.fields.put("elevators2", f.getOrDefault("elevator2", ""));
        b.fields.put("item_purchased_by", f.getOrDefault("item_purchase_by", ""));
        b.fields.put("payment_type", paymentType);
        b.fields.put("delivery_status", INPROGRESS);
        b.fields.put("created_at", now());
        b.packages = packages(f.get("packageInfo"));
        bookings.put(id, b);

        for (Map<String, String> driver : users.values()) {
            if (!DRIVER.equals(driver.get("user_type"))) continue;
            double[] at = position(driver);
            if (at != null && distanceKm(at[0], at[1], pickLat, pickLng) <= radiusKm) {
                notify(driver.get("user_id"), b, "New delivery request near you");
            }
        }
        return success("Booking Added Successfully");
    }

    private JsonObject userDeliveries(Map<String, String> f) {
        String userId = f.getOrDefault("user_id", "");
        if (!users.containsKey(userId)) return failure("User not found");
        boolean history = "2".equals(f.get("type"));
        JsonArray data = new JsonArray();
        for (Booking b : newestFirst()) {
            if (!userId.equals(b.fields.get("user_id"))) continue;
            String s = b.fields.get("delivery_status");
            boolean current = s.equals(INPROGRESS) || s.equals(ACCEPTED) || s.equals(PICKED);
            if (current != history) data.add(bookingJson(b));
        }
        return list(data, "No record found", "Delivery list");
    }

    private JsonObject driverDeliveries(Map<String, String> f) {
        String driverId = f.getOrDefault("driver_id", "");
        if (!users.containsKey(driverId)) return failure("User not found");
        boolean history = "2".equals(f.get("type"));
        JsonArray data = new JsonArray();
        for (Booking b : newestFirst()) {
            if (!driverId.equals(b.fields.get("driver_id"))) continue;
            String s = b.fields.get("delivery_status");
            boolean current = s.equals(ACCEPTED) || s.equals(PICKED);
            if (current != history) data.add(bookingJson(b));
        }
        return list(data, "No record found", "Delivery list");
    }

    private JsonObject deliveryDetail(Map<String, String> f) {
        Booking b = bookings.get(f.getOrDefault("delivery_id", f.get("order_id")));
        if (b == null) return failure("Delivery not found");
        JsonObject answer = success("Delivery detail");
        answer.add("deliverydata", bookingJson(b));
        return answer;
    }

    private JsonObject cancelDelivery(Map<String, String> f) {
        Booking b = bookings.get(f.get("order_id"));
        if (b == null || !b.fields.get("user_id").equals(f.get("user_id"))) return failure("Delivery not found");
        String s = b.fields.get("delivery_status");
        if (!s.equals(INPROGRESS) && !s.equals(ACCEPTED)) return failure("This delivery can no longer be cancelled");
        b.fields.put("delivery_status", CANCELED);
        b.fields.put("cancelled_at", now());
        if (b.fields.containsKey("driver_id")) notify(b.fields.get("driver_id"), b, "Order cancelled by the customer");
        return success("Delivery cancelled successfully");
    }

    private JsonObject nearDeliveries(Map<String, String> f) {
        Map<String, String> driver = users.get(f.get("user_id"));
        if (driver == null || !DRIVER.equals(driver.get("user_type"))) return failure("User not found");
        Double lat = parse(f.get("latitude"));
        Double lng = parse(f.get("longitude"));
        if (lat == null || lng == null) return failure("Location not available");
        positions.put(driver.get("user_id"), new double[]{lat, lng});
        List<Booking> near = new ArrayList<>();
        for (Booking b : bookings.values()) {
            if (!INPROGRESS.equals(b.fields.get("delivery_status")) || b.declinedBy.contains(driver.get("user_id"))) continue;
            if (distanceKm(lat, lng, num(b.fields.get("pickup_lat")), num(b.fields.get("pickup_long"))) <= radiusKm) near.add(b);
        }
        near.sort((a, c) -> Double.compare(
                distanceKm(lat, lng, num(a.fields.get("pickup_lat")), num(a.fields.get("pickup_long"))),
                distanceKm(lat, lng, num(c.fields.get("pickup_lat")), num(c.fields.get("pickup_long")))));
        JsonArray data = new JsonArray();
        for (Booking b : near) {
            JsonObject row = bookingJson(b);
            row.addProperty("delivery_distance", money(distanceKm(lat, lng,
                    num(b.fields.get("pickup_lat")), num(b.fields.get("pickup_long")))));
            data.add(row);
        }
        return list(data, "No deliveries near you", "Near by deliveries");
    }

    private JsonObject accept(Map<String, String> f) {
        Map<String, String> driver = users.get(f.get("driver_id"));
        if (driver == null || !DRIVER.equals(driver.get("user_type"))) return failure("Driver not found");
        Booking b = bookings.get(f.get("order_id"));
        if (b == null) return failure("Delivery not found");
        if (!INPROGRESS.equals(b.fields.get("delivery_status")) || b.declinedBy.contains(driver.get("user_id"))) {
            return failure("This delivery is no longer available");
        }
        b.fields.put("driver_id", driver.get("user_id"));
        b.fields.put("delivery_status", ACCEPTED);
        b.fields.put("accepted_at", now());
        notify(b.fields.get("user_id"), b, "Your delivery was accepted by " + fullName(driver));
        return success("Delivery accepted successfully");
    }

    private JsonObject decline(Map<String, String> f) {
        Map<String, String> driver = users.get(f.get("driver_id"));
        if (driver == null || !DRIVER.equals(driver.get("user_type"))) return failure("Driver not found");
        Booking b = bookings.get(f.get("order_id"));
        if (b == null || !INPROGRESS.equals(b.fields.get("delivery_status"))) return failure("This delivery is no longer available");
        b.declinedBy.add(driver.get("user_id"));
        return success("Delivery declined");
    }

    private JsonObject pickup(Map<String, String> f) {
        Booking b = bookings.get(f.get("order_id"));
        if (b == null || !f.getOrDefault("driver_id", "").equals(b.fields.get("driver_id"))) return failure("Delivery not found");
        if (!ACCEPTED.equals(b.fields.get("delivery_status"))) return failure("This trip can't be started now");
        b.fields.put("delivery_status", PICKED);
        b.fields.put("picked_at", now());
        notify(b.fields.get("user_id"), b, "Your delivery was picked up");
        return success("Trip started");
    }

    private JsonObject deliver(Map<String, String> f) {
        Booking b = bookings.get(f.get("order_id"));
        if (b == null) return failure("Delivery not found");
        if (!PICKED.equals(b.fields.get("delivery_status"))) return failure("This delivery can't be completed now");
        for (String key : new String[]{"signature_image", "parcel_image1", "parcel_image2", "parcel_image3"}) {
            if (f.containsKey(key)) b.fields.put(key, f.get(key));
        }
        b.fields.put("delivery_status", COMPLETED);
        b.fields.put("delivered_at", now());
        notify(b.fields.get("user_id"), b, "Your delivery was completed");
        return success("Delivery completed successfully");
    }

    private JsonObject reportProblem(Map<String, String> f) {
        Booking b = bookings.get(f.get("order_id"));
        if (b == null || !f.getOrDefault("driver_id", "").equals(b.fields.get("driver_id"))) return failure("Delivery not found");
        String s = b.fields.get("delivery_status");
        if (!s.equals(ACCEPTED) && !s.equals(PICKED)) return failure("A problem can only be reported on a current trip");
        if (f.getOrDefault("message", "").isEmpty()) return failure("Please choose a problem");
        Map<String, String> problem = new LinkedHashMap<>();
        problem.put("order_id", b.fields.get("order_id"));
        problem.put("driver_id", f.get("driver_id"));
        problem.put("message", f.get("message"));
        problem.put("comment", f.getOrDefault("comment", ""));
        problem.put("created_at", now());
        problems.add(problem);
        b.fields.put("delivery_status", REPORTED);
        notify(b.fields.get("user_id"), b, "The driver reported a problem: " + f.get("message"));
        return success("Problem reported successfully");
    }

    // -- chat and notifications

    private JsonObject chatList(Map<String, String> f) {
        String a = f.getOrDefault("from_id", "");
        String c = f.getOrDefault("to_id", "");
        String order = f.getOrDefault("order_id", "");
        JsonArray data = new JsonArray();
        for (Map<String, String> m : chats) {
            boolean pair = (m.get("from_id").equals(a) && m.get("to_id").equals(c))
                    || (m.get("from_id").equals(c) && m.get("to_id").equals(a));
            if (pair && m.get("order_id").equals(order)) data.add(json(m));
        }
        return list(data, "No messages yet", "Chat list");
    }

    private JsonObject chat(Map<String, String> f) {
        String from = f.getOrDefault("from_id", "");
        String to = f.getOrDefault("to_id", "");
        if (!users.containsKey(from) || !users.containsKey(to)) return failure("User not found");
        String message = f.getOrDefault("message", "");
        String image = f.getOrDefault("image", f.getOrDefault("profile_image", ""));
        if (message.trim().isEmpty() && image.isEmpty()) return failure("Please enter message");
        Map<String, String> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(chats.size() + 1));
        m.put("from_id", from);
        m.put("to_id", to);
        m.put("order_id", f.getOrDefault("order_id", ""));
        m.put("message", message);
        m.put("image", image);
        m.put("created_at", now());
        chats.add(m);
        Booking b = bookings.get(m.get("order_id"));
        if (b != null) notify(to, b, "New message from " + fullName(users.get(from)) + ": " + message);
        return success("Message sent");
    }

    private JsonObject notificationList(Map<String, String> f) {
        String userId = f.getOrDefault("user_id", "");
        if (!users.containsKey(userId)) return failure("User not found");
        JsonArray data = new JsonArray();
        for (int i = notifications.size() - 1; i >= 0; i--) {
            Map<String, String> n = notifications.get(i);
            if (!n.get("user_id").equals(userId)) continue;
            Booking b = bookings.get(n.get("order_id"));
            JsonObject row = json(n);
            row.addProperty("pickupaddress", b.fields.getOrDefault("pickupaddress", ""));
            row.addProperty("dropoffaddress", b.fields.getOrDefault("dropoffaddress", ""));
            row.addProperty("vehicle_type", b.fields.getOrDefault("vehicle_type", ""));
            row.addProperty("pickup_date", b.fields.getOrDefault("date", ""));
            row.addProperty("pickup_time", b.fields.getOrDefault("from_time", ""));
            data.add(row);
        }
        return list(data, "No notifications", "Notification list");
    }

    // -- money

    private JsonObject transactionHistory(Map<String, String> f) {
        String userId = f.getOrDefault("user_id", "");
        if (!users.containsKey(userId)) return failure("User not found");
        List<Map<String, String>> rows = new ArrayList<>();
        for (Map<String, String> credit : walletCredits) {
            if (credit.get("user_id").equals(userId)) rows.add(credit);
        }
        for (Booking b : bookings.values()) {
            if (paidFromWallet(b, userId)) {
                Map<String, String> debit = new LinkedHashMap<>();
                debit.put("order_id", b.fields.get("order_id"));
                debit.put("amount", money(-num(b.fields.get("delivery_cost"))));
                debit.put("created_at", b.fields.get("created_at"));
                rows.add(debit);
            }
        }
        rows.sort((a, c) -> c.get("created_at").compareTo(a.get("created_at")));
        JsonArray data = new JsonArray();
        for (Map<String, String> r : rows) data.add(json(r));
        JsonObject answer = list(data, "No transactions yet", "Transaction history");
        answer.addProperty("wallet_amount", money(walletBalance(userId)));
        return answer;
    }

    private JsonObject addMoney(Map<String, String> f) {
        String userId = f.getOrDefault("user_id", "");
        if (!users.containsKey(userId)) return failure("User not found");
        double amount = num(f.get("amount"));
        if (amount <= 0) return failure("Please enter a valid amount");
        if (f.getOrDefault("stripe_token", "").isEmpty() || f.getOrDefault("stripe_token", "").equals("null")) {
            return failure("Card payment was not completed");
        }
        Map<String, String> credit = new LinkedHashMap<>();
        credit.put("id", String.valueOf(walletCredits.size() + 1));
        credit.put("user_id", userId);
        credit.put("amount", money(amount));
        credit.put("created_at", now());
        walletCredits.add(credit);
        return success("Money added to wallet successfully");
    }

    private JsonObject payout(Map<String, String> f) {
        Map<String, String> driver = users.get(f.get("driver_id"));
        if (driver == null || !DRIVER.equals(driver.get("user_type"))) return failure("Driver not found");
        double amount = num(f.get("amount"));
        if (amount <= 0) return failure("Please enter a valid amount");
        double available = earned(driver.get("user_id")) - paidOut(driver.get("user_id"));
        if (amount > available + 0.001) return failure("Amount is more than your earnings (" + money(available) + ")");
        Map<String, String> p = new LinkedHashMap<>();
        p.put("id", String.valueOf(payouts.size() + 1));
        p.put("driver_id", driver.get("user_id"));
        p.put("amount", money(amount));
        p.put("date", today());
        p.put("created_at", now());
        payouts.add(p);
        return success("Payout request sent successfully");
    }

    private JsonObject incomingProfit(Map<String, String> f) {
        String driverId = f.getOrDefault("driver_id", "");
        if (!users.containsKey(driverId)) return failure("Driver not found");
        JsonArray data = new JsonArray();
        for (Booking b : newestFirst()) {
            if (driverId.equals(b.fields.get("driver_id")) && COMPLETED.equals(b.fields.get("delivery_status"))) {
                data.add(bookingJson(b));
            }
        }
        JsonObject answer = list(data, "No record found", "Incoming profit");
        answer.addProperty("driver_profit", money(earned(driverId)));
        return answer;
    }

    private JsonObject paymentReceived(Map<String, String> f) {
        String driverId = f.getOrDefault("driver_id", "");
        if (!users.containsKey(driverId)) return failure("Driver not found");
        JsonArray data = new JsonArray();
        for (int i = payouts.size() - 1; i >= 0; i--) {
            if (payouts.get(i).get("driver_id").equals(driverId)) data.add(json(payouts.get(i)));
        }
        JsonObject answer = list(data, "No record found", "Payment received");
        answer.addProperty("profit", money(paidOut(driverId)));
        return answer;
    }

    // -- help and location

    private JsonObject needHelp(Map<String, String> f) {
        if (f.getOrDefault("message", "").trim().isEmpty()) return failure("Please enter message");
        Map<String, String> request = new LinkedHashMap<>();
        for (String key : new String[]{"user_id", "name", "phone", "email", "message"}) {
            request.put(key, f.getOrDefault(key, ""));
        }
        request.put("created_at", now());
        helpRequests.add(request);
        return success("Your request has been sent, we will contact you soon");
    }

    private JsonObject updateLocation(Map<String, String> f) {
        String id = f.getOrDefault("driver_id", f.get("user_id"));
        Double lat = parse(f.get("latitude"));
        Double lng = parse(f.get("longitude"));
        if (id == null || !users.containsKey(id)) return failure("User not found");
        if (lat == null || lng == null) return failure("Location not available");
        positions.put(id, new double[]{lat, lng});
        return success("Location updated");
    }

    private JsonObject getLocation(Map<String, String> f) {
        String id = f.get("driver_id");
        if (id == null && f.containsKey("order_id") && bookings.containsKey(f.get("order_id"))) {
            id = bookings.get(f.get("order_id")).fields.get("driver_id");
        }
        if (id == null) id = f.get("user_id");
        Map<String, String> user = id == null ? null : users.get(id);
        if (user == null) return failure("Driver not found");
        double[] at = position(user);
        if (at == null) return failure("Location not available");
        JsonObject data = new JsonObject();
        data.addProperty("latitude", String.valueOf(at[0]));
        data.addProperty("longitude", String.valueOf(at[1]));
        JsonObject answer = success("Location");
        answer.add("data", data);
        return answer;
    }

    // ---------------------------------------------------------------- helpers

    private Map<String, String> userByEmail(String email) {
        if (email == null || email.trim().isEmpty()) return null;
        for (Map<String, String> u : users.values()) {
            if (u.get("email").equalsIgnoreCase(email.trim())) return u;
        }
        return null;
    }

    private static String wrongTypeMessage(Map<String, String> user) {
        return CUSTOMER.equals(user.get("user_type"))
                ? "This email is registered as a customer, not as a driver"
                : "This email is registered as a driver, not as a customer";
    }

    private static void rememberDevice(Map<String, String> user, Map<String, String> f) {
        if (f.containsKey("device_token")) user.put("device_token", f.get("device_token"));
        if (f.containsKey("device_type")) user.put("device_type", f.get("device_type"));
    }

    private static String fullName(Map<String, String> user) {
        if (user == null) return "";
        return (user.getOrDefault("firstname", "") + " " + user.getOrDefault("lastname", "")).trim();
    }

    private JsonObject userJson(Map<String, String> user) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : user.entrySet()) {
            if (!e.getKey().equals("password")) o.addProperty(e.getKey(), e.getValue());
        }
        o.addProperty("name", fullName(user));
        if (DRIVER.equals(user.get("user_type"))) {
            String id = user.get("user_id");
            o.addProperty("driver_total_earning", money(earned(id) - paidOut(id)));
        }
        return o;
    }

    private JsonObject userAnswer(Map<String, String> user, String message) {
        JsonObject answer = success(message);
        answer.add("data", userJson(user));
        return answer;
    }

    private JsonObject bookingJson(Booking b) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : b.fields.entrySet()) o.addProperty(e.getKey(), e.getValue());
        o.addProperty("status", b.fields.get("delivery_status"));
        o.addProperty("pickup_date", b.fields.getOrDefault("date", ""));
        o.addProperty("pickup_time", b.fields.getOrDefault("from_time", ""));
        o.addProperty("delivery_date", b.fields.getOrDefault("date", ""));
        o.addProperty("delivery_time", b.fields.getOrDefault("from_time", ""));
        o.add("package", b.packages.deepCopy());
        Map<String, String> customer = users.get(b.fields.get("user_id"));
        if (customer != null) {
            o.addProperty("user_name", fullName(customer));
            o.addProperty("user_image", customer.getOrDefault("profile_image", ""));
            o.addProperty("phone", customer.getOrDefault("phone", ""));
        }
        Map<String, String> driver = users.get(b.fields.get("driver_id"));
        if (driver != null) {
            o.addProperty("driver_name", fullName(driver));
            o.addProperty("driver_image", driver.getOrDefault("profile_image", ""));
            o.addProperty("driver_phone", driver.getOrDefault("phone", ""));
            o.addProperty("driver_contact", driver.getOrDefault("phone", ""));
            o.addProperty("vehicle_no", driver.getOrDefault("vehicle_reg_no", ""));
        }
        return o;
    }

    private static JsonArray packages(String packageInfo) {
        JsonArray out = new JsonArray();
        if (packageInfo == null || packageInfo.trim().isEmpty()) return out;
        try {
            JsonElement parsed = JsonParser.parseString(packageInfo);
            if (!parsed.isJsonArray()) return out;
            int n = 1;
            for (JsonElement e : parsed.getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.addProperty("sub_id", String.valueOf(n++));
                out.add(item);
            }
        } catch (RuntimeException e) {
            // not a JSON list: the booking keeps no items
        }
        return out;
    }

    private List<Booking> newestFirst() {
        List<Booking> list = new ArrayList<>(bookings.values());
        java.util.Collections.reverse(list);
        return list;
    }

    private void notify(String userId, Booking b, String message) {
        if (userId == null) return;
        Map<String, String> n = new LinkedHashMap<>();
        n.put("user_id", userId);
        n.put("order_id", b.fields.get("order_id"));
        n.put("message", message);
        n.put("created_at", now());
        notifications.add(n);
    }

    /** Where a driver is: the last position the app sent, else the registered address. */
    private double[] position(Map<String, String> user) {
        double[] at = positions.get(user.get("user_id"));
        if (at != null) return at;
        Double lat = parse(user.get("latitude"));
        Double lng = parse(user.get("longitude"));
        return lat == null || lng == null ? null : new double[]{lat, lng};
    }

    private boolean paidFromWallet(Booking b, String userId) {
        return userId.equals(b.fields.get("user_id")) && "wallet".equals(b.fields.get("payment_type"))
                && !CANCELED.equals(b.fields.get("delivery_status"));
    }

    private double walletBalance(String userId) {
        double total = 0;
        for (Map<String, String> credit : walletCredits) {
            if (credit.get("user_id").equals(userId)) total += num(credit.get("amount"));
        }
        for (Booking b : bookings.values()) {
            if (paidFromWallet(b, userId)) total -= num(b.fields.get("delivery_cost"));
        }
        return total;
    }

    private double earned(String driverId) {
        double total = 0;
        for (Booking b : bookings.values()) {
            if (driverId.equals(b.fields.get("driver_id")) && COMPLETED.equals(b.fields.get("delivery_status"))) {
                total += num(b.fields.get("driver_cost"));
            }
        }
        return total;
    }

    private double paidOut(String driverId) {
        double total = 0;
        for (Map<String, String> p : payouts) {
            if (p.get("driver_id").equals(driverId)) total += num(p.get("amount"));
        }
        return total;
    }

    /** Great-circle distance in kilometres (haversine). */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static Double parse(String text) {
        if (text == null) return null;
        try {
            double v = Double.parseDouble(text.trim());
            return Double.isNaN(v) || Double.isInfinite(v) ? null : v;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double num(String text) {
        Double v = parse(text);
        return v == null ? 0 : v;
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    private static JsonObject json(Map<String, String> map) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : map.entrySet()) o.addProperty(e.getKey(), e.getValue());
        return o;
    }

    private static JsonObject list(JsonArray data, String emptyMessage, String message) {
        JsonObject answer = success(data.size() == 0 ? emptyMessage : message);
        answer.add("data", data);
        return answer;
    }

    private static JsonObject success(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "success");
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject failure(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "failure");
        o.addProperty("message", message);
        return o;
    }
}
