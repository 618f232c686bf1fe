// Stand-in for the app's lending server (a server that can't be had here), together with the OCR
// endpoint and the OSS object store the app talks to. It keeps users, SMS codes, tokens,
// verification steps, bank cards, member card orders and messages in memory.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Every app call is a POST to /&lt;path&gt; (form field data, or userid for the four raw-token
 * getters, or multipart imgFile for uploadImageFile). OSS uploads are PUT /&lt;key&gt; (the endpoint
 * handed out), /&lt;bucket&gt;/&lt;key&gt; or Host &lt;bucket&gt;.host; objects are served at GET /&lt;bucket&gt;/&lt;key&gt;.
 * Settings (system properties): port (main only), stub.aesKey, stub.authType, stub.data,
 * stub.payWay, stub.appVersion, stub.forced, stub.agreementUrls, stub.reportKeys.
 */
public final class LendingServer {

    /** AESEncryption.KEY in the app. */
    private static final String APP_AES_KEY = "REPLACE_WITH_YOUR_32BYTE_AES_KEY";
    /** The keys the order list and the payment result screens encrypt the credit report link with. */
    private static final String REPORT_KEYS = "YOUR_32_CHARACTER_AES_KEY_HERE__,REPLACE_WITH_32_CHAR_AES_KEY_000";
    private static final String BUCKET = "lending-kyc";
    private static final String OSS_ACCESS_KEY = "stub-access-key-id";
    private static final String OSS_SECRET = "stub-access-key-secret";
    private static final long CODE_LIFETIME_MS = 10 * 60 * 1000L;
    private static final String[] AGREEMENTS = {"about", "contact_us", "credit_authorization_agreement",
            "privacy_statement", "refund_policy", "terms_of_service"};
    private static final List<String> RAW_TOKEN_CALLS = Arrays.asList("getPersonalInfo", "getIdentityInfo",
            "getWorkInfo", "getContactInfo");
    private static final Pattern PHONE = Pattern.compile("91\\d{10}");
    private static final Pattern AADHAAR = Pattern.compile("(?<!\\d)\\d{12}(?!\\d)");
    private static final Pattern PAN = Pattern.compile("(?<![A-Z])[A-Z]{5}[0-9]{4}[A-Z](?![A-Z])");

    /** An error reply: code goes into status.code; 401 is sent as HTTP 401. */
    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final String base;
    private final String aesKey;
    private final int defaultAuthType;
    private final DataFiles data;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();

    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Account> tokens = new HashMap<>();
    /** accountNo -> {code, type, time sent}. */
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, JsonObject> devices = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, String> objectTypes = new HashMap<>();
    private final Map<Integer, Account.RepayLog> repayLogs = new HashMap<>();
    private long nextUserId = 10001;
    private int nextOrderId = 1001;
    private int nextRepayLogId = 9001;

