// Backend stand-in for the app's unavailable server: push ids and the user's messages.
package stubs.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The push channel ids the app uploads and the message center's list (push.net.PushApi). Messages
 * come from State: a welcome set for each user, and one for each event of the other endpoints
 * that concerns the user (a friend binding their invite code).
 */
final class PushEndpoints {

    private final State state;

    PushEndpoints(State state) {
        this.state = state;
    }

    void register(Routes routes) {
        routes.add("push/uploadPushId", this::uploadPushId);
        routes.add("push/list", this::list);
    }

    /** {type (1 Getui, 2 MiPush, 3 HMS), pushId}: keeps the id with the token's user, if any. */
    private Object uploadPushId(Request req) {
        int type = req.intValue("type", 0);
        if (type < 1 || type > 3) {
            throw new ApiException(101, "推送渠道不正确");
        }
        if (!req.has("pushId")) {
            throw new ApiException(101, "缺少参数pushId");
        }
        JSONObject registration = new JSONObject(true);
        registration.put("type", type);
        registration.put("pushId", req.text("pushId"));
        User user = req.optionalUser();
        if (user != null) {
            registration.put("userId", user.id);
        }
        state.pushIds.put(req.text("pushId"), registration);
        return registration;
    }

    /** {type (0 = all), pageNum, pageSize}: one page of the user's messages of that type, newest first. */
    private Object list(Request req) {
        User user = req.user();
        int type = req.intValue("type", 0);
        List<JSONObject> all = state.messagesOf(user);
        List<JSONObject> matches = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (type == 0 || all.get(i).getIntValue("pushType") == type) {
                matches.add(all.get(i));
            }
        }
        return req.page(matches, 30);
    }
}
