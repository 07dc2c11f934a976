// Backend stand-in for the app's unavailable server: one account kept in memory.
package stubs.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * An account: found by phone or by WeChat unionId, with its own invite code and the inviter it is
 * bound to. Money is kept in cents.
 */
final class User {

    final int id;
    final long createTime = System.currentTimeMillis();
    /** Seeded inviters (official accounts) have no phone and never log in. */
    final boolean official;

    String phone;
    String unionId;
    String openId;
    String nickname;
    String avatarUrl;
    int sex;
    String province;
    String city;
    String country;
    String wxId;
    String alipayId;
    String alipayUsername;
    String inviteCode;
    String wish;
    /** Id of the bound inviter; null while unbound. */
    Integer inviterId;
    /** The device id last uploaded. */
    String phoneId;

    int lifeIndex;
    int continueSignInCount;
    int isCertified;
    /** What the wallet sums: the rewards of the user's paid-out orders, and the user's rewards. */
    long personalIncomeCents;
    long communityIncomeCents;
    long redpackIncomeCents;
    /** The invite red packet waiting to be opened, in cents; 0 when there is none. */
    long pendingRedpackCents;
    /** Products the user shared (userShare/shareProduct), latest first, one per product. */
    final List<JSONObject> sharedProducts = new ArrayList<>();
    /** Orders the app uploaded for the user (order/addOrderFromClient), latest first. */
    final List<JSONObject> clientOrders = new ArrayList<>();

    User(int id, boolean official) {
        this.id = id;
        this.official = official;
    }

    boolean isInviteCodeBind() {
        return inviterId != null;
    }

    long totalCents() {
        return personalIncomeCents + communityIncomeCents + redpackIncomeCents;
    }

    /** The user as the app's UserInfo bean reads it. */
    JSONObject toJson(State state) {
        JSONObject json = new JSONObject(true);
        json.put("userId", id);
        json.put("phone", phone);
        json.put("nickname", nickname);
        json.put("avatarUrl", avatarUrl);
        json.put("sex", sex);
        json.put("province", province);
        json.put("city", city);
        json.put("country", country);
        json.put("wxId", wxId);
        json.put("alipayId", alipayId);
        json.put("alipayUsername", alipayUsername);
        json.put("inviteCode", inviteCode);
        json.put("isInviteCodeBind", isInviteCodeBind() ? 1 : 0);
        JSONObject level = state.levelFor(this);
        json.put("userLevel", level.getIntValue("level"));
        json.put("levelDesc", level.getString("desc"));
        json.put("lifeIndex", lifeIndex);
        json.put("lifeIndexUrl", state.newUser().getString("lifeIndexUrl"));
        json.put("signInUrl", state.newUser().getString("signInUrl"));
        json.put("continueSignInCount", continueSignInCount);
        json.put("isCertified", isCertified);
        json.put("totalRebateAmount", State.yuan(totalCents()));
        json.put("personalIncome", State.yuan(personalIncomeCents));
        json.put("communityIncome", State.yuan(communityIncomeCents));
        json.put("redpackageIncome", State.yuan(redpackIncomeCents));
        json.put("createTime", createTime);
        return json;
    }
}