    private LendingServer(HttpServer server) {
        this.server = server;
        this.base = "http://127.0.0.1:" + server.getAddress().getPort();
        this.aesKey = System.getProperty("stub.aesKey", APP_AES_KEY);
        this.defaultAuthType = Integer.parseInt(System.getProperty("stub.authType", "1"));
        this.data = new DataFiles(DataFiles.locate(), base);
        this.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-lending-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts on 127.0.0.1; port 0 picks any free port. */
    public static LendingServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            LendingServer s = new LendingServer(http);
            http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:port, the address the app's base URLs should point at. */
    public String baseUrl() {
        return base;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last code sent to phone (10 digits, or 91 and 10 digits), or null. */
    public synchronized String lastCode(String phone) {
        String[] entry = codes.get(phone.length() == 10 ? "91" + phone : phone);
        return entry == null ? null : entry[0];
    }

    public static void main(String[] args) {
        LendingServer s = start(Integer.getInteger("port", 8089));
        System.out.println("Lending server stand-in on " + s.base);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            byte[] body = Envelope.readAll(ex.getRequestBody());
            if ("PUT".equals(method)) {
                putObject(ex, path, body);
            } else if ("GET".equals(method) || "HEAD".equals(method)) {
                get(ex, path, ex.getRequestURI().getRawQuery());
            } else if ("POST".equals(method)) {
                post(ex, path, body);
            } else {
                send(ex, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                send(ex, 500, "application/json", reply(500, "server error: " + t, null));
            } catch (IOException ignored) {
                // The client has gone.
            }
        } finally {
            ex.close();
        }
    }

    private void post(HttpExchange ex, String path, byte[] body) throws IOException {
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        if (path.endsWith("/v2/ocr")) {
            send(ex, 200, "application/json", gson.toJson(ocr(contentType, body)).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        try {
            Object result;
            synchronized (this) {
                result = call(name, contentType == null ? "" : contentType, body);
            }
            send(ex, 200, "application/json", reply(200, "success", result));
        } catch (Fail f) {
            send(ex, f.code == 401 || f.code == 404 ? f.code : 200, "application/json", reply(f.code, f.getMessage(), null));
        }
    }

    private byte[] reply(int code, String message, Object result) {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("message", message);
        status.addProperty("systemTime", time(System.currentTimeMillis()));
        JsonObject root = new JsonObject();
        root.add("status", status);
        root.add("result", result == null ? null : gson.toJsonTree(result));
        return gson.toJson(root).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + (type.startsWith("text/") || type.endsWith("json") ? "; charset=utf-8" : ""));
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || bytes.length == 0 ? -1 : bytes.length);
        if (!head && bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    // ---------------------------------------------------------------- app calls

    private Object call(String name, String contentType, byte[] body) {
        if ("uploadImageFile".equals(name)) {
            return upload(contentType, body);
        }
        Map<String, String> form = Envelope.form(new String(body, StandardCharsets.UTF_8));
        if (RAW_TOKEN_CALLS.contains(name)) {
            return profile(name, account(form.get("userid")));
        }
        String sealed = form.get("data");
        if (sealed == null || sealed.isEmpty()) {
            throw new Fail(400, "Missing request data");
        }
        JsonObject req = parse(Envelope.decrypt(sealed, aesKey));
        if (req == null) {
            throw new Fail(400, "The request could not be decrypted");
        }
        String token = str(req, "userid");
        JsonObject p = req.has("params") && req.get("params").isJsonObject()
                ? req.getAsJsonObject("params") : new JsonObject();
        long now = System.currentTimeMillis();
        switch (name) {
            // Account
            case "getCode":
                return sendCode(p, now);
            case "register":
                return register(p, now);
            case "quickLoginApp":
                return quickLogin(p, now);
            case "loginApp":
                return passwordLogin(p);
            case "findPassword":
                return findPassword(p, now);
            case "getUser":
                return userInfo(account(token));
            case "logoutApp":
                account(token);
                tokens.remove(token);
                return new JsonObject();
            case "getFilePath":
                return agreements();
            case "addMachineNo":
                return bindPush(p, tokens.get(token == null ? "" : token));
            case "updatePushToken":
                return bindPush(p, account(token));
            case "bindMachineToken":
                return unbindPush(p, account(token));
            // Configuration
            case "getAppVersion":
                return appVersion();
            case "getSystemConfiguration":
                return data.json("system_configuration.json");
            case "getDictConfig":
                return dictConfig(str(p, "code"));
            case "getBannerUrlPath":
                return homeBanner();
            case "subtitlePageList":
                return subtitles(p);
            case "getRecommendedHome":
            case "getHomeRecommended":
                if ("getHomeRecommended".equals(name)) {
                    account(token);
                }
                return obj("recommendedLunbo", data.json("recommend.json"));
            case "getOssConfig":
                return ossConfig();
            case "getBankList":
                return obj("list", data.json("banks.json"));
            case "getSystemMessageList":
                account(token);
                return obj("pageList", page(data.json("system_messages.json").getAsJsonArray(), p));
            // Verification
            case "getAuthStatusByUserId":
                return authStatus(account(token));
            case "addUserPersonalInfo":
                return saveStep(account(token), "personal_info", p, now);
            case "addUserContactInfo":
                return saveStep(account(token), "contact_info", p, now);
            case "addUserWorkInfo":
                return saveStep(account(token), "work_info", p, now);
            case "addUserIdentityInfo":
                return saveStep(account(token), "identity_info", p, now);
            case "addUserBankInfo":
                return saveStep(account(token), "bank_info", p, now);
            case "getUserCreditSuccessInfo":
                return applyResult(account(token));
            // Bank cards and messages
            case "getUserBankCardList":
                return obj("list", page(toArray(account(token).bankCards), p));
            case "addUserBankCard":
                addBankCard(account(token), p, now);
                return new JsonObject();
            case "appPageList":
                return userMessages(account(token), p);
            // Member cards, orders and products
            case "getAppMemberCardList":
                return memberCards(account(token));
            case "addMemberCardLog":
                return buyCard(account(token), num(p, "memberCardId"), now);
            case "addMemberCardRepayLogAgain":
                return payAgain(account(token), num(p, "memberCardRepayLogId"), now);
            case "updateMemberCardRepayLog":
                return recordPayment(account(token), p, now);
            case "cancelMemberCardRepayLog":
                return cancelPayment(account(token), num(p, "id"), now);
            case "getAppMemberCardLogList":
                return orderList(account(token), p, now);
            case "appBorrowChannelNewQueryList":
                return products(account(token), num(p, "memberCardId"), p);
            case "addUserApplication":
                return apply(account(token), p, now);
            default:
                throw new Fail(404, "Unknown call " + name);
        }
    }

    /** The account for a token, or HTTP 401 (the app logs out). */
    private Account account(String token) {
        Account a = token == null ? null : tokens.get(token);
        if (a == null) {
            throw new Fail(401, "Please log in again");
        }
        return a;
    }

    // ---------------------------------------------------------------- account calls

    private Object sendCode(JsonObject p, long now) {
        String phone = str(p, "phone");
        String type = str(p, "type");
        if (!Arrays.asList("1", "2", "3", "6").contains(type)) {
            throw new Fail(400, "Unknown code type " + type);
        }
        checkPhone(phone);
        boolean known = accounts.containsKey(phone);
        if ("1".equals(type) && known) {
            throw new Fail(500, "This phone number is already registered, please log in");
        }
        if (("2".equals(type) || "3".equals(type)) && !known) {
            throw new Fail(500, "This phone number is not registered");
        }
        int digits = "6".equals(type) ? 4 : 6;
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            code.append(random.nextInt(10));
        }
        codes.put(phone, new String[]{code.toString(), type, String.valueOf(now)});
        System.out.println("SMS code for " + phone + ": " + code);
        return new JsonObject();
    }

    /** A code of the given type (or a voice code) sent to phone in the last ten minutes; used up. */
    private void checkCode(String phone, String code, String type, long now) {
        String[] entry = codes.get(phone);
        if (code == null || code.isEmpty()) {
            throw new Fail(500, "Please enter the verification code");
        }
        if (entry == null || !entry[0].equals(code.trim()) || !(entry[1].equals(type) || entry[1].equals("6"))) {
            throw new Fail(500, "The verification code is incorrect");
        }
        if (now - Long.parseLong(entry[2]) > CODE_LIFETIME_MS) {
            throw new Fail(500, "The verification code has expired, please get a new one");
        }
        codes.remove(phone);
    }

    private static void checkPhone(String phone) {
        if (phone == null || !PHONE.matcher(phone).matches()) {
            throw new Fail(500, "Please enter a valid 10-digit mobile number");
        }
    }

    private static void checkPassword(String password) {
        if (password == null || password.length() < 6 || password.length() > 20) {
            throw new Fail(500, "The password must be 6 to 20 characters");
        }
    }

    private Object register(JsonObject p, long now) {
        String phone = str(p, "accountNo");
        checkPhone(phone);
        if (accounts.containsKey(phone)) {
            throw new Fail(500, "This phone number is already registered, please log in");
        }
        checkPassword(str(p, "password"));
        checkCode(phone, str(p, "code"), "1", now);
        // stub.authType is read per registration, so a running server can give new users the other flow.
        Account a = new Account(nextUserId++, phone, str(p, "password"), Integer.getInteger("stub.authType", defaultAuthType), now);
        a.pushIds = pushIds(p);
        accounts.put(phone, a);
        a.message(now, "Welcome", "Your account has been registered. Complete your verification to get a credit limit.");
        return login(a);
    }

    private Object quickLogin(JsonObject p, long now) {
        String phone = str(p, "accountNo");
        checkPhone(phone);
        Account a = accounts.get(phone);
        if (a == null) {
            throw new Fail(500, "This phone number is not registered");
        }
        checkCode(phone, str(p, "code"), "3", now);
        a.pushIds = pushIds(p);
        return login(a);
    }

    private Object passwordLogin(JsonObject p) {
        String phone = str(p, "accountNo");
        checkPhone(phone);
        Account a = accounts.get(phone);
        if (a == null) {
            throw new Fail(500, "This phone number is not registered");
        }
        if (!a.password.equals(str(p, "password"))) {
            throw new Fail(500, "The password is incorrect");
        }
        a.pushIds = pushIds(p);
        return login(a);
    }

    private Object findPassword(JsonObject p, long now) {
        String phone = str(p, "accountNo");
        checkPhone(phone);
        Account a = accounts.get(phone);
        if (a == null) {
            throw new Fail(500, "This phone number is not registered");
        }
        checkPassword(str(p, "password"));
        checkCode(phone, str(p, "code"), "2", now);
        a.password = str(p, "password");
        // Sessions opened with the old password end.
        tokens.values().removeIf(owner -> owner == a);
        a.message(now, "Password changed", "Your login password was reset.");
        return new JsonObject();
    }

    /** YHuMode: the id is the new session token. */
    private Object login(Account a) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String token = hex(bytes);
        tokens.put(token, a);
        return obj("id", token);
    }

    private static JsonObject pushIds(JsonObject p) {
        JsonObject ids = new JsonObject();
        copy(p, ids, "pushId", "firebasePushId");
        return ids;
    }

    /** YHuInfoMode.ResultBean. */
    private Object userInfo(Account a) {
        JsonObject r = new JsonObject();
        r.addProperty("loanLimit", a.loanLimit);
        r.addProperty("statusCredit", a.verified() ? "verified" : a.steps.isEmpty() ? "not_started" : "in_progress");
        String loan = "none";
        for (Account.Order o : a.orders) {
            loan = o.status == 1 ? "member" : loan.equals("member") ? loan : "unpaid";
        }
        r.addProperty("statusLoan", loan);
        r.addProperty("areaCode", "91");
        r.addProperty("phone", a.phone());
        r.addProperty("fullName", a.fullName());
        r.addProperty("userMsgIsReaded", a.messagesRead);
        JsonArray steps = new JsonArray();
        for (String step : a.stepNames()) {
            JsonObject s = new JsonObject();
            s.addProperty("step", step);
            s.addProperty("done", a.steps.containsKey(step) ? 1 : 0);
            steps.add(s);
        }
        r.add("creditSteps", steps);
        return r;
    }

    /** AgreementBean: the pages' HTML, which the screens load as text; with stub.agreementUrls, their URLs. */
    private Object agreements() {
        boolean urls = Boolean.getBoolean("stub.agreementUrls");
        JsonObject r = new JsonObject();
        for (String code : AGREEMENTS) {
            r.addProperty(code, urls ? base + "/agreement/" + code + ".html" : data.text("agreement/" + code + ".html"));
        }
        return r;
    }

    private Object bindPush(JsonObject p, Account a) {
        String device = str(p, "uniqueId") != null ? str(p, "uniqueId") : str(p, "firebaseDeviceId");
        if (device != null) {
            devices.put(device, p);
        }
        if (a != null) {
            a.pushIds = p;
        }
        return new JsonObject();
    }

    private Object unbindPush(JsonObject p, Account a) {
        a.pushIds = null;
        String device = str(p, "uniqueId");
        if (device != null) {
            devices.remove(device);
        }
        return new JsonObject();
    }

    // ---------------------------------------------------------------- configuration

    private Object appVersion() {
        JsonObject v = data.json("app_version.json").getAsJsonObject();
        if (System.getProperty("stub.appVersion") != null) {
            v.addProperty("versionNum", System.getProperty("stub.appVersion"));
        }
        if (System.getProperty("stub.forced") != null) {
            v.addProperty("forced", Integer.parseInt(System.getProperty("stub.forced")));
        }
        return v;
    }

    private Object dictConfig(String code) {
        JsonElement config = code == null ? null : data.json("dict_config.json").getAsJsonObject().get(code);
        if (config == null) {
            throw new Fail(500, "Unknown configuration " + code);
        }
        if ("RAZORPAY_CONFIG".equals(code) && System.getProperty("stub.payWay") != null) {
            config.getAsJsonObject().addProperty("pay_way", System.getProperty("stub.payWay"));
        }
        return config;
    }

    private Object homeBanner() {
        JsonObject config = data.json("system_configuration.json").getAsJsonObject();
        JsonObject r = new JsonObject();
        for (int i = 1; i <= 6; i++) {
            JsonElement flag = config.get("needHomeBanner" + i);
            r.addProperty("needHomeBanner" + i, flag == null ? "false" : flag.getAsString());
        }
        return r;
    }

    /** BorrowMoneyMode. */
    private Object subtitles(JsonObject p) {
        JsonArray texts = data.json("subtitles.json").getAsJsonArray();
        JsonArray all = new JsonArray();
        String today = time(System.currentTimeMillis());
        for (int i = 0; i < texts.size(); i++) {
            JsonObject s = new JsonObject();
            s.addProperty("id", i + 1);
            s.addProperty("borrowChannelId", 0);
            s.addProperty("content", texts.get(i).getAsString());
            s.addProperty("createdOn", today);
            s.addProperty("updatedOn", today);
            s.addProperty("deletd", 0);
            all.add(s);
        }
        JsonArray list = page(all, p);
        int perPage = Math.max(1, num(p, "countPerPage", 50));
        JsonObject r = new JsonObject();
        r.addProperty("amount", all.size());
        r.addProperty("currentPage", num(p, "currentPage", 1));
        r.addProperty("countPerPage", perPage);
        r.addProperty("pageCount", (all.size() + perPage - 1) / perPage);
        r.add("subtitleList", list);
        return r;
    }

    /**
     * OSSBean pointing the OSS SDK at this server. The endpoint is a host without a scheme, as the
     * app builds photo URLs https://bucket.endpoint/key from it (the SDK puts http:// before it).
     * It is a host name, which the SDK treats as a domain bound to the bucket (PUT /&lt;key&gt;): with
     * an IP endpoint, SDK 2.9.5 sets a null Host header, which OkHttp refuses.
     */
    private Object ossConfig() {
        JsonObject r = new JsonObject();
        r.addProperty("ali_secret_key", OSS_SECRET);
        r.addProperty("ali_access_key_id", OSS_ACCESS_KEY);
        r.addProperty("ali_endpoint", "localhost:" + port());
        r.addProperty("ali_bucket", BUCKET);
        return r;
    }

    /** UploadFileList: one entry per part, each stored and served at /upload/&lt;name&gt;. */
    private Object upload(String contentType, byte[] body) {
        if (!contentType.startsWith("multipart/")) {
            throw new Fail(400, "Expected a multipart upload");
        }
        JsonArray images = new JsonArray();
        for (Envelope.Part part : Envelope.multipart(contentType, body)) {
            if (part.fileName == null) {
                continue;
            }
            JsonObject image = new JsonObject();
            if (part.bytes.length == 0) {
                image.addProperty("success", false);
            } else {
                String key = "upload/" + hex(randomBytes(12)) + extension(part.fileName);
                objects.put(key, part.bytes);
                objectTypes.put(key, part.contentType);
                image.addProperty("success", true);
                image.addProperty("imageurl", base + "/" + key);
            }
            images.add(image);
        }
        if (images.size() == 0) {
            throw new Fail(400, "No file was uploaded");
        }
        return obj("imageList", images);
    }

    // ---------------------------------------------------------------- verification

    /** UserAuthStatus: nowStep is the first step not done; status 1 once all are done. */
    private Object authStatus(Account a) {
        String now = a.nowStep();
        List<String> steps = a.stepNames();
        JsonObject r = new JsonObject();
        r.addProperty("nowStep", now == null ? "complete" : now);
        r.addProperty("authType", a.authType);
        r.addProperty("id", a.authId);
        r.addProperty("authNode", now == null ? steps.size() : steps.indexOf(now) + 1);
        r.addProperty("status", now == null ? 1 : 0);
        return r;
    }

    private Object saveStep(Account a, String step, JsonObject p, long now) {
        switch (step) {
            case "personal_info":
                if (blank(p, "fullName") && blank(p, "lastName")) {
                    throw new Fail(500, "Please enter your name");
                }
                break;
            case "contact_info":
                require(p, "contactRelativeFullname", "the relative's name", "contactRelativePhone", "the relative's phone number");
                break;
            case "work_info":
                require(p, "companyType", "the company type");
                break;
            case "identity_info":
                JsonObject config = data.json("system_configuration.json").getAsJsonObject();
                if (!config.has("needIdcardUpload") || config.get("needIdcardUpload").getAsBoolean()) {
                    require(p, "idcardFrontUrl", "the front of the Aadhaar card", "idcardBackUrl", "the back of the Aadhaar card",
                            "idNumber", "the Aadhaar number");
                }
                if (config.has("needPanUpload") && config.get("needPanUpload").getAsBoolean()) {
                    require(p, "panCardUrl", "the PAN card photo", "panCard", "the PAN number");
                }
                if (a.authType == 2 && config.has("needLiveness") && config.get("needLiveness").getAsBoolean() && a.livenessId == null) {
                    throw new Fail(500, "Please complete the liveness check");
                }
                break;
            case "bank_info":
                require(p, "userName", "the account holder's name", "bankName", "the bank", "bankNum", "the account number",
                        "ifscCode", "the IFSC code");
                if (findCard(a, str(p, "bankNum")) == null) {
                    a.bankCards.add(bankCard(p));
                }
                break;
        }
        JsonObject saved = p.deepCopy();
        saved.remove("id");
        boolean wasVerified = a.verified();
        a.steps.put(step, saved);
        a.message(now, "Verification", "Your " + step.replace('_', ' ') + " has been saved.");
        if (!wasVerified && a.verified()) {
            a.loanLimit = creditLimit(a);
            a.message(now, "Verification complete", "Your credit limit is Rs " + a.loanLimit + ".");
        }
        return authStatus(a);
    }

    /** A copy of what the user with this phone (10 digits, or 91 and 10 digits) saved for a step, or null. */
    public synchronized JsonObject savedStep(String phone, String step) {
        Account a = accounts.get(phone.length() == 10 ? "91" + phone : phone);
        return a == null || !a.steps.containsKey(step) ? null : a.steps.get(step).deepCopy();
    }

    /** Twice the monthly income the user gave (from 10000 to 100000), or 20000. */
    private static int creditLimit(Account a) {
        JsonObject work = a.steps.get("work_info");
        if (work != null && !blank(work, "monthlyIncome")) {
            Matcher m = Pattern.compile("\\d+").matcher(str(work, "monthlyIncome").replace(",", ""));
            if (m.find()) {
                long income = Long.parseLong(m.group());
                return (int) (Math.max(10000, Math.min(100000, income * 2)) / 1000 * 1000);
            }
        }
        return 20000;
    }

    /** The four profile getters: the saved fields (the models' ResultBean). */
    private Object profile(String name, Account a) {
        JsonObject r;
        switch (name) {
            case "getPersonalInfo":
                r = copyOf(a.steps.get("personal_info"));
                if (a.fullName() != null) {
                    r.addProperty("fullName", a.fullName());
                }
                if (r.has("motherMaidenName")) {
                    r.add("motherName", r.get("motherMaidenName"));
                }
                break;
            case "getIdentityInfo":
                r = copyOf(a.steps.get("identity_info"));
                JsonObject personal = a.steps.get("personal_info");
                if (personal != null) {
                    for (String key : new String[]{"idNumber", "panCard"}) {
                        if (blank(r, key) && !blank(personal, key)) {
                            r.add(key, personal.get(key));
                        }
                    }
                }
                for (String key : new String[]{"idcardFrontUrl", "idcardBackUrl", "panCardUrl"}) {
                    if (!blank(r, key)) {
                        r.addProperty(key, objectUrl(str(r, key)));
                    }
                }
                break;
            case "getWorkInfo":
                r = copyOf(a.steps.get("work_info"));
                if (!blank(r, "workEvidenceUrl")) {
                    r.addProperty("workEvidenceUrl", objectUrl(str(r, "workEvidenceUrl")));
                }
                break;
            default:
                r = copyOf(a.steps.get("contact_info"));
                r.remove("phoneBook");
                r.remove("phoneBookStr");
                break;
        }
        return r;
    }

    /**
     * The app builds photo URLs as https://bucket.endpoint/key; an object stored here is given
     * back at its address on this server.
     */
    private String objectUrl(String url) {
        for (String key : objects.keySet()) {
            if (url.endsWith("/" + key.substring(key.indexOf('/') + 1)) && !url.startsWith(base)) {
                return base + "/" + key;
            }
        }
        return url;
    }

    /** ApplyResultMode. */
    private Object applyResult(Account a) {
        if (!a.verified()) {
            throw new Fail(500, "Please complete your verification first");
        }
        JsonObject r = new JsonObject();
        r.addProperty("amount", String.valueOf(a.loanLimit));
        r.addProperty("bannerUrl", base + "/image/banner/apply.png");
        r.addProperty("countDown", Integer.parseInt(System.getProperty("stub.countDown", "5")));
        r.addProperty("describe", "Your credit assessment is complete.");
        r.addProperty("loanTerm", "91-180 days");
        r.addProperty("monthlyInterest", "1.5%");
        return r;
    }

    // ---------------------------------------------------------------- bank cards and messages

    private static JsonObject bankCard(JsonObject p) {
        JsonObject card = new JsonObject();
        copy(p, card, "bankName", "bankNum", "ifscCode", "userName");
        return card;
    }

    private static JsonObject findCard(Account a, String bankNum) {
        for (JsonObject card : a.bankCards) {
            if (card.get("bankNum").getAsString().equals(bankNum)) {
                return card;
            }
        }
        return null;
    }

    private void addBankCard(Account a, JsonObject p, long now) {
        require(p, "userName", "the account holder's name", "bankName", "the bank", "bankNum", "the account number",
                "ifscCode", "the IFSC code");
        if (findCard(a, str(p, "bankNum")) != null) {
            throw new Fail(500, "This bank card has already been added");
        }
        a.bankCards.add(bankCard(p));
        String num = str(p, "bankNum");
        a.message(now, "Bank card added", "The " + str(p, "bankName") + " account ending "
                + num.substring(Math.max(0, num.length() - 4)) + " was added.");
    }

    private Object userMessages(Account a, JsonObject p) {
        JsonArray all = new JsonArray();
        for (int i = a.messages.size() - 1; i >= 0; i--) {
            Account.Message m = a.messages.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("createdOn", time(m.time));
            o.addProperty("title", m.title);
            o.addProperty("content", m.content);
            all.add(o);
        }
        a.messagesRead = true;
        if (System.getProperty("stub.noUserMessageList") != null) {
            return new JsonObject();
        }
        return obj("userMessageList", page(all, p));
    }

    // ---------------------------------------------------------------- member cards and orders

    private JsonArray cards() {
        return data.json("member_cards.json").getAsJsonArray();
    }

    private JsonObject card(int id) {
        for (JsonElement e : cards()) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** MemberCardList; the cards open (isLock 1) only once the user is verified. */
    private Object memberCards(Account a) {
        JsonArray list = cards();
        if (!a.verified()) {
            for (JsonElement e : list) {
                e.getAsJsonObject().addProperty("isLock", 0);
            }
        }
        return obj("list", list);
    }

    private Object buyCard(Account a, int cardId, long now) {
        JsonObject card = card(cardId);
        if (card == null) {
            throw new Fail(500, "This member card does not exist");
        }
        if (!a.verified()) {
            throw new Fail(500, "Please complete your verification first");
        }
        if (card.get("isLock").getAsInt() != 1) {
            throw new Fail(500, "This member card is not available");
        }
        Account.Order order = null;
        for (Account.Order o : a.orders) {
            if (o.card.get("id").getAsInt() == cardId && o.status != 1) {
                order = o;
            }
        }
        if (order == null) {
            order = new Account.Order();
            order.id = nextOrderId++;
            order.card = card;
            order.orderNo = "MC" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(new Date(now)) + order.id;
            order.orderBaseGid = "OB" + hex(randomBytes(8));
            order.payPrice = card.has("realPayPrice") ? str(card, "realPayPrice") : str(card, "priceCurrent");
            order.ctime = now;
            a.orders.add(order);
            a.message(now, "Order created", "Your order for the " + str(card, "cardName") + " card (Rs "
                    + order.payPrice + ") is waiting for payment.");
        }
        return newRepayLog(a, order, now);
    }

    private Object payAgain(Account a, int id, long now) {
        Account.RepayLog log = repayLogs.get(id);
        Account.Order order = log != null ? findOrder(a, log.orderId) : findOrder(a, id);
        if (order == null) {
            throw new Fail(500, "Order not found");
        }
        if (order.status == 1) {
            throw new Fail(500, "This order has already been paid");
        }
        return newRepayLog(a, order, now);
    }

    /** MemberCardPay for a new payment attempt on order. */
    private Object newRepayLog(Account a, Account.Order order, long now) {
        Account.RepayLog log = new Account.RepayLog();
        log.id = nextRepayLogId++;
        log.orderId = order.id;
        log.orderChannelGid = "order_" + hex(randomBytes(7));
        log.cftoken = hex(randomBytes(16));
        log.payPrice = order.payPrice;
        repayLogs.put(log.id, log);
        order.repayStatus = 1;
        order.utime = now;
        JsonObject r = new JsonObject();
        r.addProperty("id", log.id);
        r.addProperty("memberCardLogId", order.id);
        r.addProperty("orderChannelGid", log.orderChannelGid);
        r.addProperty("orderBaseGid", order.orderBaseGid);
        r.addProperty("currency", "INR");
        r.addProperty("cftoken", log.cftoken);
        r.addProperty("payPrice", log.payPrice);
        r.addProperty("repayStatus", 0);
        r.addProperty("userEmail", a.email() != null ? a.email() : "user@mail.example");
        return r;
    }

    private static Account.Order findOrder(Account a, int id) {
        for (Account.Order o : a.orders) {
            if (o.id == id) {
                return o;
            }
        }
        return null;
    }

    private Account.RepayLog findLog(Account a, int id) {
        Account.RepayLog log = repayLogs.get(id);
        if (log == null || findOrder(a, log.orderId) == null) {
            throw new Fail(500, "Payment record not found");
        }
        return log;
    }

    /**
     * The app sends both the payment result (MerCardPResultRequest) and the liveness id
     * (LivenIdRequest) to updateMemberCardRepayLog.
     */
    private Object recordPayment(Account a, JsonObject p, long now) {
        if (p.has("livenessId")) {
            if (blank(p, "livenessId")) {
                throw new Fail(500, "The liveness check did not finish");
            }
            a.livenessId = str(p, "livenessId");
            a.message(now, "Verification", "Your liveness check was recorded.");
            return new JsonObject();
        }
        Account.RepayLog log = findLog(a, num(p, "id"));
        Account.Order order = findOrder(a, log.orderId);
        if (log.status == 1) {
            return new JsonObject();
        }
        boolean razorpay = !blank(p, "razorpayPaymentId");
        boolean cashfree = "SUCCESS".equalsIgnoreCase(str(p, "cashfreeTxStatus"));
        if (!razorpay && !cashfree) {
            log.status = 2;
            order.status = 2;
            order.repayStatus = 0;
            order.utime = now;
            throw new Fail(500, "The payment was not successful");
        }
        log.status = 1;
        order.status = 1;
        order.repayStatus = 2;
        order.ptime = now;
        order.utime = now;
        order.payChannel = !blank(p, "payWay") ? str(p, "payWay") : razorpay ? "razorpay" : "cashfree";
        order.payNo = razorpay ? str(p, "razorpayPaymentId") : str(p, "cashfreeReferenceId");
        a.message(now, "Payment received", "We received Rs " + order.payPrice + " for the "
                + str(order.card, "cardName") + " card. Review takes about " + audit(order) / 60 + " min.");
        return new JsonObject();
    }

    private Object cancelPayment(Account a, int id, long now) {
        Account.RepayLog log = findLog(a, id);
        Account.Order order = findOrder(a, log.orderId);
        if (log.status == 1) {
            throw new Fail(500, "This payment has already been completed");
        }
        log.status = 2;
        order.status = 2;
        order.repayStatus = 0;
        order.utime = now;
        return new JsonObject();
    }

    /** Review time of a paid order, in seconds. */
    private static int audit(Account.Order o) {
        return o.card.has("durationAudit") ? o.card.get("durationAudit").getAsInt() * 60 : 0;
    }

    /** OrderList, newest first. */
    private Object orderList(Account a, JsonObject p, long now) {
        JsonArray all = new JsonArray();
        for (int i = a.orders.size() - 1; i >= 0; i--) {
            Account.Order o = a.orders.get(i);
            JsonObject r = new JsonObject();
            copy(o.card, r, "cardName", "cardDesc", "cardAmount", "priceCurrent", "priceOrigin", "taxRate", "buyNum",
                    "creditType", "durationAudit");
            int left = o.status == 1 ? (int) Math.max(0, audit(o) - (now - o.ptime) / 1000) : 0;
            r.addProperty("id", o.id);
            r.addProperty("memberCardId", o.card.get("id").getAsInt());
            r.addProperty("userId", a.userId);
            r.addProperty("orderNo", o.orderNo);
            r.addProperty("orderBaseGid", o.orderBaseGid);
            r.addProperty("payPrice", o.payPrice);
            r.addProperty("currency", "INR");
            r.addProperty("status", o.status);
            r.addProperty("repayStatus", o.repayStatus);
            r.addProperty("seconds", left);
            r.addProperty("auditStatus", o.status != 1 ? 0 : left > 0 ? 1 : 2);
            r.addProperty("ctime", time(o.ctime));
            r.addProperty("utime", time(o.utime == 0 ? o.ctime : o.utime));
            if (o.status == 1) {
                r.addProperty("ptime", time(o.ptime));
                r.addProperty("auditTime", time(o.ptime + audit(o) * 1000L));
                r.addProperty("etime", time(o.ptime + 30L * 24 * 3600 * 1000));
                r.addProperty("payChannel", o.payChannel);
                r.addProperty("payNo", o.payNo);
            }
            r.addProperty("payName", a.fullName());
            if (!a.bankCards.isEmpty()) {
                JsonObject card = a.bankCards.get(0);
                r.add("payBankName", card.get("bankName"));
                r.add("payBankNo", card.get("bankNum"));
                r.add("payAccountNo", card.get("bankNum"));
            }
            // An unpaid order lapses after a day (stub.unpaidHours); a paid membership lasts 30 days.
            boolean available = o.status == 1 ? now < o.ptime + 30L * 24 * 3600 * 1000
                    : now < o.ctime + Long.parseLong(System.getProperty("stub.unpaidHours", "24")) * 3600 * 1000;
            r.addProperty("availableStatus", available);
            all.add(r);
        }
        return obj("list", page(all, p));
    }

    private boolean paidCard(Account a, int cardId) {
        for (Account.Order o : a.orders) {
            if (o.status == 1 && o.card.get("id").getAsInt() == cardId) {
                return true;
            }
        }
        return false;
    }

    private static boolean productOf(JsonObject product, int cardId) {
        return Arrays.asList(str(product, "memberCardId").split(",")).contains(String.valueOf(cardId));
    }

    /** OrderDetails: the loan products of a member card the user has paid for. */
    private Object products(Account a, int cardId, JsonObject p) {
        JsonObject card = card(cardId);
        if (card == null) {
            throw new Fail(500, "This member card does not exist");
        }
        if (!paidCard(a, cardId)) {
            throw new Fail(500, "Buy the " + str(card, "cardName") + " card to see its loan products");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : data.json("products.json").getAsJsonArray()) {
            if (productOf(e.getAsJsonObject(), cardId)) {
                list.add(e);
            }
        }
        JsonObject r = new JsonObject();
        r.add("borrowChannellist", page(list, p));
        r.addProperty("isVipCard", card.has("isCardVip") && card.get("isCardVip").getAsBoolean());
        return r;
    }

    private JsonObject product(int id) {
        for (JsonElement e : data.json("products.json").getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Object apply(Account a, JsonObject p, long now) {
        JsonObject product = product(num(p, "borrowChannelId"));
        if (product == null) {
            throw new Fail(500, "This loan product does not exist");
        }
        boolean member = false;
        for (Account.Order o : a.orders) {
            member |= o.status == 1 && productOf(product, o.card.get("id").getAsInt());
        }
        if (!member) {
            throw new Fail(500, "Buy a member card to apply for this product");
        }
        JsonObject application = p.deepCopy();
        application.addProperty("name", str(product, "name"));
        application.addProperty("time", time(now));
        a.applications.add(application);
        a.message(now, "Application submitted", "Your application for " + str(product, "name") + " (Rs "
                + str(p, "scopeLoan") + ", " + str(p, "timeLimit") + " days) was sent to the lender.");
        return new JsonObject();
    }

    // ---------------------------------------------------------------- OCR and OSS

    /**
     * OCRMode: reads the QR code or barcode printed on the card in frontImage and answers with the
     * Aadhaar number (12 digits, cardType AADHAAR) or the PAN (cardType PAN) found in its text.
     */
    private Object ocr(String contentType, byte[] body) {
        byte[] image = null;
        String cardType = "AADHAAR";
        if (contentType != null && contentType.startsWith("multipart/")) {
            for (Envelope.Part part : Envelope.multipart(contentType, body)) {
                if ("frontImage".equals(part.name) && part.bytes.length > 0) {
                    image = part.bytes;
                } else if ("cardType".equals(part.name)) {
                    cardType = new String(part.bytes, StandardCharsets.UTF_8).trim();
                }
            }
        }
        String number = null;
        if (image != null) {
            Matcher m = ("PAN".equals(cardType) ? PAN : AADHAAR).matcher(printedCode(image));
            number = m.find() ? m.group() : null;
        }
        JsonObject r = new JsonObject();
        if (number != null) {
            JsonObject result = new JsonObject();
            result.addProperty("idNumber", number);
            result.addProperty("cardType", cardType);
            r.addProperty("code", "SUCCESS");
            r.addProperty("message", "OK");
            r.add("data", obj("result", result));
        } else {
            r.addProperty("code", image != null ? "OCR_NO_RESULT" : "PARAMETER_ERROR");
            r.addProperty("message", image != null ? "No card details could be recognised in the image" : "No image was sent");
            r.add("data", null);
        }
        r.addProperty("transactionId", hex(randomBytes(8)));
        return r;
    }

    /** The text of the QR code or barcode in an image, or "" when there is none to read. */
    private static String printedCode(byte[] image) {
        try {
            BufferedImage picture = ImageIO.read(new ByteArrayInputStream(image));
            if (picture == null) {
                return "";
            }
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(picture)));
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            return new MultiFormatReader().decode(bitmap, hints).getText();
        } catch (NotFoundException | IOException e) {
            return "";
        }
    }

    private void putObject(HttpExchange ex, String path, byte[] body) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        // Every upload is stored under BUCKET, whatever bucket the Host header or the path names.
        // OSS keeps each bucket's objects apart.
        String bucket = BUCKET;
        String key = path.replaceFirst("^/+", "");
        if (host != null && host.startsWith(BUCKET + ".")) {
            // Virtual-host style: the whole path is the key.
        } else if (key.startsWith(BUCKET + "/")) {
            key = key.substring(BUCKET.length() + 1);
        }
        // Otherwise the endpoint is a custom domain bound to the bucket: the path is the key.
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        // Only the access key id in the Authorization header is checked. The signature after the
        // colon is not verified, unlike OSS, which rejects a wrong signature with
        // SignatureDoesNotMatch.
        if (auth == null || !auth.startsWith("OSS " + OSS_ACCESS_KEY + ":")) {
            send(ex, 403, "application/xml", ossError("InvalidAccessKeyId", "The OSS access key id you provided does not exist."));
        } else if (key.isEmpty()) {
            send(ex, 400, "application/xml", ossError("InvalidObjectName", "The object name is empty."));
        } else {
            synchronized (this) {
                objects.put(bucket + "/" + key, body);
                objectTypes.put(bucket + "/" + key, ex.getRequestHeaders().getFirst("Content-Type"));
            }
            String etag;
            try {
                etag = "\"" + hex(MessageDigest.getInstance("MD5").digest(body)).toUpperCase(Locale.ENGLISH) + "\"";
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            ex.getResponseHeaders().set("ETag", etag);
            ex.getResponseHeaders().set("x-oss-request-id", hex(randomBytes(12)).toUpperCase(Locale.ENGLISH));
            send(ex, 200, "application/xml", new byte[0]);
        }
    }

    private byte[] ossError(String code, String message) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + code + "</Code>\n  <Message>"
                + message + "</Message>\n  <RequestId>" + hex(randomBytes(12)).toUpperCase(Locale.ENGLISH)
                + "</RequestId>\n  <HostId>127.0.0.1</HostId>\n</Error>\n";
        return xml.getBytes(StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- GET pages and files

    private void get(HttpExchange ex, String path, String query) throws IOException {
        byte[] stored;
        String type;
        synchronized (this) {
            // Objects are looked up by the whole path only. GET /<bucket>/<key> finds an upload,
            // but a virtual-host GET of /<key> with Host <bucket>.<endpoint>, which OSS serves,
            // gets a 404 here.
            String key = path.substring(1);
            stored = objects.get(key);
            type = objectTypes.get(key);
        }
        if (stored != null) {
            send(ex, 200, type == null ? "application/octet-stream" : type, stored);
        } else if (path.startsWith("/agreement/") && path.endsWith(".html")
                && data.text("agreement/" + path.substring(11)) != null) {
            html(ex, 200, data.text("agreement/" + path.substring(11)));
        } else if (path.startsWith("/image/") && path.endsWith(".png")) {
            boolean banner = path.startsWith("/image/banner/");
            send(ex, 200, "image/png", DataFiles.png(path, banner ? 720 : 160, banner ? 300 : 160));
        } else if (path.startsWith("/product/") && path.endsWith(".html")) {
            productPage(ex, path.substring(9, path.length() - 5));
        } else if (path.equals("/credit-report")) {
            String report;
            synchronized (this) {
                report = creditReport(Envelope.form(query).get("data"));
            }
            html(ex, report == null ? 400 : 200, report == null ? page("Credit report", "<p>This report link is not valid.</p>") : report);
        } else if (path.equals("/download")) {
            html(ex, 200, page("Download", "<p>You already have the latest version of the app.</p>"));
        } else {
            // A missing path gets a plain-text 404, whereas OSS answers a missing object with an
            // XML NoSuchKey error.
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void html(HttpExchange ex, int status, String html) throws IOException {
        send(ex, status, "text/html", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>"
                + title + "</h2>" + body + "</body></html>";
    }

    private void productPage(HttpExchange ex, String id) throws IOException {
        JsonObject product = id.matches("\\d+") ? product(Integer.parseInt(id)) : null;
        if (product == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        html(ex, 200, page(str(product, "name"), "<p>Amount: Rs " + str(product, "scopeLoan") + "</p><p>Tenure: "
                + str(product, "timeLimit") + " days</p><p>Interest: " + str(product, "interestRate")
                + "% per day</p><p>Processing fee: " + str(product, "processFee") + "</p>" + str(product, "costsThat")));
    }

    /** The page behind CreditReportBean.email_link?data=AES(baseRequest(getUserCreditReport, token, {memberCardLogId})). */
    private String creditReport(String dataParam) {
        List<String> keys = new ArrayList<>();
        keys.add(aesKey);
        keys.addAll(Arrays.asList(System.getProperty("stub.reportKeys", REPORT_KEYS).split(",")));
        JsonObject req = null;
        for (String key : keys) {
            req = req != null ? req : parse(Envelope.decrypt(dataParam, key));
        }
        if (req == null) {
            return null;
        }
        Account a = tokens.get(str(req, "userid"));
        JsonObject p = req.has("params") ? req.getAsJsonObject("params") : new JsonObject();
        Account.Order order = a == null ? null : findOrder(a, num(p, "memberCardLogId"));
        if (order == null || order.status != 1) {
            return null;
        }
        StringBuilder body = new StringBuilder();
        body.append("<p>Name: ").append(a.fullName() == null ? "-" : a.fullName()).append("</p>");
        body.append("<p>Mobile: ******").append(a.phone().substring(Math.max(0, a.phone().length() - 4))).append("</p>");
        body.append("<p>Member card: ").append(str(order.card, "cardName")).append(", paid ").append(time(order.ptime)).append("</p>");
        body.append("<p>Verification: ").append(a.verified() ? "complete" : "incomplete").append("</p>");
        body.append("<p>Credit limit: Rs ").append(a.loanLimit).append("</p>");
        body.append("<p>Loan applications: ").append(a.applications.size()).append("</p>");
        return page("Credit report", body.toString());
    }

    // ---------------------------------------------------------------- small helpers

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date(millis));
    }

    /** The JSON object in text, or null (text that a wrong key decrypted is not JSON). */
    private static JsonObject parse(String text) {
        try {
            JsonElement e = text == null ? null : JsonParser.parseString(text);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean blank(JsonObject o, String key) {
        String s = str(o, key);
        return s == null || s.trim().isEmpty();
    }

    private static int num(JsonObject o, String key) {
        return num(o, key, 0);
    }

    private static int num(JsonObject o, String key, int fallback) {
        try {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Pairs of field name and the words for it in the error message. */
    private static void require(JsonObject p, String... fieldsAndLabels) {
        for (int i = 0; i < fieldsAndLabels.length; i += 2) {
            if (blank(p, fieldsAndLabels[i])) {
                throw new Fail(500, "Please provide " + fieldsAndLabels[i + 1]);
            }
        }
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            if (from.has(key)) {
                to.add(key, from.get(key));
            }
        }
    }

    private static JsonObject copyOf(JsonObject o) {
        return o == null ? new JsonObject() : o.deepCopy();
    }

    private static JsonObject obj(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject obj(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject o : list) {
            array.add(o);
        }
        return array;
    }

    /** The page params.currentPage (from 1) of params.countPerPage items; all when absent. */
    private static JsonArray page(JsonArray all, JsonObject p) {
        int perPage = num(p, "countPerPage", 0);
        if (perPage <= 0) {
            return all;
        }
        int from = (Math.max(1, num(p, "currentPage", 1)) - 1) * perPage;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + perPage); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private byte[] randomBytes(int n) {
        byte[] bytes = new byte[n];
        random.nextBytes(bytes);
        return bytes;
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static String extension(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot >= 0 && dot < fileName.length() - 1 ? fileName.substring(dot).toLowerCase(Locale.ENGLISH) : ".jpg";
    }
}
