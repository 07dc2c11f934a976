// Backend stand-in for the app's unavailable server: login, logout and the user's profile.
package stubs.server;

import com.alibaba.fastjson.JSONObject;

/**
 * Verify codes, phone and WeChat login, logout, profile, Alipay and WeChat id binding, device
 * upload and the upload token (account/**, business/net/api/UserApi).
 */
final class AccountEndpoints {

    private final State state;

    AccountEndpoints(State state) {
        this.state = state;
    }

    void register(Routes routes) {
        routes.add("userLogin/SendVerificationCode", this::sendVerificationCode);
        routes.add("userLogin/login", this::login);
        routes.add("userLogin/logout", this::logout);
        routes.add("userInfo", req -> req.user().toJson(state));
        routes.add("userInfo/update", this::updateProfile);
        routes.add("userInfo/updateAlipayInfo", this::updateAlipay);
        routes.add("userInfo/updateWxIdInfo", this::updateWxId);
        routes.add("userDevice/uploadDeviceInfo", this::uploadDeviceInfo);
        routes.add("utils/getQiniu/", this::uploadToken);
    }

    static boolean isPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    /** {phone}: issues a code (printed, see State.issueVerifyCode). */
    private Object sendVerificationCode(Request req) {
        String phone = req.text("phone");
        if (phone.isEmpty()) {
            throw new ApiException(101, "请输入手机号");
        }
        if (!isPhone(phone)) {
            throw new ApiException(101, "手机号格式不正确");
        }
        state.issueVerifyCode(phone);
        return null;
    }

    /**
     * loginType "phone": phone + verificationCode (creates the account on first login; WeChat
     * profile keys in the same body bind that WeChat to it). loginType "wechat": unionId + profile;
     * errCode -1 while no phone account has that unionId. Logged in: errCode 1, token, user.
     */
    private Object login(Request req) {
        String type = req.text("loginType");
        User user;
        if ("phone".equals(type)) {
            user = phoneLogin(req);
        } else if ("wechat".equals(type)) {
            String unionId = req.text("unionId");
            if (unionId.isEmpty()) {
                throw new ApiException(101, "微信授权信息不完整，请重新授权");
            }
            user = state.userByUnionId(unionId);
            if (user == null) {
                JSONObject result = new JSONObject(true);
                result.put("errCode", -1);
                result.put("errMessage", "请绑定手机号");
                return result;
            }
        } else {
            throw new ApiException(101, "不支持的登录方式");
        }
        JSONObject result = new JSONObject(true);
        result.put("errCode", 1);
        result.put("errMessage", "登录成功");
        result.put("token", state.issueToken(user));
        result.put("user", user.toJson(state));
        return result;
    }

    private User phoneLogin(Request req) {
        String phone = req.text("phone");
        String code = req.text("verificationCode");
        if (!isPhone(phone)) {
            throw new ApiException(101, "手机号格式不正确");
        }
        if (code.isEmpty()) {
            throw new ApiException(101, "请输入验证码");
        }
        String unionId = req.text("unionId");
        User user = state.userByPhone(phone);
        if (!unionId.isEmpty()) {
            User owner = state.userByUnionId(unionId);
            if (owner != null && owner != user) {
                throw new ApiException(103, "该微信已绑定其他手机号");
            }
            if (user != null && user.unionId != null && !user.unionId.equals(unionId)) {
                throw new ApiException(103, "该手机号已绑定其他微信");
            }
        }
        state.checkVerifyCode(phone, code);
        if (user == null) {
            user = state.createUser(phone);
        }
        if (!unionId.isEmpty()) {
            bindWechatProfile(user, req);
        }
        String inviteCode = req.text("inviteCode");
        if (!inviteCode.isEmpty() && !user.isInviteCodeBind()) {
            try {
                state.bindInviter(user, state.inviterFor(user, inviteCode));
            } catch (ApiException ignored) {
                // A bad invite code does not stop the login; the user can bind one later.
            }
        }
        return user;
    }

