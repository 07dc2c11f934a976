// Backend stand-in for the app's unavailable server: invite codes, inviter binding and red packets.
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Binding an inviter by code (typed on the invite page, or found after "~_#" in a shared text on
 * the clipboard), the inviter suggestions, and the invite red packet that each binding leaves to
 * be opened once (InvitationApi, InviteCodeApi, UserApi.enterInviteCode/checkBind).
 */
final class InviteEndpoints {

    /** A shared invite text carries the inviter's code right after this marker. */
    static final Pattern CLIP_CODE = Pattern.compile("~_#([A-Za-z0-9]{4,12})");

    private final State state;

    InviteEndpoints(State state) {
        this.state = state;
    }

    void register(Routes routes) {
        routes.add("relation/enterInviteCode", this::enterInviteCode);
        routes.add("relation/checkBind", this::checkBind);
        routes.add("usercenter/getShareInviteCode", this::shareInviteCodes);
        routes.add("relation/getInviteCodeBindRedpackage", this::bindRedpack);
        routes.add("invitation/checkClipText", this::checkClipText);
        routes.add("invitation/openRedpack", this::openRedpack);
    }

    /**
     * {inviteCode}: binds; errCode 1 with needPop 1 and the inviter (the app then shows the
     * unopened packet) for a user's code, needPop 0 for an official code.
     */
    private Object enterInviteCode(Request req) {
        User user = req.user();
        User inviter = state.inviterFor(user, req.text("inviteCode"));
        state.bindInviter(user, inviter);
        JSONObject result = inviterPopup(inviter, inviter.official ? 0 : 1);
        result.put("errCode", 1);
        return result;
    }

    private Object checkBind(Request req) {
        User user = req.user();
        JSONObject result = new JSONObject(true);
        result.put("isInviteCodeBind", user.isInviteCodeBind() ? 1 : 0);
        User inviter = state.userById(user.inviterId);
        if (inviter != null) {
            JSONObject who = new JSONObject(true);
            who.put("nickname", inviter.nickname);
            who.put("avatarUrl", inviter.avatarUrl);
            who.put("inviteCode", inviter.inviteCode);
            result.put("inviter", who);
        }
        return result;
    }

    /**
     * Suggested inviters for the invite page: the bound inviter if there is one; otherwise the
     * official codes, then the users with the most invitees (never the user or anyone below them),
     * five at most.
     */
    private Object shareInviteCodes(Request req) {
        User user = req.user();
        JSONArray list = new JSONArray();
        User bound = state.userById(user.inviterId);
        if (bound != null) {
            list.add(suggestion(bound, "我的邀请人"));
        } else {
            List<User> candidates = new ArrayList<>();
            for (User u : state.users) {
                if (u.official) {
                    JSONObject seed = state.inviterSeed(u);
                    list.add(suggestion(u, seed == null ? "官方推荐" : seed.getString("tag")));
                } else if (u != user && !isBelow(u, user)) {
                    candidates.add(u);
                }
            }
            candidates.sort(Comparator.comparingInt((User u) -> -state.inviteeCount(u)).thenComparingInt(u -> u.id));
            for (User u : candidates) {
                if (list.size() >= 5) {
                    break;
                }
                list.add(suggestion(u, "热门邀请人"));
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("list", list);
        return result;
    }

    /** Whether candidate was invited, directly or further down, by user. */
    private boolean isBelow(User candidate, User user) {
        for (User up = state.userById(candidate.inviterId); up != null; up = state.userById(up.inviterId)) {
            if (up == user) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject suggestion(User u, String tag) {
        JSONObject item = new JSONObject(true);
        item.put("inviteCode", u.inviteCode);
        item.put("tag", tag);
        item.put("nickName", u.nickname);
        item.put("avatarUrl", u.avatarUrl);
        return item;
    }

    /**
     * The bind reward: while the binding's red packet is unopened, opens it into the user's
     * red-packet income and answers needPop 1 with its amount; otherwise needPop 0.
     */
    private Object bindRedpack(Request req) {
        User user = req.user();
        JSONObject result = new JSONObject(true);
        if (!user.isInviteCodeBind() || user.pendingRedpackCents <= 0) {
            result.put("needPop", 0);
            return result;
        }
        JSONObject reward = state.object("inviteRedpack");
        result.put("needPop", 1);
        result.put("redpack", State.yuan(state.openRedpack(user)));
        result.put("title", reward.getString("title"));
        result.put("desc", reward.getString("desc"));
        return result;
    }

    /**
     * {clipText}: a shared invite text. For an unbound user whose text names another user's code,
     * binds that inviter and answers needPop 1 with the inviter (the app shows the unopened
     * packet); also needPop 1 while the packet from that same inviter is still unopened.
     */
    private Object checkClipText(Request req) {
        User user = req.user();
        Matcher matcher = CLIP_CODE.matcher(req.text("clipText"));
        User inviter = matcher.find() ? state.userByInviteCode(matcher.group(1)) : null;
        if (inviter != null && !user.isInviteCodeBind()) {
            try {
                state.bindInviter(user, state.inviterFor(user, inviter.inviteCode));
            } catch (ApiException e) {
                inviter = null;
            }
        }
        boolean pop = inviter != null && user.inviterId != null && user.inviterId == inviter.id
                && user.pendingRedpackCents > 0;
        return pop ? inviterPopup(inviter, 1) : inviterPopup(null, 0);
    }

    /** Opens the unopened invite red packet: {redpack} in yuan, added to the red-packet income. */
    private Object openRedpack(Request req) {
        User user = req.user();
        if (user.pendingRedpackCents <= 0) {
            throw new ApiException(102, "没有可领取的红包");
        }
        JSONObject result = new JSONObject(true);
        result.put("redpack", State.yuan(state.openRedpack(user)));
        return result;
    }

    private static JSONObject inviterPopup(User inviter, int needPop) {
        JSONObject result = new JSONObject(true);
        result.put("needPop", needPop);
        if (inviter != null) {
            result.put("avatarUrl", inviter.avatarUrl);
            result.put("nickname", inviter.nickname);
            result.put("wish", inviter.wish);
        }
        return result;
    }
}
