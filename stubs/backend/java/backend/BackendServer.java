/*
 * Stand-in for the app's HTTP backend (GalbeRioApi, src/main/java/app/api/GalbeRioApi.kt): the
 * endpoints the app calls; face fusion and image moderation are plain stand-ins.
 *
 * Binds 127.0.0.1 only. Port: first argument, else property backend.port, else 8099 (0 = any free
 * port; with Maven's exec:java pass -Dbackend.port, as -Dexec.args would also reach the aapt exec).
 * Data: stubs/backend/data (property backend.data; relative to the working directory): backend.json (regions,
 * templates, quota configs, new-user quota, app config, bucket) and media/ (files served under
 * media/<name>; a .png the data names but media/ lacks is drawn at start). State lives in memory
 * while the server runs.
 *
 * API, under /v2/faceApp/ (the app's base URL): every answer is {"code":0,"message":"ok","data":...};
 * a failure is a non-zero code with a message: 1 bad request or failed operation (fusion failures
 * carry the FailedOperation.* names MakeActivity maps), 1001 not enough quota, 1004 not found,
 * 1998 kicked out (a request that must name a user names none). Unknown paths: HTTP 404.
 * Tests only: System property backend.failPath (e.g. "api/region/list") makes the paths starting with it fail (code 1).
 * - A new user has no paid quota (quotaCount 0) and newUser.freeUploadCount free uploads; isValid =
 *   quotaCount > 0. addQuota adds to it and appends a bill.
 * - Fusion with a `quota` field (video_fusion_by_key, videoFusion) spends a free upload, else that
 *   many quota (bill operationType 0). Image fusion answers a copy of the submitted image as the
 *   fused result; a video job answers jobStatusCode 3 for pollsBeforeDone polls, then 7 with a copy
 *   of the template's (or uploaded material's) video as videoUrl. Moderation always answers "Pass".
 * - uploadMaterial names no user: the material goes to the user of the last request that named one
 *   (one device per server). uploadChunk keeps chunks per fileMd5; finishUpload joins them into a file.
 *
 * Files (the COS stand-in stores through this):
 *   PUT or POST /files/<key>  body = the file's bytes; answers data {"key", "url"}
 *   GET /files/<key>          the bytes (Range bytes=a-b honoured); 404 when absent
 * The bucket answer's endpointSuffix is "127.0.0.1:<port>/files", so a file's URL is
 * "http://" + endpointSuffix + "/" + key.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    static final String API = "/v2/faceApp/";
    static final String FILES = "/files/";
    static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    final Gson gson = new Gson();
    final JsonObject data;
    final HttpServer http;
    final String base;
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Map<String, Quota> users = new HashMap<>();
    final List<Material> materials = new ArrayList<>();
    final Map<String, TreeMap<Integer, byte[]>> chunks = new HashMap<>();
    final Map<String, Job> jobs = new HashMap<>();
    String lastUser = "";
    int nextId = 1;

    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class Quota {
        int quotaCount;
        int freeUploadCount;
        boolean isValid;
        transient List<Bill> bills = new ArrayList<>();
    }

    static class Bill {
        int operationType;
        int quotaCount;
        long operationTime;
    }

    /** Same JSON fields as the app's UploadVideoModel. */
    static class Material {
        Integer id;
        String fileMd5 = "";
        String videoPath;
        String name;
        String fileType;
        String content;
        long createTime;
        long duration;
        String uploadId = "";
        int status;
        int progress;
        int uploadStatus;
        int index;
        transient String userId;
    }

    static class Job {
        String videoKey;
        int polls;
    }

    static class Req {
        String method;
        String path;
        Map<String, String> fields = new HashMap<>();
        Map<String, byte[]> parts = new HashMap<>();
        JsonObject json = new JsonObject();
        byte[] body;
    }

    BackendServer(int port, File dataDir) throws IOException {
        data = gson.fromJson(Files.readString(new File(dataDir, "backend.json").toPath()), JsonObject.class);
        File[] media = new File(dataDir, "media").listFiles();
        for (File f : media == null ? new File[0] : media) {
            files.put("media/" + f.getName(), Files.readAllBytes(f.toPath()));
        }
        for (JsonElement t : data.getAsJsonArray("templates")) {
            for (String k : new String[]{"preview", "cover"}) {
                String name = t.getAsJsonObject().get(k).getAsString();
                if (!files.containsKey("media/" + name) && name.endsWith(".png")) {
                    files.put("media/" + name, drawPng(name));
                }
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::handle);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port, new File(System.getProperty("backend.data", "stubs/backend/data")));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts one server per JVM on a free port and points the app at it; returns the API base URL. */
    public static synchronized String startForTests() {
        // Kept in a system property, so test class loaders that load this class again share one server.
        String url = System.getProperty("backend.testBaseUrl");
        if (url == null) {
            url = start(0).base + API;
            System.setProperty("backend.testBaseUrl", url);
        }
        System.setProperty("galberio.api.baseUrl", url);
        return url;
    }

    public static void main(String[] args) {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "8099"));
        System.out.println("Backend stand-in at " + start(port).base + API);
    }

    // ---- HTTP ----

    void handle(HttpExchange ex) throws IOException {
        try {
            Req r = read(ex);
            if (r.path.startsWith(FILES)) {
                file(ex, r);
            } else if (r.path.startsWith(API)) {
                Object out;
                try {
                    synchronized (this) {
                        out = route(r);
                    }
                } catch (ApiError e) {
                    send(ex, 200, envelope(e.code, e.getMessage(), null));
                    return;
                }
                if (out == null) {
                    send(ex, 404, envelope(404, "not found: " + r.path, null));
                } else {
                    send(ex, 200, envelope(0, "ok", out));
                }
            } else {
                send(ex, 404, envelope(404, "not found: " + r.path, null));
            }
        } catch (RuntimeException e) {
            send(ex, 500, envelope(500, String.valueOf(e), null));
        } finally {
            ex.close();
        }
    }

    String envelope(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", gson.toJsonTree(data));
        }
        return gson.toJson(o);
    }

    void send(HttpExchange ex, int status, String json) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, status, json.getBytes(StandardCharsets.UTF_8));
    }

    void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        r.body = ex.getRequestBody().readAllBytes();
        parseForm(ex.getRequestURI().getRawQuery(), r.fields);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (!r.path.startsWith(API)) {
            return r;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(r.body, StandardCharsets.UTF_8), r.fields);
        } else if (type.startsWith("multipart/")) {
            parseMultipart(r, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (type.startsWith("application/json") && r.body.length > 0) {
            r.json = gson.fromJson(new String(r.body, StandardCharsets.UTF_8), JsonObject.class);
        }
        return r;
    }

    static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static void parseMultipart(Req r, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(r.body, delim, 0);
        while (pos >= 0 && pos + delim.length + 1 < r.body.length && r.body[pos + delim.length] != '-') {
            int start = pos + delim.length + 2;
            int next = indexOf(r.body, delim, start);
            int headEnd = indexOf(r.body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0) {
                break;
            }
            String head = new String(r.body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(r.body, headEnd + 4, next - 2);
            Matcher m = PART_NAME.matcher(head);
            if (m.find()) {
                if (head.contains("filename=")) {
                    r.parts.put(m.group(1), content);
                } else {
                    r.fields.put(m.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- files ----

    void file(HttpExchange ex, Req r) throws IOException {
        String key = r.path.substring(FILES.length());
        if (r.method.equals("PUT") || r.method.equals("POST")) {
            files.put(key, r.body);
            JsonObject o = new JsonObject();
            o.addProperty("key", key);
            o.addProperty("url", url(key));
            send(ex, 200, envelope(0, "ok", o));
            return;
        }
        byte[] bytes = files.get(key);
        if (!r.method.equals("GET") || bytes == null) {
            send(ex, 404, envelope(404, "no file: " + key, null));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", contentType(key));
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String[] p = range.substring(6).split("-", 2);
            int from = p[0].isEmpty() ? Math.max(0, bytes.length - Integer.parseInt(p[1])) : Integer.parseInt(p[0]);
            int to = p[0].isEmpty() || p[1].isEmpty() ? bytes.length - 1 : Math.min(Integer.parseInt(p[1]), bytes.length - 1);
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                send(ex, 416, new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
            send(ex, 206, Arrays.copyOfRange(bytes, from, to + 1));
            return;
        }
        send(ex, 200, bytes);
    }

    static String contentType(String key) {
        String k = key.toLowerCase();
        if (k.endsWith(".mp4")) return "video/mp4";
        if (k.endsWith(".png")) return "image/png";
        if (k.endsWith(".jpg") || k.endsWith(".jpeg")) return "image/jpeg";
        if (k.endsWith(".webp")) return "image/webp";
        return "application/octet-stream";
    }

    String url(String key) {
        return base + FILES + key;
    }

    /** The stored key behind one of this server's file URLs, or a bare key (as the COS stand-in, without leading "/"). */
    String keyOf(String urlOrKey) {
        String prefix = base + FILES;
        return urlOrKey.startsWith(prefix) ? urlOrKey.substring(prefix.length()) : urlOrKey.replaceFirst("^/+", "");
    }

    static byte[] drawPng(String name) throws IOException {
        BufferedImage img = new BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
        g.fillRect(0, 0, 90, 160);
        g.setColor(Color.WHITE);
        g.fillOval(25, 40, 40, 50);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- API ----

    /** The answer's data, or null when no route matches. */
    Object route(Req r) {
        String p = r.path.substring(API.length());
        p = p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
        String op = r.method + " " + p;
        // For tests only: while the system property backend.failPath is set, paths starting with it fail (code 1).
        String fail = System.getProperty("backend.failPath");
        if (fail != null && p.startsWith(fail)) throw new ApiError(1, "failure switched on: " + fail);
        if (op.startsWith("GET api/fusion/getVideoFusionResult/") || op.startsWith("GET api/fusion/getTxVideoFusionResult/")) {
            return jobStatus(p.substring(p.lastIndexOf('/') + 1));
        }
        if (op.startsWith("DELETE api/material/delete/")) {
            return deleteMaterial(p.substring(p.lastIndexOf('/') + 1));
        }
        switch (op) {
            case "GET api/configuration/getByType": {
                JsonElement c = data.getAsJsonObject("appConfig").get(r.fields.getOrDefault("configType", ""));
                if (c == null) throw new ApiError(1004, "unknown configType");
                return c;
            }
            case "GET api/material/cdn": {
                JsonObject o = new JsonObject();
                o.addProperty("endpoint", base.substring("http://".length()));
                return o;
            }
            case "GET api/material/bucket": {
                JsonObject o = data.getAsJsonObject("bucket").deepCopy();
                o.addProperty("endpointSuffix", base.substring("http://".length()) + "/files");
                return o;
            }
            case "GET api/region/list":
                return data.get("regions");
            case "GET api/material/list": {
                int region = region(r.fields.get("regionId"));
                JsonArray out = new JsonArray();
                for (JsonElement t : data.getAsJsonArray("templates")) {
                    if (t.getAsJsonObject().get("regionId").getAsInt() == region) out.add(template(t.getAsJsonObject()));
                }
                return out;
            }
            case "GET api/getQuota":
                return quota(r.fields.get("userId"));
            case "GET api/quotaBill/getQuotaBill":
                return quota(r.fields.get("userId")).bills;
            case "GET api/quotaConfig/list": {
                JsonObject configs = data.getAsJsonObject("quotaConfigs");
                JsonElement list = configs.get(r.fields.getOrDefault("currencyType", ""));
                return list != null ? list : configs.get("USD");
            }
            case "POST api/addQuota": {
                Quota q = quota(str(r.json, "userId"));
                int n = r.json.has("quota") ? r.json.get("quota").getAsInt() : 0;
                if (n <= 0) throw new ApiError(1, "quota must be positive");
                bill(q, r.json.has("operationType") ? r.json.get("operationType").getAsInt() : 1, n);
                return q;
            }
            case "POST api/fusion/imageModeration":
            case "POST api/fusion/image_moderation_by_key": {
                JsonObject o = new JsonObject();
                o.addProperty("suggestion", "Pass");
                return o;
            }
            case "POST api/fusion/imageFusion":
                return imageFusion(r, image(r.parts.get("file")));
            case "POST api/fusion/image_fusion_by_key":
                return imageFusion(r, image(files.get(keyOf(r.fields.getOrDefault("key", "")))));
            case "POST api/fusion/videoFusion":
            case "POST api/fusion/txVideoFusion":
                return videoFusion(r, image(r.parts.get("file")));
            case "POST api/fusion/video_fusion_by_key":
            case "POST api/fusion/tx_video_fusion_by_key":
                return videoFusion(r, image(files.get(keyOf(r.fields.getOrDefault("key", "")))));
            case "GET api/material/listTemplate": {
                quota(r.fields.get("userId"));
                List<Material> out = new ArrayList<>();
                for (Material m : materials) {
                    if (m.userId.equals(r.fields.get("userId"))) out.add(0, m);
                }
                return out;
            }
            case "POST api/material/uploadMaterial": {
                String key = str(r.json, "videoKey");
                if (key.isEmpty()) throw new ApiError(1, "videoKey required");
                byte[] bytes = files.get(keyOf(key));
                Material m = material(md5(bytes != null ? bytes : key.getBytes(StandardCharsets.UTF_8)),
                        str(r.json, "fileName"), str(r.json, "fileType"), key.startsWith("http") ? key : url(keyOf(key)));
                m.duration = r.json.has("duration") ? r.json.get("duration").getAsLong() : 0;
                return m;
            }
            case "POST api/material/uploadChunk": {
                String md5 = r.fields.getOrDefault("fileMd5", "");
                byte[] chunk = r.parts.get("file");
                if (md5.isEmpty() || chunk == null || !r.fields.containsKey("chunkIndex")) {
                    throw new ApiError(1, "chunkIndex, fileMd5 and file required");
                }
                int index = Integer.parseInt(r.fields.get("chunkIndex"));
                chunks.computeIfAbsent(md5, k -> new TreeMap<>()).put(index, chunk);
                Material m = new Material();
                m.fileMd5 = md5;
                m.index = index;
                m.status = 3;
                return m;
            }
            case "POST api/material/finishUpload": {
                String md5 = str(r.json, "fileMd5");
                TreeMap<Integer, byte[]> parts = chunks.remove(md5);
                if (parts == null) throw new ApiError(1004, "no chunks for fileMd5 " + md5);
                ByteArrayOutputStream joined = new ByteArrayOutputStream();
                parts.values().forEach(joined::writeBytes);
                String key = "materials/" + md5 + "." + str(r.json, "fileType");
                files.put(key, joined.toByteArray());
                return material(md5, str(r.json, "fileName"), str(r.json, "fileType"), url(key));
            }
            default:
                return null;
        }
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    int region(String id) {
        for (JsonElement g : data.getAsJsonArray("regions")) {
            if (g.getAsJsonObject().get("id").getAsString().equals(id)) return g.getAsJsonObject().get("id").getAsInt();
        }
        throw new ApiError(1004, "region not found: " + id);
    }

    JsonObject template(JsonObject t) {
        JsonObject o = t.deepCopy();
        o.remove("regionId");
        o.addProperty("previewMaterialPath", url("media/" + o.remove("preview").getAsString()));
        o.addProperty("coverImagePath", url("media/" + o.remove("cover").getAsString()));
        return o;
    }

    JsonObject templateByModule(String moduleId) {
        for (JsonElement t : data.getAsJsonArray("templates")) {
            if (t.getAsJsonObject().get("tencentMaterialId").getAsString().equals(moduleId)) return t.getAsJsonObject();
        }
        return null;
    }

    Quota quota(String userId) {
        if (userId == null || userId.isBlank()) throw new ApiError(1998, "signed out, please sign in again");
        lastUser = userId;
        Quota q = users.get(userId);
        if (q == null) {
            q = new Quota();
            q.quotaCount = data.getAsJsonObject("newUser").get("quotaCount").getAsInt();
            q.freeUploadCount = data.getAsJsonObject("newUser").get("freeUploadCount").getAsInt();
            users.put(userId, q);
        }
        q.isValid = q.quotaCount > 0;
        return q;
    }

    void bill(Quota q, int operationType, int count) {
        Bill b = new Bill();
        b.operationType = operationType;
        b.quotaCount = count;
        b.operationTime = System.currentTimeMillis();
        q.bills.add(0, b);
        q.quotaCount += operationType == 0 ? -count : count;
        q.isValid = q.quotaCount > 0;
    }

    void spend(Quota q, int count) {
        if (q.quotaCount < count) throw new ApiError(1001, "not enough quota");
        bill(q, 0, count);
    }

    Material material(String md5, String name, String fileType, String content) {
        Material m = new Material();
        m.id = nextId++;
        m.userId = lastUser;
        m.fileMd5 = md5;
        m.name = name;
        m.fileType = fileType;
        m.content = content;
        m.createTime = System.currentTimeMillis();
        m.status = 4;
        m.progress = 100;
        materials.add(m);
        return m;
    }

    Object deleteMaterial(String id) {
        if (!materials.removeIf(m -> String.valueOf(m.id).equals(id))) throw new ApiError(1004, "material not found: " + id);
        return true;
    }

    /** The submitted face image, or a failure MakeActivity shows as a bad photo. */
    static byte[] image(byte[] b) {
        boolean png = b != null && b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G';
        boolean jpeg = b != null && b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8;
        boolean webp = b != null && b.length > 12 && new String(b, 8, 4, StandardCharsets.ISO_8859_1).equals("WEBP");
        if (!png && !jpeg && !webp) throw new ApiError(1, "FailedOperation.ImageDecodeFailed");
        return b;
    }

    static String ext(byte[] image) {
        return (image[0] & 0xff) == 0x89 ? "png" : (image[0] & 0xff) == 0xff ? "jpg" : "webp";
    }

    Object imageFusion(Req r, byte[] face) {
        quota(r.fields.get("userId"));
        if (templateByModule(r.fields.getOrDefault("moduleId", "")) == null) {
            throw new ApiError(1004, "template not found: " + r.fields.get("moduleId"));
        }
        String requestId = "req-" + nextId++;
        String key = "results/" + requestId + "." + ext(face);
        files.put(key, face.clone());
        JsonObject o = new JsonObject();
        o.addProperty("requestId", requestId);
        o.addProperty("fusedImage", url(key));
        return o;
    }

    Object videoFusion(Req r, byte[] face) {
        Quota q = quota(r.fields.get("userId"));
        String moduleId = r.fields.getOrDefault("moduleId", "");
        JsonObject t = templateByModule(moduleId);
        String video = t != null && t.get("preview").getAsString().endsWith(".mp4") ? "media/" + t.get("preview").getAsString() : null;
        for (Material m : materials) {
            if (String.valueOf(m.id).equals(moduleId)) video = keyOf(m.content);
        }
        if (video == null) throw new ApiError(1004, "template not found: " + moduleId);
        if (!files.containsKey(video)) video = "media/" + data.get("defaultVideo").getAsString();
        if (r.fields.containsKey("quota")) {
            if (q.freeUploadCount > 0) {
                q.freeUploadCount--;
            } else {
                spend(q, Integer.parseInt(r.fields.get("quota")));
            }
        }
        Job job = new Job();
        job.videoKey = video;
        String jobId = "job-" + nextId++;
        jobs.put(jobId, job);
        JsonObject o = new JsonObject();
        o.addProperty("jobId", jobId);
        return o;
    }

    Object jobStatus(String jobId) {
        Job job = jobs.get(jobId);
        if (job == null) throw new ApiError(1004, "job not found: " + jobId);
        JsonObject o = new JsonObject();
        if (++job.polls <= data.get("pollsBeforeDone").getAsInt()) {
            o.addProperty("jobStatusCode", 3);
            return o;
        }
        String key = "results/" + jobId + ".mp4";
        files.putIfAbsent(key, files.get(job.videoKey).clone());
        JsonObject output = new JsonObject();
        output.addProperty("videoUrl", url(key));
        o.addProperty("jobStatusCode", 7);
        o.add("videoFaceFusionOutput", output);
        return o;
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) s.append(String.format("%02x", b));
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
