// Stands in for the maker's backend (its database): the in-memory state of the backend replacement
// (users, devices and their free uses, SMS codes, orders, reports, uploaded files, short links) and
// the data files of stubs/backend/data. BackendServer does the HTTP side; tests read the state here.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import javax.imageio.ImageIO;

/**
 * Keeps the backend's state in maps and lists in memory, filled at construction from config.json,
 * weather.json, marks.json and brands.json and from generated PNG images; each data file is read
 * from the given folder or the camera.backendData folder (the latter wins when both have it), else
 * from the classpath, else from stubs/backend/data. Logins hand out random tokens mapped to user
 * ids, most user calls go through requireUser, which refuses unknown tokens with returncode "Token
 * Expired", and failures surface as a Refused carrying a returncode and a message. Free saves are
 * counted per device code from free_count down and skipped for VIP users, whose state changes only
 * through setVip. Uploads either reserve a path with a sign that the later PUT must match, or get
 * a fresh /files path, and each brand image is stored twice: once as drawn and once with colours
 * near the average corner colour made transparent. The accessors at the end lock the store and
 * return new collections for tests to read.
 */
public class BackendStore {

    /** A refused request: answered with this returncode (default "FAIL") and message. */
    public static class Refused extends RuntimeException {
        public final String returnCode;

        public Refused(String message) {
            this("FAIL", message);
        }

        public Refused(String returnCode, String message) {
            super(message);
            this.returnCode = returnCode;
        }
    }

    /** A user record; the non-transient fields are sent as the app's UserInfo. */
    public static class User {
        public String id, openId, nickName = "", headPic = "", invitationCode, anotherInvitationCode;
        public int remainCount, userStatus = 1, vipStatus;
        public String vipStartDate, vipEndDate;
        public int loginType;
        public String uniqueUuid;
        public int countDay, bindingStatus;
        public long vipAdLastTime;
        public Integer inviteCount = 0;
        public Double inviteIncomePending = 0.0, inviteIncomeReady = 0.0, inviteIncomeGet = 0.0, inviteIncomeTaken = 0.0;
        public String inviteCode, inviteUrl;
        public Integer invitedPayedCount = 0;
        public String invitedBy;
        public Integer bindPlatformType = 0;
        // server side only
        public transient String phone, wxUnionId, wxAppOpenId, qqOpenId, touristKey;
        public transient final Set<String> devices = new LinkedHashSet<>();
    }

    /** A device registered by saveEquipment / login. */
    public static class Device {
        public String equipmentCode, userId, imeiMd5, oaid, androidIdMd5, ip;
    }

    /** A pay order; nothing ever marks one paid (billing answers unpaid). */
    public static class Order {
        public String orderNo, kind, userId, openId, goodId, channelName, amount, status = "UNPAID";
        public int payWay;
        public long created = System.currentTimeMillis();
    }

    /** A market brand image (seeded from data/brands.json or made by cleanDs). */
    public static class Brand {
        public String id, name, username, imagePath, alphaPath;
        public int recommend, width, height;
        public boolean transparent;
        public Date created = new Date();
    }

    public static class StoredFile {
        public final String contentType;
        public final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final long SMS_VALID_MS = TimeUnit.MINUTES.toMillis(5);
    private final SecureRandom random = new SecureRandom();
    private final Path dataDir;

    final JsonObject config;
    final JsonObject weather;
    final JsonObject marks;
    final int freeCount;

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Map<String, Integer> freeLeft = new LinkedHashMap<>();
    private final Map<String, String[]> smsCodes = new LinkedHashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();
    private final List<Map<String, String>> markReports = new ArrayList<>();
    private final List<Map<String, String>> templateUses = new ArrayList<>();
    private final List<Map<String, String>> appLogs = new ArrayList<>();
    private final List<Map<String, String>> pushReports = new ArrayList<>();
    private final List<String> activationAttempts = new ArrayList<>();
    private final Map<String, StoredFile> files = new LinkedHashMap<>();
    private final Map<String, String> pendingUploads = new LinkedHashMap<>();
    private final Map<String, String> shortUrls = new LinkedHashMap<>();
    private final List<Brand> brands = new ArrayList<>();
    private int nextUserId = 10001;
    private int nextOrder = 1;

