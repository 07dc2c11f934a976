// Backend stand-in for the app's unavailable server: everything it keeps in memory.
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

/**
 * The catalogue seeded from data.json ("{base}" replaced by the stand-in's own base URL) and the
 * live state: users, tokens, verify codes, upload tokens. Endpoints reach it one at a time (the
 * server locks on it around each handler).
 */
final class State {

    /** A verify code is good for 5 minutes, may be asked for again after 60 s, and dies after 5 wrong tries. */
    static final long CODE_VALID_MS = 5 * 60 * 1000L;
    static final long CODE_RESEND_MS = 60 * 1000L;
    static final int CODE_MAX_FAILURES = 5;

    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    final String baseUrl;
    final JSONObject data;
    final Random random = new SecureRandom();

    final List<User> users = new ArrayList<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, VerifyCode> verifyCodes = new HashMap<>();
    /** Qiniu-style upload tokens handed out by utils/getQiniu/, by token -> user id. */
    final Map<String, Integer> uploadTokens = new HashMap<>();
    /** Product pages opened in the app (mallSearch/clickSearchProducts), by product id, else name, else seller. */
    final Map<String, Integer> productVisits = new HashMap<>();
    /** The push channel ids the app uploaded, by id: {type, pushId, userId (absent when sent logged out)}. */
    final Map<String, JSONObject> pushIds = new HashMap<>();
    /** Each user's messages in the order they were sent (oldest first), by user id. */
    private final Map<Integer, List<JSONObject>> messages = new HashMap<>();
    private int nextUserId = 10001;
    private int nextMessageId = 1;
    /** The update package, made when first asked for after each release. */
    byte[] apk;

    /** A code sent to a phone. */
    static final class VerifyCode {
        final String code;
        final long issuedAt;
        int failures;

        VerifyCode(String code, long issuedAt) {
            this.code = code;
            this.issuedAt = issuedAt;
        }
    }

    State(String baseUrl, String dataText) {
        this.baseUrl = baseUrl;
        this.data = JSON.parseObject(dataText.replace("{base}", baseUrl));
        for (Object o : array("inviters")) {
            JSONObject seed = (JSONObject) o;
            User inviter = new User(nextUserId++, true);
            inviter.nickname = seed.getString("nickname");
            inviter.avatarUrl = seed.getString("avatarUrl");
            inviter.inviteCode = seed.getString("inviteCode").toUpperCase();
            inviter.wish = seed.getString("wish");
            users.add(inviter);
        }
    }

    // ---- catalogue ----

    JSONArray array(String key) {
        JSONArray array = data.getJSONArray(key);
        return array == null ? new JSONArray() : array;
    }

    JSONObject object(String key) {
        JSONObject object = data.getJSONObject(key);
        return object == null ? new JSONObject() : object;
    }

    JSONObject newUser() {
        return object("newUser");
    }

    /** The seeded inviter entry (tag, ...) for an official user, or null. */
    JSONObject inviterSeed(User user) {
        for (Object o : array("inviters")) {
            JSONObject seed = (JSONObject) o;
            if (seed.getString("inviteCode").equalsIgnoreCase(user.inviteCode)) {
                return seed;
            }
        }
        return null;
    }

    /**
     * A product as the app's ProductBean reads it: the seed plus the links made from its id (the
     * in-app mall page it opens, the Taobao/Tmall item and coupon pages) and its big image.
     */
    JSONObject productView(JSONObject seed) {
        JSONObject product = new JSONObject(true);
        product.putAll(seed);
        String id = seed.getString("sourceId");
        boolean tmall = seed.getIntValue("isTmall") == 1;
        JSONObject shopParams = new JSONObject(true);
        shopParams.put("id", id);
        product.put("redirectUrl", "xmaili://com.obraren.xmaili/mall/CommonMallPage?shopType=" + (tmall ? 1 : 0)
                + "&shopParams=" + encode(shopParams.toJSONString()));
        product.put("clickUrl", (tmall ? "https://detail.tmall.com/item.htm?id=" : "https://item.taobao.com/item.htm?id=") + id);
        product.put("couponClickUrl", seed.getDoubleValue("couponPrice") > 0
                ? "https://uland.taobao.com/coupon/edetail?itemId=" + id : "");
        product.put("bigImg", seed.getString("img").replace("-400x400.png", "-800x800.png"));
        return product;
    }

