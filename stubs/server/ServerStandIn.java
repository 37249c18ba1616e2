// Stand-in for the app's backend: an HTTP server on 127.0.0.1 whose route table implements each ApiService call, state in memory, seeded from seed.json.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class ServerStandIn {
    public static final class Request {
        public final List<String> args = new ArrayList<>();
        public final Map<String, List<String>> params = new HashMap<>();
        public JsonObject me;
        public byte[] body;
        public final Map<String, byte[]> uploads = new HashMap<>();

        public String param(String name, String def) {
            List<String> values = params.get(name);
            return values == null || values.isEmpty() ? def : values.get(0);
        }

        public List<String> all(String name) {
            return params.getOrDefault(name, List.of());
        }

        public long number(String name, long def) {
            String value = param(name, null);
            return value == null || value.isEmpty() ? def : Long.parseLong(value);
        }

        public boolean flag(String name) {
            String value = param(name, "false");
            return value.equals("true") || value.equals("1");
        }
    }

    public static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    public interface Route {
        Reply handle(Request request) throws Exception;
    }

    private record Entry(String method, Pattern path, Route route) {
    }

    private final Gson gson = new Gson();
    private final HttpServer http;
    private final String base;
    private final List<Entry> routes = new ArrayList<>();
    final List<JsonObject> users = new ArrayList<>(), clips = new ArrayList<>(), promotions = new ArrayList<>();
    final JsonArray ads;
    final Set<String> follows = new HashSet<>(), likes = new HashSet<>(), saves = new HashSet<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<Integer, String> devices = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    int nextId = 1000;
    public final List<JsonObject> comments = new ArrayList<>(), reports = new ArrayList<>();

    public ServerStandIn(int port) throws IOException {
        this(port, Path.of(System.getProperty("server.seed", "stubs/server/seed.json")));
    }

    public ServerStandIn(int port, Path seedFile) throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject();
        seed.getAsJsonArray("users").forEach(e -> users.add(e.getAsJsonObject()));
        seed.getAsJsonArray("clips").forEach(e -> clips.add(e.getAsJsonObject()));
        seed.getAsJsonArray("promotions").forEach(e -> promotions.add(e.getAsJsonObject()));
        seed.getAsJsonArray("follows").forEach(e -> follows.add(e.getAsJsonArray().get(0) + ":" + e.getAsJsonArray().get(1)));
        ads = seed.getAsJsonArray("advertisements");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        base = "http://127.0.0.1:" + http.getAddress().getPort();

        route("POST", "login/google", r -> login(r, "google"));
        route("POST", "login/facebook", r -> login(r, "facebook"));
        route("GET", "users/find", r -> users.stream()
                .filter(u -> u.get("username").getAsString().equalsIgnoreCase(r.param("username", "")))
                .findFirst().map(u -> data(user(u, r.me))).orElse(error(404, "No such user.")));
        route("GET", "promotions", r -> {
            JsonArray list = new JsonArray();
            promotions.stream().filter(p -> p.get("createdAt").getAsLong() > r.number("after", 0)).forEach(p -> list.add(linked(p, "image")));
            return data(list);
        });
        route("POST", "devices", r -> {
            int id = nextId++;
            devices.put(id, r.param("token", ""));
            return json(200, object("id", id));
        });
        route("PUT", "devices/{id}", r -> {
            int id = Integer.parseInt(r.args.get(0));
            if (!devices.containsKey(id)) {
                return error(404, "No such device.");
            }
            devices.put(id, r.param("token", ""));
            return json(200, object("id", id));
        });
        route("GET", "advertisements", r -> data(ads));
        route("GET", "clips", this::clips);
        route("GET", "sections", r -> data(seed.getAsJsonArray("sections")));
        route("GET", "challenges", r -> data(seed.getAsJsonArray("challenges")));
        route("GET", "users", r -> {
            JsonArray list = new JsonArray();
            String q = r.param("q", "").toLowerCase();
            users.stream().filter(u -> (u.get("username").getAsString() + " " + u.get("name").getAsString()).toLowerCase().contains(q))
                    .forEach(u -> list.add(user(u, r.me)));
            return data(list);
        });
        route("GET", "profile", r -> r.me == null ? error(401, "Sign in first.") : data(user(r.me, r.me)));
        route("GET", "users/{id}", r -> users.stream().filter(u -> String.valueOf(id(u)).equals(r.args.get(0)))
                .findFirst().map(u -> data(user(u, r.me))).orElse(error(404, "No such user.")));
        for (String method : new String[]{"POST", "DELETE"}) {
            route(method, "users/{id}/follow", r -> {
                if (r.me == null) {
                    return error(401, "Sign in first.");
                }
                String key = id(r.me) + ":" + r.args.get(0);
                if (method.equals("POST")) {
                    follows.add(key);
                } else {
                    follows.remove(key);
                }
                return json(200, new JsonObject());
            });
        }
        route("GET", "articles", r -> {
            JsonArray list = new JsonArray();
            seed.getAsJsonArray("articles").forEach(a -> list.add(linked(a.getAsJsonObject(), "link")));
            return data(list);
        });
        route("GET", "articles/{id}", r -> {
            for (JsonElement a : seed.getAsJsonArray("articles")) {
                if (a.getAsJsonObject().get("id").getAsString().equals(r.args.get(0))) {
                    String html = "<h1>" + a.getAsJsonObject().get("title").getAsString() + "</h1><p>" + a.getAsJsonObject().get("snippet").getAsString();
                    return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                }
            }
            return error(404, "No such article.");
        });
        for (String kind : new String[]{"followers", "followed"}) {
            route("GET", "users/{id}/" + kind, r -> {
                String id = r.args.get(0);
                List<JsonObject> list = users.stream().filter(u -> follows.contains(kind.equals("followers") ? id(u) + ":" + id : id + ":" + id(u))).toList();
                int page = (int) r.number("page", 1), to = Math.min(list.size(), page * 15);
                JsonArray data = new JsonArray();
                list.subList(Math.min(to, page * 15 - 15), to).forEach(u -> data.add(user(u, r.me)));
                JsonObject body = object("data", data);
                if (to < list.size()) {
                    body.addProperty("next", page + 1);
                }
                return json(200, body);
            });
        }
        route("GET", "files/{name}", r -> {
            String name = r.args.get(0);
            byte[] bytes = files.computeIfAbsent(name, ServerStandIn::placeholder);
            return new Reply(200, name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4" : "application/octet-stream", bytes);
        });
        route("POST", "login/phone/otp", r -> {
            String phone = "+" + r.param("cc", "") + r.param("phone", "");
            if (!phone.matches("\\+\\d{8,15}")) {
                return error(422, "Enter a valid phone number.");
            }
            codes.put(phone, String.valueOf(100000 + new java.security.SecureRandom().nextInt(900000)));
            System.out.println("SMS to " + phone + ": your code is " + codes.get(phone));
            return data(new JsonObject());
        });
        route("POST", "login/phone", r -> {
            String phone = "+" + r.param("cc", "") + r.param("phone", "");
            if (!r.param("otp", "").equals(codes.get(phone))) {
                return error(422, "The code is wrong.");
            }
            codes.remove(phone);
            r.params.put("token", List.of(phone));
            return login(r, "phone");
        });

        seed.getAsJsonArray("comments").forEach(e -> comments.add(e.getAsJsonObject()));
        route("GET", "clips/{id}/comments", r -> {
            List<JsonObject> list = comments.stream().filter(c -> c.get("clip").getAsString().equals(r.args.get(0)))
                    .sorted(Comparator.comparing((JsonObject c) -> Instant.parse(c.get("createdAt").getAsString())).reversed()).toList();
            int page = (int) r.number("page", 1), from = Math.min(list.size(), (page - 1) * 15), to = Math.min(list.size(), from + 15);
            JsonArray data = new JsonArray();
            list.subList(from, to).forEach(c -> data.add(comment(c, r.me)));
            JsonObject body = object("data", data);
            body.addProperty("next", to < list.size() ? page + 1 : null);
            return json(200, body);
        });
        route("POST", "clips/{id}/comments", r -> {
            if (r.me == null) {
                return error(401, "Sign in first.");
            }
            JsonObject c = object("id", nextId++);
            c.addProperty("clip", Integer.parseInt(r.args.get(0)));
            c.addProperty("user", id(r.me));
            c.addProperty("text", r.param("text", ""));
            c.addProperty("createdAt", Instant.now().toString());
            comments.add(c);
            return data(comment(c, r.me));
        });
        route("DELETE", "comments/{id}", r -> {
            JsonObject c = comments.stream().filter(x -> r.me != null && String.valueOf(id(x)).equals(r.args.get(0))
                    && x.get("user").getAsInt() == id(r.me)).findFirst().orElse(null);
            return c != null && comments.remove(c) ? data(comment(c, r.me)) : error(404, "No such comment of yours.");
        });
        route("POST", "reports", r -> {
            JsonObject report = object("subject_type", r.param("subject_type", ""));
            report.addProperty("subject_id", r.number("subject_id", 0));
            report.addProperty("reason", r.param("reason", ""));
            reports.add(report);
            return json(200, object("id", reports.size()));
        });

        route("POST", "profile", r -> {
            if (r.me == null) {
                return error(401, "Sign in first.");
            }
            String username = r.param("username", r.me.get("username").getAsString());
            if (users.stream().anyMatch(u -> u != r.me && u.get("username").getAsString().equalsIgnoreCase(username))) {
                JsonObject body = object("message", "The username has already been taken.");
                body.add("errors", object("username", JsonParser.parseString("[\"The username has already been taken.\"]")));
                return json(422, body);
            }
            for (String key : new String[]{"name", "username", "email", "phone", "bio"}) {
                if (r.params.containsKey(key)) {
                    r.me.addProperty(key, r.param(key, ""));
                }
            }
            JsonArray links = new JsonArray();
            for (String type : new String[]{"facebook", "instagram", "linkedin", "snapchat", "tiktok", "twitter", "youtube"}) {
                if (!r.param(type, "").isEmpty()) {
                    JsonObject link = object("type", type);
                    link.addProperty("url", r.param(type, ""));
                    links.add(link);
                }
            }
            r.me.add("links", links);
            String photo = store(r, "photo");
            if (photo != null) {
                r.me.addProperty("photo", photo);
            }
            return data(user(r.me, r.me));
        });
        route("POST", "profile/verification", r -> {
            String document = r.me == null ? null : store(r, "document");
            if (document == null) {
                return error(r.me == null ? 401 : 422, "Sign in and send a document.");
            }
            r.me.addProperty("verificationDocument", document);
            return json(200, object("message", "Your request was received."));
        });

        List<JsonObject> messages = new ArrayList<>();
        seed.getAsJsonArray("messages").forEach(e -> messages.add(e.getAsJsonObject()));
        route("GET", "threads", r -> {
            Map<Integer, JsonObject> latest = new java.util.LinkedHashMap<>();
            for (int i = messages.size() - 1; i >= 0; i--) {
                latest.putIfAbsent(other(messages.get(i), r.me), messages.get(i));
            }
            latest.remove(0);
            List<Map.Entry<Integer, JsonObject>> list = new ArrayList<>(latest.entrySet());
            int page = (int) r.number("page", 1);
            JsonArray data = new JsonArray();
            list.stream().skip((page - 1) * 15L).limit(15).forEach(e -> data.add(thread(e.getKey(), r.me, "latest", message(e.getValue(), r.me))));
            JsonObject body = object("data", data);
            if (list.size() > page * 15) {
                body.addProperty("next", page + 1);
            }
            return json(200, body);
        });
        route("GET", "users/{id}/thread", r -> {
            int other = Integer.parseInt(r.args.get(0));
            JsonArray list = new JsonArray();
            messages.stream().filter(m -> other(m, r.me) == other).forEach(m -> list.add(message(m, r.me)));
            return data(thread(other, r.me, "messages", list));
        });
        route("POST", "users/{id}/messages", r -> {
            if (r.param("body", "").isBlank()) {
                return error(422, "The message is empty.");
            }
            JsonObject m = object("id", nextId++);
            m.addProperty("from", id(r.me));
            m.addProperty("to", Integer.parseInt(r.args.get(0)));
            m.addProperty("body", r.param("body", ""));
            m.addProperty("createdAt", java.time.Instant.now().toString());
            messages.add(m);
            return data(message(m, r.me));
        });
        route("DELETE", "threads/{thread}/messages/{id}", r -> messages.removeIf(m -> id(m) == Integer.parseInt(r.args.get(1))
                && m.get("from").getAsInt() == id(r.me)) ? json(200, new JsonObject()) : error(404, "No such message of yours."));

        route("POST", "clips", r -> {
            String video = r.me == null ? null : store(r, "video");
            if (video == null) {
                return error(r.me == null ? 401 : 422, "Sign in and send a video.");
            }
            JsonObject clip = object("id", nextId++);
            clip.addProperty("user", id(r.me));
            clip.addProperty("video", video);
            clip.addProperty("screenshot", store(r, "screenshot"));
            clip.addProperty("preview", store(r, "preview"));
            for (String key : new String[]{"song", "description", "language"}) {
                if (r.params.containsKey(key)) {
                    clip.addProperty(key, r.param(key, ""));
                }
            }
            clip.addProperty("private", r.flag("private"));
            clip.addProperty("comments", r.flag("comments"));
            clip.addProperty("createdAt", System.currentTimeMillis());
            clips.add(clip);
            return data(clip(clip, r.me));
        });
    }

    static int other(JsonObject m, JsonObject me) {
        int from = m.get("from").getAsInt(), to = m.get("to").getAsInt(), myId = me == null ? 0 : id(me);
        return from == myId ? to : to == myId ? from : 0;
    }

    JsonObject message(JsonObject m, JsonObject me) {
        JsonObject out = m.deepCopy();
        out.addProperty("mine", m.get("from").getAsInt() == id(me));
        return out;
    }

    JsonObject thread(int other, JsonObject me, String key, JsonElement value) {
        JsonObject thread = object("id", Math.min(other, id(me)) * 100000 + Math.max(other, id(me)));
        users.stream().filter(u -> id(u) == other).forEach(u -> thread.add("user", user(u, me)));
        thread.add(key, value);
        return thread;
    }

    public final Map<String, String> codes = new HashMap<>();

    public void route(String method, String path, Route route) {
        routes.add(new Entry(method, Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)")), route));
    }

    public String url() {
        return base + "/";
    }

    public void start() {
        http.start();
    }

    private Reply clips(Request r) {
        JsonObject me = r.me;
        boolean following = r.flag("following"), mine = r.flag("mine"), liked = r.flag("liked"), saved = r.flag("saved");
        if (me == null && (following || mine || liked || saved)) {
            return error(401, "Sign in first.");
        }
        int myId = me == null ? 0 : id(me);
        long user = r.number("user", 0), seen = r.number("seen", 0), first = r.number("first", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : clips) {
            int owner = c.get("user").getAsInt(), id = id(c);
            String text = c.has("description") ? c.get("description").getAsString() : "";
            if ((following && !follows.contains(myId + ":" + owner)) || (mine && owner != myId) || (user > 0 && owner != user)
                    || (liked && !likes.contains(myId + ":" + id)) || (saved && !saves.contains(myId + ":" + id))
                    || (!r.all("hashtags[]").isEmpty() && r.all("hashtags[]").stream().noneMatch(t -> text.contains("#" + t.replace("#", ""))))
                    || (!r.all("sections[]").isEmpty() && (!c.has("sections") || r.all("sections[]").stream().noneMatch(s -> c.getAsJsonArray("sections").contains(new JsonPrimitive(Long.parseLong(s))))))) {
                continue;
            }
            list.add(c);
        }
        list.sort(Comparator.comparing((JsonObject c) -> seen > 0 && c.get("createdAt").getAsLong() <= seen)
                .thenComparing(c -> -c.get("createdAt").getAsLong()));
        list.stream().filter(c -> id(c) == first).findFirst().ifPresent(c -> {
            list.remove(c);
            list.add(0, c);
        });
        int count = (int) Math.max(1, r.number("count", 15)), page = (int) Math.max(1, r.number("page", 1));
        int from = Math.min(list.size(), (page - 1) * count), to = Math.min(list.size(), from + count);
        JsonArray data = new JsonArray();
        list.subList(from, to).forEach(c -> data.add(clip(c, me)));
        JsonObject body = object("data", data);
        if (to < list.size()) {
            body.addProperty("next", page + 1);
        }
        return json(200, body);
    }

    private Reply login(Request r, String provider) {
        String token = r.param("token", "");
        if (token.isEmpty() || token.equals("invalid")) {
            return error(422, "The login was refused.");
        }
        JsonObject user = users.stream().filter(u -> u.has(provider) && u.get(provider).getAsString().equals(token)).findFirst().orElse(null);
        if (user == null) {
            user = object("id", nextId++);
            user.addProperty("username", "user" + id(user));
            user.addProperty("name", "New user");
            user.addProperty(provider, token);
            users.add(user);
        }
        String session = UUID.randomUUID().toString();
        sessions.put(session, id(user));
        return data(object("token", session));
    }

    JsonObject user(JsonObject u, JsonObject me) {
        JsonObject out = linked(u, "photo");
        out.remove("google");
        out.remove("facebook");
        int id = id(u), myId = me == null ? 0 : id(me);
        out.addProperty("followersCount", follows.stream().filter(f -> f.endsWith(":" + id)).count());
        out.addProperty("followedCount", follows.stream().filter(f -> f.startsWith(id + ":")).count());
        out.addProperty("clipsCount", clips.stream().filter(c -> c.get("user").getAsInt() == id).count());
        out.addProperty("follower", follows.contains(id + ":" + myId));
        out.addProperty("followed", follows.contains(myId + ":" + id));
        out.addProperty("me", id == myId);
        return out;
    }

    JsonObject comment(JsonObject c, JsonObject me) {
        JsonObject out = c.deepCopy();
        users.stream().filter(u -> id(u) == c.get("user").getAsInt()).findFirst().ifPresent(u -> out.add("user", user(u, me)));
        return out;
    }

    JsonObject clip(JsonObject c, JsonObject me) {
        JsonObject out = linked(c, "video", "screenshot", "preview");
        int owner = c.get("user").getAsInt(), myId = me == null ? 0 : id(me);
        users.stream().filter(u -> id(u) == owner).findFirst().ifPresent(u -> out.add("user", user(u, me)));
        out.addProperty("liked", likes.contains(myId + ":" + id(c)));
        out.addProperty("saved", saves.contains(myId + ":" + id(c)));
        return out;
    }

    JsonObject linked(JsonObject o, String... keys) {
        JsonObject out = o.deepCopy();
        for (String key : keys) {
            if (out.has(key) && out.get(key).isJsonPrimitive() && out.get(key).getAsString().startsWith("/")) {
                out.addProperty(key, base + out.get(key).getAsString());
            }
        }
        return out;
    }

    static int id(JsonObject o) {
        return o.get("id").getAsInt();
    }

    static JsonObject object(String key, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof JsonElement e) {
            o.add(key, e);
        } else if (value instanceof Number n) {
            o.addProperty(key, n);
        } else {
            o.addProperty(key, String.valueOf(value));
        }
        return o;
    }

    Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    Reply data(JsonElement e) {
        return json(200, object("data", e));
    }

    Reply error(int status, String message) {
        return json(status, object("message", message));
    }

    static byte[] placeholder(String name) {
        try {
            if (!name.endsWith(".png")) {
                return Files.readAllBytes(Path.of("stubs/server/clip.mp4"));
            }
            BufferedImage image = new BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
            for (int y = 0; y < 160; y++) {
                for (int x = 0; x < 90; x++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    String store(Request r, String part) {
        byte[] bytes = r.uploads.get(part);
        if (bytes == null) {
            return null;
        }
        String filename = r.param(part, "");
        String name = "upload" + nextId++ + (filename.contains(".") ? filename.substring(filename.lastIndexOf('.')) : "");
        files.put(name, bytes);
        return "/files/" + name;
    }

    static void multipart(String type, Request into) {
        String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+).*", "$1");
        String body = new String(into.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("; name=\"([^\"]*)\"").matcher(part);
            if (split < 0 || !name.find() || name.start() > split) {
                continue;
            }
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, split));
            String filename = file.find() ? file.group(1) : null;
            if (filename != null) {
                into.uploads.put(name.group(1), content);
            }
            into.params.computeIfAbsent(name.group(1), k -> new ArrayList<>())
                    .add(filename != null ? filename : new String(content, StandardCharsets.UTF_8));
        }
    }

    private static void parse(String text, Map<String, List<String>> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request();
            request.body = exchange.getRequestBody().readAllBytes();
            parse(exchange.getRequestURI().getRawQuery(), request.params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(request.body, StandardCharsets.UTF_8), request.params);
            } else if (type != null && type.startsWith("multipart/form-data")) {
                multipart(type, request);
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            reply = error(404, "No such call.");
            synchronized (this) {
                Integer me = auth != null && auth.startsWith("Bearer ") ? sessions.get(auth.substring(7)) : null;
                request.me = users.stream().filter(u -> me != null && id(u) == me).findFirst().orElse(null);
                for (Entry entry : routes) {
                    Matcher m = entry.path.matcher(path);
                    if (entry.method.equals(exchange.getRequestMethod()) && m.matches()) {
                        for (int i = 1; i <= m.groupCount(); i++) {
                            request.args.add(URLDecoder.decode(m.group(i), StandardCharsets.UTF_8));
                        }
                        reply = entry.route.handle(request);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            reply = error(500, String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    public static void main(String[] args) throws IOException {
        ServerStandIn server = new ServerStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        server.start();
        System.out.println("Server stand-in at " + server.url());
    }
}