    /** @param dataDir folder of the data files, or null for the system property / classpath / stubs/backend/data */
    public BackendStore(Path dataDir) {
        this.dataDir = dataDir;
        System.setProperty("java.awt.headless", "true");
        config = readJson("config.json");
        weather = readJson("weather.json");
        marks = readJson("marks.json");
        freeCount = config.get("free_count").getAsInt();
        for (JsonElement e : readJson("brands.json").getAsJsonArray("brands")) {
            JsonObject b = e.getAsJsonObject();
            byte[] png = drawImage(200, 200, Color.decode(b.get("color").getAsString()), b.get("text").getAsString());
            Brand brand = addBrand(b.get("name").getAsString(), b.get("username").getAsString(), png);
            brand.recommend = b.get("recommend").getAsInt();
        }
        files.put("/static/splash.png", new StoredFile("image/png", drawImage(360, 640, new Color(0x1E88E5), "CAM")));
        files.put("/static/avatar.png", new StoredFile("image/png", drawImage(64, 64, new Color(0x757575), "U")));
        JsonObject up = config.getAsJsonObject("upgrade");
        byte[] apk = ("stand-in apk " + up.get("versionName").getAsString() + "\n").getBytes(StandardCharsets.UTF_8);
        files.put(up.get("file").getAsString(), new StoredFile("application/vnd.android.package-archive", apk));
    }

