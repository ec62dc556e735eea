// Backend replacement of this project: a stand-in for the app's server, written from the app's
// calls (every request is a signed multipart/form-data POST; every answer is HTTP 200 with the
// envelope {statusCode, message, datas}). This file is the HTTP core on the JDK's own server: it
// parses the requests, checks the sign with the app's own SignUtils, resolves the session token,
// and serves the plain files the app opens (images, pages, the notice PDF, ticket pages, the APK).
// The endpoints themselves are in AccountApi and ExamApi, the data in Store.
//
// Alone: java backend.BackendServer [port [data file]] (port 0 = any free one; the data file
// defaults to stubs/data/seed.json). It prints the address it listens on.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.melretia.artsigntk.utils.SignUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class BackendServer {
    /** What an endpoint answers: its datas (any object Gson writes), or raw bytes. */
    interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** Bytes sent as they are, with their content type (the login captcha image). */
    static class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** One request: its path, its form fields, and the session user for protected endpoints. */
    static class Call {
        String path;
        Map<String, String> fields = new LinkedHashMap<>();
        String token;
        Store.User user;
        Store.Session session;

        String get(String name) {
            String value = fields.get(name);
            return value == null ? "" : value.trim();
        }

        /** The mode an endpoint of the tk, dk and zsb families was called for. */
        String mode() {
            return path.substring(0, path.indexOf('/'));
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Store store;
    private final Map<String, Handler> endpoints = new HashMap<>();
    private final Map<String, Handler> openEndpoints = new HashMap<>();
    private final byte[] png = image("png");

    private BackendServer(int port, Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        AccountApi.register(this);
        ExamApi.register(this);
        http.start();
    }

    public static BackendServer start(int port) throws IOException {
        return start(port, Paths.get("stubs/data/seed.json"));
    }

    public static BackendServer start(int port, Path dataFile) throws IOException {
        return new BackendServer(port, Store.load(dataFile));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base address, without a trailing slash: apiDomain and fsDomain of config/tk. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** The state the server holds; lock it while changing it from another thread. */
    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer server = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println("Backend replacement listening on " + server.url());
    }

    /** An endpoint that needs a session token. */
    void api(String path, Handler handler) {
        endpoints.put(path, handler);
    }

    /** An endpoint called before login (no token). */
    void open(String path, Handler handler) {
        openEndpoints.put(path, handler);
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            // From the raw text: a path such as "//tk/enroll/enrollDetail" would otherwise parse as a host.
            String path = URLDecoder.decode(ex.getRequestURI().toString().split("\\?")[0].replace("+", "%2B"), "UTF-8")
                    .replaceAll("/+", "/").replaceAll("^/|\\s+$", "");
            byte[] body = readAll(ex.getRequestBody());
            synchronized (store) {
                if (endpoints.containsKey(path) || openEndpoints.containsKey(path)) {
                    Call call = new Call();
                    call.path = path;
                    call.token = ex.getRequestHeaders().getFirst("token");
                    parseMultipart(ex.getRequestHeaders().getFirst("Content-Type"), body, call.fields);
                    respondApi(ex, call);
                } else {
                    respondFile(ex, path);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void respondApi(HttpExchange ex, Call call) throws Exception {
        Map<String, String> signed = new HashMap<>(call.fields);
        String sign = signed.remove("sign");
        if (sign == null || !sign.equals(SignUtils.signParams(signed))) {
            sendEnvelope(ex, 403, "签名错误", null);
            return;
        }
        Handler handler = openEndpoints.get(call.path);
        if (handler == null) {
            if (store.maintenance) {
                sendEnvelope(ex, 505, "服务器正在升级,请等待...", null);
                return;
            }
            call.session = call.token == null ? null : store.sessions.get(call.token);
            call.user = call.session == null ? null : store.user(call.session.userId);
            if (call.user == null) {
                sendEnvelope(ex, 901, "登录已失效，请重新登录", null);
                return;
            }
            if (!call.token.equals(call.user.token)) {
                sendEnvelope(ex, 902, "您的账号已在其他设备登录，请重新登录", null);
                return;
            }
            handler = endpoints.get(call.path);
        }
        store.expireOrders();
        Object datas = handler.handle(call);
        if (datas instanceof Raw) {
            send(ex, 200, ((Raw) datas).type, ((Raw) datas).bytes);
        } else {
            sendEnvelope(ex, 200, "ok", datas);
        }
    }

    private void sendEnvelope(HttpExchange ex, int statusCode, String message, Object datas) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("statusCode", statusCode);
        envelope.put("message", message);
        envelope.put("datas", datas);
        send(ex, 200, "application/json;charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** Reads the text parts of a multipart/form-data body (UTF-8) into fields. */
    static void parseMultipart(String contentType, byte[] body, Map<String, String> fields) {
        if (contentType == null || !contentType.contains("boundary=")) return;
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
        // ISO-8859-1 keeps one char per byte, so the parts can be cut here and decoded as UTF-8.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0) continue;
            String headers = utf8(part.substring(0, headersEnd));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            String value = part.substring(headersEnd + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            fields.put(name.group(1), utf8(value));
        }
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    /** The plain files under this server's address (fsDomain). */
    private void respondFile(HttpExchange ex, String path) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        if (path.startsWith("img/")) {
            send(ex, 200, "image/png", png);
        } else if (path.equals("service_status/service_stop.jpg")) {
            send(ex, 200, "image/jpeg", image("jpg"));
        } else if (path.startsWith("app/static_pages/") && path.endsWith(".html")) {
            String name = path.substring(17, path.length() - 5);
            sendHtml(ex, name, "<p>" + name + "</p>");
        } else if (path.equals("pdfjs/web/viewer.html")) {
            String file = "";
            for (String pair : query == null ? new String[0] : query.split("&"))
                if (pair.startsWith("file=")) file = URLDecoder.decode(pair.substring(5), "UTF-8");
            sendHtml(ex, "PDF", "<p>PDF: <a href=\"" + escape(file) + "\">" + escape(file) + "</a></p>");
        } else if (path.startsWith("files/") && path.endsWith(".pdf")) {
            send(ex, 200, "application/pdf", pdf(path.substring(6)));
        } else if (path.startsWith("files/") && path.endsWith(".apk")) {
            send(ex, 200, "application/vnd.android.package-archive", apk());
        } else if (path.matches("ticket/\\d+\\.html") && ticketPage(ex, Integer.parseInt(path.replaceAll("\\D", "")))) {
            return;
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The exam ticket page; saveImg('ANDROID') hands the ticket image to the app's saveInApp bridge. */
    private boolean ticketPage(HttpExchange ex, int enrollId) throws IOException {
        Store.Enrollment e = store.enrollment(enrollId);
        if (e == null || e.status != 1) return false;
        Store.Candidate c = store.candidate(e.ksh);
        Store.Major m = store.major(e.mode, e.majorId);
        Store.Exam exam = store.exam(e.examId);
        String rows = "<p>姓名：" + escape(c.XM) + "</p><p>考生号：" + escape(c.KSH) + "</p><p>专业：" + escape(m.majorName)
                + "</p><p>考试时间：" + escape(exam.examDay + " " + exam.examTime) + "</p><p>考点：" + escape(m.pointName) + "</p>";
        String script = "<script>function saveImg(device){try{if(device==='ANDROID'){saveInApp.saveInPhoto('data:image/png;base64,"
                + java.util.Base64.getEncoder().encodeToString(png) + "');}}catch(e){saveInApp.saveInPhotoError();}}</script>";
        sendHtml(ex, "准考证", rows + script);
        return true;
    }

    private static void sendHtml(HttpExchange ex, String title, String body) throws IOException {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body>"
                + body + "</body></html>";
        send(ex, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The placeholder image: a plain blue-grey square. */
    static byte[] image(String format) {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x8FA3B8));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        return write(image, format);
    }

    static byte[] write(BufferedImage image, String format) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, format, out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A one-page PDF that names the file. */
    static byte[] pdf(String name) {
        String text = "(" + name.replaceAll("[^A-Za-z0-9._-]", "_") + ")";
        String stream = "BT /F1 18 Tf 72 720 Td " + text + " Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", sb.length()));
            sb.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = sb.length();
        sb.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The update's package: a zip, as an APK is, holding a note. */
    static byte[] apk() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("README.txt"));
            zip.write("Update package of the backend replacement.".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /** The datas of a business answer: code (1 = success) and msg. */
    static Map<String, Object> result(int code, String msg) {
        Map<String, Object> datas = new LinkedHashMap<>();
        datas.put("code", code);
        datas.put("msg", msg);
        return datas;
    }

    /** The seed's link: one that starts with "/" is on this server. */
    String link(String link) {
        return link != null && link.startsWith("/") ? url() + link : link;
    }
}
