// Stands in for the maker's backend: a small HTTP server (JDK com.sun.net.httpserver) answering every
// endpoint the app calls, over the in-memory state of BackendStore and the data files of
// stubs/backend/data. Billing answers unpaid and activation always refuses.
// The app's base URL is this server's root; API paths may come with or without the "/api" prefix.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    /** One request: normalised path, merged query/form/JSON parameters, raw body, token. */
    static final class Req {
        HttpExchange ex;
        String method, path, base, token;
        Map<String, String> p = new LinkedHashMap<>();
        byte[] body;

        String get(String key) {
            return p.get(key);
        }
    }

    /** A non-envelope answer (page, file, redirect). */
    static final class Raw {
        final int status;
        final String contentType;
        final byte[] bytes;
        final String location;

        Raw(int status, String contentType, byte[] bytes, String location) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
            this.location = location;
        }

        static Raw html(String title, String body) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                    + "<title>" + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
            return new Raw(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8), null);
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    private final ExecutorService executor;
    private final BackendStore store;
    private final Map<String, Handler> routes = new LinkedHashMap<>();

    private BackendServer(int port, Path dataDir) throws IOException {
        store = new BackendStore(dataDir);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        routes();
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with the data files found as BackendStore describes. */
    public static BackendServer start(int port) throws IOException {
        return start(port, null);
    }

    public static BackendServer start(int port, Path dataDir) throws IOException {
        BackendServer s = new BackendServer(port, dataDir);
        s.server.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** All state (users, devices, orders, reports, files...) for tests. */
    public BackendStore store() {
        return store;
    }

    public List<Map<String, String>> feedback() {
        return store.feedback();
    }

    public List<Map<String, String>> markReports() {
        return store.markReports();
    }

    public List<Map<String, String>> templateUses() {
        return store.templateUses();
    }

    public int freeLeft(String equipmentCode) {
        return store.freeLeft(equipmentCode);
    }

    public Map<String, byte[]> uploadedFiles() {
        return store.files();
    }

    /** Usage: BackendServer PORT [DATA_DIR] — serves until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer s = start(port, args.length > 1 ? Paths.get(args[1]) : null);
        System.out.println("backend stand-in on " + s.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- routes

    private void routes() {
        // users and devices
        routes.put("/v2/account/appLogin", r -> {
            String[] login = store.appLogin(r.p);
            JsonObject o = new JsonObject();
            o.addProperty("accessToken", login[0]);
            o.add("userInfo", GSON.toJsonTree(store.view(store.user(login[1]), r.base)));
            return o;
        });
        routes.put("/userInfo/sendMsg", r -> {
            store.sendSms(r.get("phoneNum"));
            return null;
        });
        routes.put("/userInfo/phoneLogin", r -> store.view(store.phoneLogin(r.p, r.token), r.base));
        routes.put("/v2/account/userInfo", r -> {
            BackendStore.User u = store.requireUser(r.token);
            if (r.get("id") != null && !r.get("id").equals("null") && !r.get("id").equals(u.id)) throw new BackendStore.Refused("用户不匹配");
            return store.view(u, r.base);
        });
        routes.put("/userInfo/saveEquipment", r -> store.saveEquipment(r.p));
        routes.put("/userInfo/reduceDay", r -> store.reduceDay(r.get("equipmentCode")));
        routes.put("/v2/account/updateUserBinding", r -> store.view(store.bind(r.token, r.p), r.base));
        routes.put("/v2/account/logout", r -> {
            store.logout(r.token);
            return null;
        });
        routes.put("/userInfo/cancellation", r -> {
            store.cancel(r.token, r.get("id"));
            return null;
        });
        routes.put("/v2/user/getUserInfoByInviteCode", r -> store.view(store.byInviteCode(r.get("inviteCode")), r.base));
        routes.put("/v2/account/modifyInviter", r -> {
            store.setInviter(r.token, r.get("inviteCode"));
            return "1";
        });
        routes.put("/vip/activateCode", r -> {
            store.activate(r.get("code"));
            return null;
        });

        // pay: orders are created, never paid
        routes.put("/payApi/getMhtOrderNo", r -> {
            BackendStore.Order o = store.createOrder("ipaynow", r.p);
            String fields = "appId=stub&mhtOrderNo=" + o.orderNo + "&mhtOrderAmt=" + cents(o.amount) + "&mhtOrderName=" + o.goodId
                    + "&payChannelType=" + o.payWay;
            JsonObject d = new JsonObject();
            d.addProperty("md5Str", fields + "&mhtSignature=" + BackendStore.md5(fields));
            return d;
        });
        routes.put("/payApi/makeAliPay", r -> aliOrder(store.createOrder("alipay", r.p), "alipay.trade.app.pay", r));
        routes.put("/payApi/openContinuousAliPay", r -> aliOrder(store.createOrder("alipay-continuous", r.p), "alipay.user.agreement.page.sign", r));

        // config, weather, upgrade, market
        routes.put("/config/online", r -> {
            JsonObject d = new JsonObject();
            for (Map.Entry<String, JsonElement> e : store.config.getAsJsonObject("online").entrySet()) {
                JsonElement v = e.getValue();
                String s = v.isJsonPrimitive() ? v.getAsString() : v.toString();
                d.addProperty(e.getKey(), s.replace("{base}", r.base));
            }
            return d;
        });
        routes.put("/weatherApi/getWeather2", r -> {
            String city = r.get("cityName") == null ? "" : r.get("cityName").trim();
            JsonElement w = store.weather.get(city);
            if (w == null && city.length() > 1) w = store.weather.get(city.replaceAll("[市省区县]$", ""));
            if (w == null) throw new BackendStore.Refused("未找到该城市的天气");
            return w;
        });
        routes.put("/upgrade/check", r -> {
            JsonObject up = store.config.getAsJsonObject("upgrade");
            int have = 0;
            try {
                have = Integer.parseInt(r.get("versionCode"));
            } catch (Exception ignored) {
            }
            int latest = up.get("versionCode").getAsInt();
            byte[] apk = store.file(up.get("file").getAsString()).bytes;
            JsonObject o = new JsonObject();
            o.addProperty("Code", 0);
            o.addProperty("Msg", "");
            o.addProperty("UpdateStatus", have >= latest ? 0 : up.get("force").getAsBoolean() ? 2 : 1);
            o.addProperty("VersionCode", latest);
            o.addProperty("VersionName", up.get("versionName").getAsString());
            o.addProperty("ModifyContent", up.get("content").getAsString());
            o.addProperty("DownloadUrl", r.base + up.get("file").getAsString());
            o.addProperty("ApkSize", Math.max(1, apk.length / 1024));
            o.addProperty("ApkMd5", BackendStore.md5(apk));
            o.addProperty("firstUpdate", up.get("first").getAsBoolean());
            return new Raw(200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8), null);
        });
        routes.put("/mark/market", r -> withBase(store.marks.getAsJsonArray("marks"), r.base));
        routes.put("/mark/labels", r -> store.marks.getAsJsonArray("labels"));

        // brand images and uploads
        routes.put("/brand/images", r -> brandList(store.brands(null), r.base));
        routes.put("/brand/searchImages", r -> brandList(store.brands(keyword(r)), r.base));
        routes.put("/brand/searchItems", r -> {
            JsonArray a = new JsonArray();
            for (BackendStore.Brand b : store.brands(keyword(r))) {
                JsonObject o = new JsonObject();
                o.addProperty("isRecommend", b.recommend);
                o.addProperty("cnn", b.name);
                o.addProperty("pic_rate", b.height == 0 ? 1.0 : (double) b.width / b.height);
                o.addProperty("id", b.id);
                o.addProperty("type", 1);
                o.addProperty("url", r.base + (b.transparent ? b.alphaPath : b.imagePath));
                o.addProperty("transparent", b.transparent ? 1 : 0);
                a.add(o);
            }
            return a;
        });
        routes.put("/upload/token", r -> {
            String mime = r.get("mime") == null ? "image/png" : r.get("mime");
            if (!mime.startsWith("image/")) throw new BackendStore.Refused("只能上传图片");
            String path = store.newFilePath(mime.substring(6).replace("jpeg", "jpg"));
            return r.base + path + "?sign=" + store.reserveUpload(path);
        });
        routes.put("/brand/cleanDs", r -> {
            String path = localPath(r.get("url"), r.base);
            BackendStore.User u = store.userByToken(r.token);
            return r.base + store.cleanBackground(path, u == null ? null : u.nickName).alphaPath;
        });

        // QR code: short links, share uploads and page
        routes.put("/share/shortUrl", r -> r.base + "/s/" + store.shorten(r.get("url")));
        routes.put("/share/uploadSign", r -> {
            String id = r.get("id");
            if (id == null || !id.matches("[0-9a-fA-F]{8,64}")) throw new BackendStore.Refused("id 无效");
            JsonObject o = new JsonObject();
            o.addProperty("imageUrl", r.base + "/files/share-" + id + ".png?sign=" + store.reserveUpload("/files/share-" + id + ".png"));
            o.addProperty("infoUrl", r.base + "/files/share-" + id + ".json?sign=" + store.reserveUpload("/files/share-" + id + ".json"));
            return o;
        });

        routes.put("/common/uploadImages", r -> {
            String[] part = multipartFile(r, "file");
            String path = store.addFile(part[0], part[1].getBytes(StandardCharsets.ISO_8859_1));
            JsonObject o = new JsonObject();
            o.addProperty("url", r.base + path);
            o.addProperty("resourceId", path.substring(7, path.lastIndexOf('.')));
            JsonArray a = new JsonArray();
            a.add(o);
            return a;
        });

        // reports
        routes.put("/userInfo/feedback", r -> {
            store.addFeedback(r.p);
            return null;
        });
        routes.put("/mark/feedback", r -> {
            store.addMarkReport(r.p);
            return null;
        });
        routes.put("/template/use", r -> {
            store.addTemplateUse(r.p);
            return null;
        });
        routes.put("/appLog", r -> {
            store.addAppLog(r.p);
            return null;
        });
        routes.put("/push/report", r -> {
            store.addPushReport(r.p);
            return null;
        });

        // caller's public IP (stands in for the IP lookup host), as plain text
        Handler ip = r -> new Raw(200, "text/plain; charset=utf-8",
                r.ex.getRemoteAddress().getAddress().getHostAddress().getBytes(StandardCharsets.UTF_8), null);
        // Because the server listens only on the loopback address, this answers a loopback address
        // such as 127.0.0.1. A real IP lookup host would report the caller's public address
        // instead.
        routes.put("/", ip);
        routes.put("/ip", ip);

        // pages
        routes.put("/user/", this::payPage);
        routes.put("/invit/toincome", r -> {
            BackendStore.User u = store.userByToken(r.token);
            if (u == null) return Raw.html("邀请赚钱", "<p>请先登录后查看邀请收益。</p>");
            store.view(u, r.base);
            return Raw.html("邀请赚钱", "<p>我的邀请码：<b>" + esc(u.invitationCode) + "</b></p><p>已邀请：" + u.inviteCount
                    + " 人，其中开通会员：" + u.invitedPayedCount + " 人</p><p>待入账：" + u.inviteIncomePending + " 元，可提现："
                    + u.inviteIncomeReady + " 元，已提现：" + u.inviteIncomeTaken + " 元</p><p><a href=\"" + r.base + "/invit/torule\">邀请规则</a></p>");
        });
        routes.put("/invit/torule", r -> Raw.html("邀请规则", "<ol><li>好友填写你的邀请码即成为你邀请的用户。</li>"
                + "<li>不能填写自己的邀请码，也不能互相邀请。</li>" + (r.get("code") == null ? "" : "<li>邀请码：" + esc(r.get("code")) + "</li>") + "</ol>"));
        routes.put("/download/", r -> Raw.html("下载水印相机", "<p><a href=\"" + r.base
                + store.config.getAsJsonObject("upgrade").get("file").getAsString() + "\">下载安装包</a></p>"));
        routes.put("/agreement/user_agreement.html", r -> Raw.html("用户协议", "<p>本页为测试环境中的用户协议。使用本应用即表示同意本协议。</p>"));
        routes.put("/agreement/privacy_policy.html", r -> Raw.html("隐私政策", "<p>本页为测试环境中的隐私政策。应用仅在你同意后收集设备标识与位置，用于水印与统计。</p>"));
    }

    private Object payPage(Req r) {
        BackendStore.User u = store.userByToken(r.token);
        StringBuilder sb = new StringBuilder();
        sb.append("<p id=\"s\">").append(u == null ? "未登录" : esc(u.nickName) + (BackendStore.isVip(u) ? "：会员" : "：非会员")).append("</p>");
        if ("1".equals(r.get("limited"))) sb.append("<p>限时优惠</p>");
        for (JsonElement e : store.config.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            String id = esc(g.get("id").getAsString());
            sb.append("<div><b>").append(esc(g.get("name").getAsString())).append("</b> ¥").append(esc(g.get("price").getAsString()))
                    .append(" <button onclick=\"pay('").append(id).append("',1)\">微信支付</button>")
                    .append(" <button onclick=\"pay('").append(id).append("',6)\">支付宝</button>");
            if (g.get("days").getAsInt() > 0 && g.get("days").getAsInt() < 40) {
                sb.append(" <button onclick=\"pay('").append(id).append("',7)\">支付宝连续包月</button>");
            }
            sb.append("</div>");
        }
        sb.append("<script>function send(cmd,data,cb){var m=JSON.stringify({ver:1,cmd:cmd,data:data});"
                + "if(window.WebViewJavascriptBridge){WebViewJavascriptBridge.send(m,cb||function(){});}"
                + "else{document.getElementById('s').innerText='JS bridge not ready';}}"
                + "function pay(id,way){send('doPay',JSON.stringify({productId:id,payWay:way,useDisCount:true,holdState:false}));}"
                + "function ready(){send('getUserData','',function(r){try{var u=JSON.parse(JSON.parse(r).data);"
                + "if(u){document.getElementById('s').innerText=u.nickName+(u.vipStatus>0?'：会员':'：非会员');}}catch(e){}});}"
                + "if(window.WebViewJavascriptBridge){ready();}else{document.addEventListener('WebViewJavascriptBridgeReady',ready,false);}"
                + "</script>");
        return Raw.html("开通会员", sb.toString());
    }

    /** Pages and files under path prefixes. */
    private Object prefixRoute(Req r) {
        String path = r.path;
        if (path.startsWith("/files/") && (r.method.equals("PUT") || r.method.equals("POST"))) {
            String ct = r.ex.getRequestHeaders().getFirst("Content-Type");
            store.putFile(path, r.get("sign"), ct == null ? null : ct.split(";")[0].trim(), r.body);
            return null;
        }
        BackendStore.StoredFile f = store.file(path);
        if (f != null) return new Raw(200, f.contentType, f.bytes, null);
        if (path.startsWith("/s/")) {
            String target = store.expand(path.substring(3));
            return target == null ? null404() : new Raw(302, "text/plain", new byte[0], target);
        }
        if (path.startsWith("/share/")) {
            String id = path.length() > 7 ? path.substring(7) : r.get("qid");
            BackendStore.StoredFile img = id == null ? null : store.file("/files/share-" + id + ".png");
            BackendStore.StoredFile info = id == null ? null : store.file("/files/share-" + id + ".json");
            if (img == null && info == null) return Raw.html("二维码信息", "<p>该照片的水印信息尚未上传。</p>");
            String body = (img == null ? "" : "<p><img style=\"max-width:100%\" src=\"" + r.base + "/files/share-" + esc(id) + ".png\"></p>")
                    + (info == null ? "" : "<pre>" + esc(new String(info.bytes, StandardCharsets.UTF_8)) + "</pre>");
            return Raw.html("二维码信息", body);
        }
        if (path.startsWith("/upload/study_video/")) {
            String name = path.substring(20).replace(".mp4", "");
            return Raw.html("使用教程", "<p>教程视频：" + esc(name) + "</p>");
        }
        if (path.startsWith("/apks/")) {
            return new Raw(200, "application/vnd.android.package-archive",
                    ("stand-in apk " + path.substring(6) + "\n").getBytes(StandardCharsets.UTF_8), null);
        }
        return null404();
    }

    private static Raw null404() {
        return new Raw(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8), null);
    }

    // ---------------------------------------------------------------- helpers

    private static String cents(String yuan) {
        return String.valueOf(Math.round(Double.parseDouble(yuan) * 100));
    }

    private static Object aliOrder(BackendStore.Order o, String method, Req r) {
        String biz = "{\"out_trade_no\":\"" + o.orderNo + "\",\"total_amount\":\"" + o.amount + "\",\"subject\":\"" + o.goodId + "\"}";
        // The order string here is signed with an MD5 of its own fields under app_id stub, so the
        // Alipay client cannot accept it as a real order. Alipay's app payment expects an RSA2 or
        // RSA signature, with a sign_type field.
        String s = "app_id=stub&method=" + method + "&charset=utf-8&biz_content=" + enc(biz) + "&out_trade_no=" + o.orderNo;
        return s + "&sign=" + BackendStore.md5(s);
    }

    /** {content type, bytes as ISO-8859-1 text} of the multipart part `name` (or "files"). */
    private static String[] multipartFile(Req r, String name) {
        String ct = r.ex.getRequestHeaders().getFirst("Content-Type");
        int b = ct == null ? -1 : ct.indexOf("boundary=");
        if (b < 0) throw new BackendStore.Refused("需要 multipart 上传");
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + ct.substring(b + 9).replace("\"", ""))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            String head = part.substring(0, end);
            if (!head.contains("name=\"" + name + "\"") && !head.contains("name=\"files\"")) continue;
            String type = null;
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
            }
            String data = part.substring(end + 4);
            return new String[]{type, data.endsWith("\r\n") ? data.substring(0, data.length() - 2) : data};
        }
        throw new BackendStore.Refused("缺少文件");
    }

    private static String keyword(Req r) {
        String k = r.get("keyword");
        if (k == null || k.isBlank()) throw new BackendStore.Refused("请输入关键字");
        return k.trim();
    }

    private static JsonArray brandList(List<BackendStore.Brand> list, String base) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JsonArray a = new JsonArray();
        for (BackendStore.Brand b : list) {
            JsonObject o = new JsonObject();
            o.addProperty("name", b.name);
            o.addProperty("image", base + b.imagePath);
            o.addProperty("thumb", base + b.imagePath);
            o.addProperty("alphaImage", base + b.alphaPath);
            o.addProperty("username", b.username);
            o.addProperty("avatar", base + "/static/avatar.png");
            o.addProperty("createTime", df.format(b.created));
            a.add(o);
        }
        return a;
    }

    private static JsonElement withBase(JsonElement e, String base) {
        return JsonParser.parseString(e.toString().replace("{base}", base));
    }

    /** The path of a URL on this server (query dropped); refuses other hosts. */
    private static String localPath(String url, String base) {
        if (url == null || !url.startsWith(base + "/")) throw new BackendStore.Refused("图片地址无效");
        String path = url.substring(base.length());
        int q = path.indexOf('?');
        return q >= 0 ? path.substring(0, q) : path;
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.ex = ex;
            r.method = ex.getRequestMethod();
            r.body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath();
            // the app reaches API paths as baseUrl + "/api" + path (sometimes "/api" twice)
            while (path.equals("/api") || path.startsWith("/api/")) path = path.substring(4);
            r.path = path.isEmpty() ? "/" : path;
            String host = ex.getRequestHeaders().getFirst("Host");
            r.base = host == null ? baseUrl() : "http://" + host;
            parseQuery(ex.getRequestURI().getRawQuery(), r.p);
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            String text = new String(r.body, StandardCharsets.UTF_8).trim();
            if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(text, r.p);
            } else if (text.startsWith("{") && !r.path.startsWith("/files/")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    if (!v.isJsonNull()) r.p.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
            for (String h : new String[]{"token", "access-token", "accessToken"}) {
                if (r.token == null) r.token = ex.getRequestHeaders().getFirst(h);
            }
            if (r.token == null) r.token = r.p.get("token");

            Handler h = routes.get(r.path);
            Object out;
            try {
                // one request at a time over the state; the answer is built before the lock is let go
                synchronized (store) {
                    out = h != null ? h.handle(r) : prefixRoute(r);
                    if (!(out instanceof Raw)) out = GSON.toJsonTree(out);
                }
            } catch (BackendStore.Refused e) {
                JsonObject env = new JsonObject();
                env.addProperty("returncode", e.returnCode);
                env.addProperty("errormsg", e.getMessage());
                env.add("data", null);
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8), null);
                return;
            }
            if (out instanceof Raw) {
                Raw raw = (Raw) out;
                send(ex, raw.status, raw.contentType, raw.bytes, raw.location);
            } else {
                JsonObject env = new JsonObject();
                env.addProperty("returncode", "SUCCESS");
                env.addProperty("errormsg", "");
                env.add("data", (JsonElement) out);
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8), null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8), null);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] bytes, String location) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        if (location != null) ex.getResponseHeaders().set("Location", location);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }
}