    private JsonObject readJson(String name) {
        try {
            byte[] bytes = null;
            String prop = System.getProperty("camera.backendData");
            for (Path dir : new Path[]{dataDir, prop == null ? null : Paths.get(prop)}) {
                if (dir != null && Files.exists(dir.resolve(name))) bytes = Files.readAllBytes(dir.resolve(name));
            }
            if (bytes == null) {
                try (InputStream in = BackendStore.class.getResourceAsStream("/backend/data/" + name)) {
                    if (in != null) bytes = in.readAllBytes();
                }
            }
            for (String dir : new String[]{"stubs/backend/data", "../stubs/backend/data"}) {
                if (bytes == null && Files.exists(Paths.get(dir, name))) bytes = Files.readAllBytes(Paths.get(dir, name));
            }
            if (bytes == null) throw new IllegalStateException("backend data file not found: " + name);
            return JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- users and devices

    private String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private String newInviteCode() {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
            if (findUser(u -> sb.toString().equals(u.invitationCode)) == null) return sb.toString();
        }
    }

    private User newUser(int loginType, String openId, String nickName, String headPic) {
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        u.loginType = loginType;
        u.openId = openId != null && !openId.isEmpty() ? openId : "o" + newToken().substring(0, 24);
        u.nickName = nickName != null ? nickName : "";
        u.headPic = headPic != null ? headPic : "";
        u.uniqueUuid = UUID.randomUUID().toString();
        u.invitationCode = newInviteCode();
        u.inviteCode = u.invitationCode;
        users.put(u.id, u);
        return u;
    }

    private interface UserTest {
        boolean test(User u);
    }

    private User findUser(UserTest t) {
        for (User u : users.values()) if (t.test(u)) return u;
        return null;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String or(String a, String b) {
        return empty(a) ? b : a;
    }

    /** Fills the fields that follow from other state (days of VIP left, free uses, invite link). */
    synchronized User view(User u, String base) {
        u.countDay = 0;
        if (u.vipStatus == 1 && u.vipEndDate != null) {
            try {
                long left = new SimpleDateFormat("yyyy-MM-dd").parse(u.vipEndDate).getTime() - System.currentTimeMillis();
                u.countDay = (int) Math.max(0, TimeUnit.MILLISECONDS.toDays(left) + 1);
            } catch (Exception ignored) {
            }
        }
        String device = null;
        for (String d : u.devices) device = d;
        u.remainCount = device == null ? freeCount : freeLeft(device);
        u.inviteUrl = base + "/invit/torule?code=" + u.invitationCode;
        return u;
    }

    private void linkDevice(User u, Map<String, String> p) {
        String code = p.get("equipmentCode");
        if (empty(code)) return;
        Device d = devices.computeIfAbsent(code, c -> new Device());
        d.equipmentCode = code;
        d.userId = u != null ? u.id : d.userId;
        d.imeiMd5 = or(p.get("imei_md5"), d.imeiMd5);
        d.oaid = or(p.get("oaid"), d.oaid);
        d.androidIdMd5 = or(p.get("android_id_md5"), d.androidIdMd5);
        d.ip = or(p.get("ip"), d.ip);
        if (u != null) u.devices.add(code);
    }

    /** /v2/account/appLogin: tourist (0), WeChat (1) or QQ (2); finds or creates the user, returns a new token. */
    public synchronized String[] appLogin(Map<String, String> p) {
        int type;
        try {
            type = Integer.parseInt(or(p.get("loginType"), "0"));
        } catch (NumberFormatException e) {
            throw new Refused("loginType 无效");
        }
        User u;
        if (type == 0 || type == -1) {
            // -1: the review account, named by the id typed in the app ("<id>-verify")
            String key = or(p.get("deviceOpenId"), p.get("equipmentCode"));
            if (empty(key)) throw new Refused("缺少设备标识");
            u = findUser(x -> key.equals(x.touristKey));
            if (u == null) {
                u = newUser(0, null, or(p.get("nickName"), "游客"), p.get("headPic"));
                u.touristKey = key;
            }
        } else if (type == 1) {
            String union = p.get("wxUnionId"), open = or(p.get("wxAppOpenId"), p.get("userId"));
            if (empty(union) && empty(open)) throw new Refused("缺少微信账号");
            u = findUser(x -> (!empty(union) && union.equals(x.wxUnionId)) || (!empty(open) && open.equals(x.wxAppOpenId)));
            if (u == null) {
                u = newUser(1, open, p.get("nickName"), p.get("headPic"));
                u.wxUnionId = union;
                u.wxAppOpenId = open;
                u.bindingStatus = 1;
                u.bindPlatformType = 1;
            }
        } else if (type == 2) {
            String open = or(p.get("qqOpenId"), p.get("userId"));
            if (empty(open)) throw new Refused("缺少QQ账号");
            u = findUser(x -> open.equals(x.qqOpenId));
            if (u == null) {
                u = newUser(2, open, p.get("nickName"), p.get("headPic"));
                u.qqOpenId = open;
                u.bindingStatus = 1;
                u.bindPlatformType = 2;
            }
        } else {
            throw new Refused("不支持的登录方式");
        }
        if (u.userStatus != 1) throw new Refused("账号已停用");
        linkDevice(u, p);
        String token = newToken();
        tokens.put(token, u.id);
        return new String[]{token, u.id};
    }

    /** /userInfo/sendMsg: stores a 6-digit code for the phone (readable with {@link #smsCode}). */
    public synchronized void sendSms(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new Refused("手机号格式不正确");
        String[] last = smsCodes.get(phone);
        if (last != null && System.currentTimeMillis() - Long.parseLong(last[1]) < 60_000) throw new Refused("发送太频繁，请稍后再试");
        smsCodes.put(phone, new String[]{String.format("%06d", random.nextInt(1_000_000)), String.valueOf(System.currentTimeMillis())});
    }

    /**
     * /userInfo/phoneLogin: checks and uses up the code, finds or creates the user of the phone; with the token
     * of a signed-in user and a phone no one has yet, binds the phone to that user instead.
     */
    public synchronized User phoneLogin(Map<String, String> p, String token) {
        String phone = p.get("phoneNum"), code = p.get("code");
        String[] sent = smsCodes.get(phone);
        if (sent == null || empty(code) || !sent[0].equals(code)
                || System.currentTimeMillis() - Long.parseLong(sent[1]) > SMS_VALID_MS) {
            throw new Refused("验证码错误或已过期");
        }
        smsCodes.remove(phone);
        User u = findUser(x -> phone.equals(x.phone));
        User signedIn = userByToken(token);
        if (u == null && signedIn != null) {
            u = signedIn;
            u.phone = phone;
            u.bindingStatus = 1;
            u.bindPlatformType = 4;
        }
        if (u == null) {
            u = newUser(4, null, phone.substring(0, 3) + "****" + phone.substring(7), null);
            u.phone = phone;
        }
        linkDevice(u, p);
        tokens.put(newToken(), u.id);
        return u;
    }

    /** The user of a token; refuses with returncode "Token Expired" when the token is unknown. */
    public synchronized User requireUser(String token) {
        User u = userByToken(token);
        if (u == null) throw new Refused("Token Expired", "登录已过期，请重新登录");
        return u;
    }

    /** /v2/account/updateUserBinding: binds a WeChat or QQ account to the token's user. */
    public synchronized User bind(String token, Map<String, String> p) {
        User u = requireUser(token);
        String qq = p.get("qqOpenId"), union = p.get("wxUnionId"), wxOpen = p.get("wxAppOpenId");
        if (empty(qq) && empty(union) && empty(wxOpen)) throw new Refused("缺少绑定账号");
        User other = findUser(x -> x != u && ((!empty(qq) && qq.equals(x.qqOpenId))
                || (!empty(union) && union.equals(x.wxUnionId)) || (!empty(wxOpen) && wxOpen.equals(x.wxAppOpenId))));
        if (other != null) throw new Refused("该账号已绑定其他用户");
        if (!empty(qq)) {
            u.qqOpenId = qq;
            u.bindPlatformType = 2;
        } else {
            u.wxUnionId = or(union, u.wxUnionId);
            u.wxAppOpenId = or(wxOpen, u.wxAppOpenId);
            u.bindPlatformType = 1;
        }
        u.bindingStatus = 1;
        u.nickName = or(p.get("nickname"), u.nickName);
        u.headPic = or(p.get("headImg"), u.headPic);
        return u;
    }

    /** /v2/account/logout: the token stops working. */
    public synchronized void logout(String token) {
        requireUser(token);
        tokens.remove(token);
    }

    /** /userInfo/cancellation?id=: removes the token's user (only its own account), its tokens and device links. */
    public synchronized void cancel(String token, String id) {
        User u = requireUser(token);
        if (!u.id.equals(id)) throw new Refused("只能注销自己的账号");
        users.remove(u.id);
        tokens.values().removeIf(u.id::equals);
        for (Device d : devices.values()) if (u.id.equals(d.userId)) d.userId = null;
        for (User x : users.values()) if (u.id.equals(x.invitedBy)) x.invitedBy = null;
    }

    /** /v2/user/getUserInfoByInviteCode */
    public synchronized User byInviteCode(String code) {
        User u = empty(code) ? null : findUser(x -> code.equalsIgnoreCase(x.invitationCode));
        if (u == null) throw new Refused("邀请码不存在");
        return u;
    }

    /** /v2/account/modifyInviter: sets the token user's inviter. */
    public synchronized void setInviter(String token, String code) {
        User u = requireUser(token);
        User inviter = byInviteCode(code);
        if (inviter == u) throw new Refused("不能填写自己的邀请码");
        if (u.id.equals(inviter.invitedBy)) throw new Refused("不能互相邀请");
        if (inviter.id.equals(u.invitedBy)) throw new Refused("已是当前邀请人");
        User old = u.invitedBy == null ? null : users.get(u.invitedBy);
        if (old != null) old.inviteCount = Math.max(0, old.inviteCount - 1);
        u.invitedBy = inviter.id;
        inviter.inviteCount++;
    }

    /** /userInfo/saveEquipment: registers the device (to the user of `id` if given); returns its free uses left. */
    public synchronized int saveEquipment(Map<String, String> p) {
        String code = p.get("equipmentCode");
        if (empty(code)) throw new Refused("缺少设备码");
        linkDevice(empty(p.get("id")) ? null : users.get(p.get("id")), p);
        return freeLeft(code);
    }

    /** /userInfo/reduceDay: one save of a device; counts down from free_count, refuses at zero. VIP devices are not counted. */
    public synchronized int reduceDay(String code) {
        if (empty(code)) throw new Refused("缺少设备码");
        Device d = devices.get(code);
        User u = d == null || d.userId == null ? null : users.get(d.userId);
        int left = freeLeft(code);
        if (u != null && isVip(u)) return left;
        if (left <= 0) throw new Refused("免费次数已用完，开通会员后可继续保存");
        freeLeft.put(code, left - 1);
        return left - 1;
    }

    static boolean isVip(User u) {
        if (u.vipStatus == 2) return true;
        if (u.vipStatus != 1 || u.vipEndDate == null) return false;
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(u.vipEndDate).after(new Date());
        } catch (Exception e) {
            return false;
        }
    }

    // ---------------------------------------------------------------- pay (never paid)

    private JsonObject good(String id) {
        for (JsonElement e : config.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new Refused("商品不存在");
    }

    /** Creates an unpaid order for the user of openId `userId`; kind = ipaynow, alipay or alipay-continuous. */
    public synchronized Order createOrder(String kind, Map<String, String> p) {
        String openId = p.get("userId");
        User u = empty(openId) ? null : findUser(x -> openId.equals(x.openId));
        if (u == null) throw new Refused("请先登录");
        if (u.vipStatus == 2) throw new Refused("您已是终身会员");
        JsonObject g = good(p.get("goodId"));
        Order o = new Order();
        o.orderNo = String.format("WM%tY%<tm%<td%06d", new Date(), nextOrder++);
        o.kind = kind;
        o.userId = u.id;
        o.openId = openId;
        o.goodId = g.get("id").getAsString();
        o.amount = g.get("price").getAsString();
        o.channelName = p.get("channelName");
        try {
            o.payWay = Integer.parseInt(or(p.get("payWay"), "0"));
        } catch (NumberFormatException e) {
            throw new Refused("支付方式无效");
        }
        orders.add(o);
        return o;
    }

    // ---------------------------------------------------------------- reports

    public synchronized void addFeedback(Map<String, String> p) {
        if (empty(p.get("feedback"))) throw new Refused("反馈内容不能为空");
        feedback.add(p);
    }

    public synchronized void addMarkReport(Map<String, String> p) {
        if (empty(p.get("name")) || empty(p.get("reason"))) throw new Refused("请填写水印名称和举报原因");
        markReports.add(p);
    }

    public synchronized void addTemplateUse(Map<String, String> p) {
        if (empty(p.get("templateId"))) throw new Refused("缺少模板");
        templateUses.add(p);
    }

    public synchronized void addAppLog(Map<String, String> p) {
        if (empty(p.get("logContent"))) throw new Refused("日志为空");
        appLogs.add(p);
    }

    /** /push/report: a push message reached the device ("arrive") or was opened ("click"). */
    public synchronized void addPushReport(Map<String, String> p) {
        if (!"arrive".equals(p.get("action")) && !"click".equals(p.get("action"))) throw new Refused("action 无效");
        if (empty(p.get("taskId")) && empty(p.get("messageId"))) throw new Refused("缺少消息");
        pushReports.add(p);
    }

    /** Stands in for the licence server: records the attempt and always refuses. */
    public synchronized void activate(String code) {
        activationAttempts.add(code);
        throw new Refused(empty(code) ? "请输入激活码" : "激活码无效");
    }

    // ---------------------------------------------------------------- files, brands, short links

    /** Reserves an upload path; returns the sign the PUT must carry. */
    synchronized String reserveUpload(String path) {
        String sign = newToken();
        pendingUploads.put(path, sign);
        return sign;
    }

    /** Stores the bytes PUT to a reserved path (sign checked). */
    public synchronized void putFile(String path, String sign, String contentType, byte[] bytes) {
        String want = pendingUploads.get(path);
        if (want == null || !want.equals(sign)) throw new Refused("上传地址无效或已过期");
        if (bytes.length == 0) throw new Refused("文件为空");
        pendingUploads.remove(path);
        files.put(path, new StoredFile(empty(contentType) ? "application/octet-stream" : contentType, bytes));
    }

    /** Stores an uploaded file under a new path (common/uploadImages). */
    public synchronized String addFile(String contentType, byte[] bytes) {
        if (bytes.length == 0) throw new Refused("文件为空");
        String ext = contentType != null && contentType.contains("png") ? "png" : "jpg";
        String path = newFilePath(ext);
        files.put(path, new StoredFile(ext.equals("png") ? "image/png" : "image/jpeg", bytes));
        return path;
    }

    public synchronized StoredFile file(String path) {
        return files.get(path);
    }

    synchronized String newFilePath(String ext) {
        return "/files/" + newToken().substring(0, 16) + "." + ext;
    }

    private Brand addBrand(String name, String username, byte[] png) {
        Brand b = new Brand();
        b.id = String.valueOf(brands.size() + 1);
        b.name = name;
        b.username = username;
        b.imagePath = newFilePath("png");
        files.put(b.imagePath, new StoredFile("image/png", png));
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(png));
            b.width = img.getWidth();
            b.height = img.getHeight();
            b.alphaPath = newFilePath("png");
            files.put(b.alphaPath, new StoredFile("image/png", removeBackground(img)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        brands.add(b);
        return b;
    }

    /** brand/cleanDs: takes an uploaded image of this server, removes its background, lists and returns the result. */
    public synchronized Brand cleanBackground(String path, String username) {
        StoredFile f = files.get(path);
        if (f == null) throw new Refused("图片不存在");
        BufferedImage img;
        try {
            img = ImageIO.read(new ByteArrayInputStream(f.bytes));
        } catch (IOException e) {
            img = null;
        }
        if (img == null) throw new Refused("无法识别的图片");
        Brand b = addBrand("上传图片", or(username, "用户"), f.bytes);
        b.imagePath = b.alphaPath;
        b.transparent = true;
        return b;
    }

    public synchronized List<Brand> brands(String keyword) {
        List<Brand> out = new ArrayList<>();
        for (Brand b : brands) {
            if (keyword == null || b.name.toLowerCase().contains(keyword.toLowerCase())) out.add(b);
        }
        return out;
    }

    /** Pixels close to the average corner colour become transparent. */
    static byte[] removeBackground(BufferedImage src) throws IOException {
        int w = src.getWidth(), h = src.getHeight();
        int[] corners = {src.getRGB(0, 0), src.getRGB(w - 1, 0), src.getRGB(0, h - 1), src.getRGB(w - 1, h - 1)};
        int r = 0, g = 0, b = 0;
        for (int c : corners) {
            r += (c >> 16) & 0xff;
            g += (c >> 8) & 0xff;
            b += c & 0xff;
        }
        r /= 4;
        g /= 4;
        b /= 4;
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = src.getRGB(x, y);
                int d = Math.abs(((c >> 16) & 0xff) - r) + Math.abs(((c >> 8) & 0xff) - g) + Math.abs((c & 0xff) - b);
                out.setRGB(x, y, d < 60 ? 0 : c | 0xff000000);
            }
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(out, "png", bos);
        return bos.toByteArray();
    }

    /** A white image with a coloured disc, as PNG. */
    static byte[] drawImage(int w, int h, Color color, String text) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, w, h);
        int d = Math.min(w, h) * 4 / 5;
        g.setColor(color);
        g.fillOval((w - d) / 2, (h - d) / 2, d, d);
        // a white mark inside, its shape from the text (no fonts needed on a headless machine)
        g.setColor(Color.WHITE);
        int m = d / 3;
        if (Math.floorMod(text.hashCode(), 2) == 0) g.fillRect((w - m) / 2, (h - m) / 2, m, m);
        else g.fillPolygon(new int[]{w / 2, (w + m) / 2, (w - m) / 2}, new int[]{(h - m) / 2, (h + m) / 2, (h + m) / 2}, 3);
        g.dispose();
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bos);
            return bos.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** share/shortUrl: the same long URL always gets the same code. */
    public synchronized String shorten(String longUrl) {
        if (empty(longUrl) || !longUrl.startsWith("http")) throw new Refused("链接无效");
        for (Map.Entry<String, String> e : shortUrls.entrySet()) if (e.getValue().equals(longUrl)) return e.getKey();
        String code;
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) sb.append("abcdefghijkmnpqrstuvwxyz23456789".charAt(random.nextInt(32)));
            code = sb.toString();
        } while (shortUrls.containsKey(code));
        shortUrls.put(code, longUrl);
        return code;
    }

    public synchronized String expand(String code) {
        return shortUrls.get(code);
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- accessors for tests

    public synchronized User user(String id) {
        return users.get(id);
    }

    public synchronized User userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    /** Sets a user's VIP state (the only way VIP changes: payments never do). */
    public synchronized void setVip(String userId, int vipStatus, String vipEndDate) {
        User u = users.get(userId);
        u.vipStatus = vipStatus;
        u.vipStartDate = vipStatus == 0 ? null : new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        u.vipEndDate = vipEndDate;
    }

    /** Free saves left for a device (free_count until it is first counted). */
    public synchronized int freeLeft(String equipmentCode) {
        return freeLeft.getOrDefault(equipmentCode, freeCount);
    }

    public synchronized void setFreeLeft(String equipmentCode, int left) {
        freeLeft.put(equipmentCode, left);
    }

    /** The version code the update check offers (config.json's upgrade until set). */
    public synchronized void setUpgradeVersionCode(int versionCode) {
        config.getAsJsonObject("upgrade").addProperty("versionCode", versionCode);
    }

    public synchronized Map<String, Device> devices() {
        return new LinkedHashMap<>(devices);
    }

    /** The SMS code last sent to a phone (null if none pending). */
    public synchronized String smsCode(String phone) {
        String[] s = smsCodes.get(phone);
        return s == null ? null : s[0];
    }

    public synchronized List<Order> orders() {
        return new ArrayList<>(orders);
    }

    /** App feedback (/api/userInfo/feedback). */
    public synchronized List<Map<String, String>> feedback() {
        return new ArrayList<>(feedback);
    }

    /** Watermark reports (mark/feedback, postFeedback). */
    public synchronized List<Map<String, String>> markReports() {
        return new ArrayList<>(markReports);
    }

    /** Template-use reports (template/use, reportTemplateUse). */
    public synchronized List<Map<String, String>> templateUses() {
        return new ArrayList<>(templateUses);
    }

    public synchronized List<Map<String, String>> appLogs() {
        return new ArrayList<>(appLogs);
    }

    public synchronized List<Map<String, String>> pushReports() {
        return new ArrayList<>(pushReports);
    }

    public synchronized List<String> activationAttempts() {
        return new ArrayList<>(activationAttempts);
    }

    /** Files stored on this server by path (uploads, cleaned images, seeded images). */
    public synchronized Map<String, byte[]> files() {
        Map<String, byte[]> out = new LinkedHashMap<>();
        for (Map.Entry<String, StoredFile> e : files.entrySet()) out.put(e.getKey(), e.getValue().bytes);
        return out;
    }

    /** Short code -> long URL. */
    public synchronized Map<String, String> shortUrls() {
        return new LinkedHashMap<>(shortUrls);
    }
}