    List<JSONObject> products() {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : array("products")) {
            out.add(productView((JSONObject) o));
        }
        return out;
    }

    /** The update package for data.json "update" (/files/xmaili.apk), as last published. */
    byte[] apk() {
        if (apk == null) {
            try {
                apk = StaticFiles.apk(object("update"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return apk;
    }

    // ---- users and tokens ----

    User findUser(Predicate<User> test) {
        for (User user : users) {
            if (test.test(user)) {
                return user;
            }
        }
        return null;
    }

    User userById(Integer id) {
        return id == null ? null : findUser(u -> u.id == id);
    }

    User userByPhone(String phone) {
        return findUser(u -> phone.equals(u.phone));
    }

    User userByUnionId(String unionId) {
        return findUser(u -> unionId.equals(u.unionId));
    }

    User userByInviteCode(String code) {
        return findUser(u -> code.equalsIgnoreCase(u.inviteCode));
    }

    /** A new account for the phone, with the default nickname (prefix + last 4 digits), avatar and wish. */
    User createUser(String phone) {
        User user = new User(nextUserId++, false);
        user.phone = phone;
        JSONObject defaults = newUser();
        user.nickname = defaultNickname(phone);
        user.avatarUrl = defaults.getString("avatarUrl");
        user.wish = defaults.getString("wish");
        user.inviteCode = newInviteCode();
        users.add(user);
        return user;
    }

    String defaultNickname(String phone) {
        return newUser().getString("nicknamePrefix") + phone.substring(Math.max(0, phone.length() - 4));
    }

    String newInviteCode() {
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
            }
            if (userByInviteCode(code.toString()) == null) {
                return code.toString();
            }
        }
    }

    String issueToken(User user) {
        String token = randomHex(16);
        tokens.put(token, user.id);
        return token;
    }

    User userForToken(String token) {
        return token == null || token.isEmpty() ? null : userById(tokens.get(token));
    }

    void dropToken(String token) {
        tokens.remove(token);
    }

    String randomHex(int bytes) {
        byte[] raw = new byte[bytes];
        random.nextBytes(raw);
        StringBuilder hex = new StringBuilder();
        for (byte b : raw) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    // ---- verify codes ----

    /** Issues a 6-digit code for the phone and prints it as the "sent" SMS; refuses within 60 s of the last one. */
    String issueVerifyCode(String phone) {
        long now = System.currentTimeMillis();
        VerifyCode last = verifyCodes.get(phone);
        if (last != null && now - last.issuedAt < CODE_RESEND_MS) {
            throw new ApiException(102, "验证码发送过于频繁，请" + ((CODE_RESEND_MS - (now - last.issuedAt)) / 1000 + 1) + "秒后再试");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        verifyCodes.put(phone, new VerifyCode(code, now));
        System.out.println("[backend] verify code for " + phone + ": " + code);
        return code;
    }

    /** Checks the code issued for the phone; a good code is used up, a wrong one counts against it. */
    void checkVerifyCode(String phone, String code) {
        VerifyCode issued = verifyCodes.get(phone);
        if (issued == null || System.currentTimeMillis() - issued.issuedAt > CODE_VALID_MS
                || issued.failures >= CODE_MAX_FAILURES) {
            throw new ApiException(102, "验证码已失效，请重新获取");
        }
        if (!issued.code.equals(code)) {
            issued.failures++;
            throw new ApiException(102, "验证码错误");
        }
        verifyCodes.remove(phone);
    }

    String lastVerifyCode(String phone) {
        VerifyCode issued = verifyCodes.get(phone);
        return issued == null ? null : issued.code;
    }

    // ---- invitations ----

    int inviteeCount(User user) {
        int count = 0;
        for (User u : users) {
            if (u.inviterId != null && u.inviterId == user.id) {
                count++;
            }
        }
        return count;
    }

    /** The highest level whose invitee threshold the user's direct invitees reach. */
    JSONObject levelFor(User user) {
        int invitees = inviteeCount(user);
        JSONObject best = null;
        for (Object o : array("levels")) {
            JSONObject level = (JSONObject) o;
            if (invitees >= level.getIntValue("invitees")) {
                best = level;
            }
        }
        return best == null ? new JSONObject() : best;
    }

    /** The user the code belongs to, checked as an inviter for this user; errors carry the reason. */
    User inviterFor(User user, String inviteCode) {
        if (inviteCode == null || inviteCode.trim().isEmpty()) {
            throw new ApiException(101, "请填写邀请码");
        }
        User inviter = userByInviteCode(inviteCode.trim());
        if (inviter == null) {
            throw new ApiException(101, "邀请码不存在");
        }
        if (inviter.id == user.id) {
            throw new ApiException(103, "不能填写自己的邀请码");
        }
        if (user.isInviteCodeBind()) {
            throw new ApiException(102, "您已绑定过邀请人");
        }
        for (User up = inviter; up != null && up.inviterId != null; up = userById(up.inviterId)) {
            if (up.inviterId == user.id) {
                throw new ApiException(104, "不能绑定自己邀请的好友");
            }
        }
        return inviter;
    }

    /**
     * Binds the inviter, tells the inviter with a message, and puts an unopened invite red packet
     * (a random amount) on the user.
     */
    void bindInviter(User user, User inviter) {
        user.inviterId = inviter.id;
        addMessage(inviter, 4, "新好友加入", user.nickname + "填写了您的邀请码，成为您的好友",
                "xmaili://com.obraren.xmaili/friend/FriendPage");
        JSONObject redpack = object("inviteRedpack");
        int min = redpack.getIntValue("minCents");
        int max = Math.max(min, redpack.getIntValue("maxCents"));
        user.pendingRedpackCents = min + random.nextInt(max - min + 1);
    }

    /** Moves the pending red packet into the user's red-packet income; returns its cents (0 if none). */
    long openRedpack(User user) {
        long cents = user.pendingRedpackCents;
        user.redpackIncomeCents += cents;
        user.pendingRedpackCents = 0;
        return cents;
    }

    // ---- messages ----

    /** The user's messages, oldest first; on first use the data.json "pushMessages" welcome set. */
    List<JSONObject> messagesOf(User user) {
        List<JSONObject> list = messages.get(user.id);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(user.id, list);
            for (Object o : array("pushMessages")) {
                JSONObject seed = (JSONObject) o;
                addMessage(user, seed.getIntValue("pushType"), seed.getString("title"), seed.getString("content"),
                        seed.getString("noticeBarUrl"));
            }
        }
        return list;
    }

    /**
     * Sends the user a message as the app's MessageInfo reads it: pushType 1 order, 2 shopping, 3
     * team, 4 invite, 5 association; a tap on it opens noticeBarUrl.
     */
    JSONObject addMessage(User user, int pushType, String title, String content, String noticeBarUrl) {
        JSONObject params = new JSONObject(true);
        params.put("noticeBarUrl", noticeBarUrl);
        JSONObject message = new JSONObject(true);
        message.put("serverId", "msg" + nextMessageId++);
        message.put("pushType", pushType);
        message.put("userId", user.id);
        message.put("title", title);
        message.put("content", content);
        message.put("notifyType", 1);
        message.put("responseType", 1);
        message.put("responseParams", params.toJSONString());
        message.put("sendTime", System.currentTimeMillis());
        messagesOf(user).add(message);
        return message;
    }

    // ---- helpers ----

    static BigDecimal yuan(long cents) {
        return BigDecimal.valueOf(cents).divide(BigDecimal.valueOf(100), 2, RoundingMode.UNNECESSARY);
    }

    static String encode(String text) {
        try {
            return URLEncoder.encode(text, StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
