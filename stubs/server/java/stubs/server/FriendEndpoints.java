// Backend stand-in for the app's unavailable server: friends, team and associations (social groups).
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The user's friends (the accounts that bound the user's invite code), team (the accounts those friends invited)
 * and associations, each with its members (FriendApi, AssociationApi). Associations are opened and joined
 * through {@link BackendServer#openAssociation} and {@link BackendServer#joinAssociation}.
 */
final class FriendEndpoints {

    /** One association: its owner, its member limit and its members' user ids. */
    static final class Association {
        final int id;
        final int ownerId;
        final int upCount;
        final List<Integer> memberIds = new ArrayList<>();

        Association(int id, int ownerId, int upCount) {
            this.id = id;
            this.ownerId = ownerId;
            this.upCount = upCount;
        }
    }

    private final State state;
    final List<Association> associations = new ArrayList<>();

    FriendEndpoints(State state) {
        this.state = state;
    }

    void register(Routes routes) {
        routes.add("relation/getFriends", this::friends);
        routes.add("relation/getAssociation", this::associationList);
        routes.add("relation/getAssociationMembers", this::associationMembers);
        routes.add("relation/getAssociationMemberByPhone", this::associationMemberByPhone);
    }

    /**
     * {type 1 friends, 2 team, 3 association members; searchPhone; searchTime "yyyy-MM-dd" = joined that day;
     * pageNum, pageSize}: the matching accounts, newest first, one page, with the total count.
     */
    private Object friends(Request req) {
        User me = req.user();
        int type = req.intValue("type", 1);
        List<User> found = new ArrayList<>();
        for (User user : state.users) {
            if (isRelated(me, user, type) && matches(req, user)) {
                found.add(0, user);
            }
        }
        return friendVos(req.page(found, 20), found.size());
    }

    private boolean isRelated(User me, User user, int type) {
        if (type == 1) {
            return user.inviterId != null && user.inviterId == me.id;
        }
        if (type == 2) {
            User inviter = state.userById(user.inviterId);
            return inviter != null && inviter.inviterId != null && inviter.inviterId == me.id;
        }
        for (Association association : associations) {
            if (association.ownerId == me.id && association.memberIds.contains(user.id)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(Request req, User user) {
        String phone = req.text("searchPhone");
        String day = req.text("searchTime");
        return (phone.isEmpty() || phone.equals(user.phone))
                && (day.isEmpty() || day.equals(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(user.createTime))));
    }

    /** {}: the user's associations, with the member and limit totals. */
    private Object associationList(Request req) {
        User me = req.user();
        JSONArray list = new JSONArray();
        int members = 0;
        int limit = 0;
        for (Association association : associations) {
            if (association.ownerId == me.id) {
                JSONObject item = new JSONObject(true);
                item.put("associationId", association.id);
                item.put("totalCount", association.memberIds.size());
                item.put("upCount", association.upCount);
                list.add(item);
                members += association.memberIds.size();
                limit += association.upCount;
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("assocationCount", list.size());
        result.put("totalCount", members);
        result.put("upCount", limit);
        result.put("list", list);
        return result;
    }

    /** {associationId, pageNum, pageSize}: one page of the members of one of the user's associations. */
    private Object associationMembers(Request req) {
        Association association = own(req.user(), req.intValue("associationId", 0));
        List<User> members = new ArrayList<>();
        for (Integer id : association.memberIds) {
            members.add(0, state.userById(id));
        }
        return friendVos(req.page(members, 20), members.size());
    }

    /** {searchPhone}: the member with that phone in any of the user's associations. */
    private Object associationMemberByPhone(Request req) {
        User me = req.user();
        List<User> found = new ArrayList<>();
        for (User user : state.users) {
            if (isRelated(me, user, 3) && matches(req, user)) {
                found.add(user);
            }
        }
        return friendVos(found, found.size());
    }

    private Association own(User me, int id) {
        for (Association association : associations) {
            if (association.id == id && association.ownerId == me.id) {
                return association;
            }
        }
        throw new ApiException(101, "社群不存在");
    }

    private JSONObject friendVos(List<?> users, int total) {
        JSONArray rows = new JSONArray();
        for (Object o : users) {
            User user = (User) o;
            JSONObject row = new JSONObject(true);
            row.put("avatarUrl", user.avatarUrl);
            row.put("nickName", user.nickname);
            row.put("phone", user.phone);
            row.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(user.createTime)));
            row.put("friendsCount", state.inviteeCount(user));
            rows.add(row);
        }
        JSONObject result = new JSONObject(true);
        result.put("friendVos", rows);
        result.put("totalCount", total);
        return result;
    }
}