    /** Keeps the WeChat identity; its nickname and head image replace only the default ones. */
    private void bindWechatProfile(User user, Request req) {
        boolean defaultNickname = user.nickname.equals(state.defaultNickname(user.phone));
        boolean defaultAvatar = user.avatarUrl.equals(state.newUser().getString("avatarUrl"));
        user.unionId = req.text("unionId");
        user.openId = req.text("openId");
        user.sex = req.intValue("sex", user.sex);
        user.province = req.text("province");
        user.city = req.text("city");
        user.country = req.text("country");
        if (defaultNickname && req.has("nickname")) {
            user.nickname = req.text("nickname");
        }
        if (defaultAvatar && req.has("headimgurl")) {
            user.avatarUrl = req.text("headimgurl");
        }
    }

    /** Ends the token's session; a token that is already gone is fine. */
    private Object logout(Request req) {
        state.dropToken(req.token());
        return null;
    }

    /** {nickname, avatarUrl}: nickname 1-20 characters; an empty avatarUrl keeps the avatar. */
    private Object updateProfile(Request req) {
        User user = req.user();
        String nickname = req.text("nickname");
        if (nickname.isEmpty()) {
            throw new ApiException(101, "请输入昵称");
        }
        if (nickname.codePointCount(0, nickname.length()) > 20) {
            throw new ApiException(101, "昵称不能超过20个字");
        }
        user.nickname = nickname;
        if (req.has("avatarUrl")) {
            user.avatarUrl = req.text("avatarUrl");
        }
        return user.toJson(state);
    }

    /** {alipayId, alipayUsername}: result errCode 1, or 0 with errMsg. */
    private Object updateAlipay(Request req) {
        User user = req.user();
        String account = req.text("alipayId");
        String name = req.text("alipayUsername");
        String error = null;
        if (account.isEmpty()) {
            error = "支付宝账号不能为空";
        } else if (!isPhone(account) && !account.matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}")) {
            error = "支付宝账号应为手机号或邮箱";
        } else if (name.isEmpty()) {
            error = "支付宝名字不能为空";
        } else if (name.length() < 2 || name.length() > 20 || name.matches(".*\\d.*")) {
            error = "请填写支付宝实名认证的姓名";
        } else if (state.findUser(u -> u != user && account.equals(u.alipayId)) != null) {
            error = "该支付宝账号已被其他用户绑定";
        }
        if (error == null) {
            user.alipayId = account;
            user.alipayUsername = name;
        }
        return bindResult(error);
    }

    /** {wxId}: result errCode 1, or 0 with errMsg. */
    private Object updateWxId(Request req) {
        User user = req.user();
        String wxId = req.text("wxId");
        String error = null;
        if (wxId.isEmpty()) {
            error = "微信号不能为空";
        } else if (wxId.length() > 32) {
            error = "微信号不能超过32个字符";
        } else if (state.findUser(u -> u != user && wxId.equals(u.wxId)) != null) {
            error = "该微信号已被其他用户绑定";
        }
        if (error == null) {
            user.wxId = wxId;
        }
        return bindResult(error);
    }

    private static JSONObject bindResult(String error) {
        JSONObject result = new JSONObject(true);
        result.put("errCode", error == null ? 1 : 0);
        result.put("errMsg", error == null ? "绑定成功" : error);
        return result;
    }

    /** {access_token, phoneid}: remembers the user's device. */
    private Object uploadDeviceInfo(Request req) {
        User user = req.user();
        String phoneId = req.text("phoneid");
        if (phoneId.isEmpty()) {
            throw new ApiException(101, "缺少设备号");
        }
        user.phoneId = phoneId;
        return null;
    }

    /** A token for one upload, remembered for the user. */
    private Object uploadToken(Request req) {
        User user = req.user();
        String token = UploadEndpoints.issueToken(state, user);
        JSONObject result = new JSONObject(true);
        result.put("token", token);
        return result;
    }
}
