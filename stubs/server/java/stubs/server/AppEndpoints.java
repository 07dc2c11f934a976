// Backend stand-in for the app's unavailable server: app update and the scheme blacklist.
package stubs.server;

import com.alibaba.fastjson.JSONObject;

import java.util.Locale;

/**
 * The update check (UpdateApi) against data.json "update", by the version code the app sends in
 * its phead header, and the scheme blacklist (SchemeApi).
 */
final class AppEndpoints {

    private final State state;

    AppEndpoints(State state) {
        this.state = state;
    }

    void register(Routes routes) {
        routes.add("app/checkUpdate", this::checkUpdate);
        routes.add("app/schemeBlacklist", req -> {
            JSONObject result = new JSONObject(true);
            result.put("list", state.array("schemeBlacklist"));
            return result;
        });
    }

    /**
     * phead "versionCode" (else the body's; none counts as 0) below the latest: newVersion 1 with
     * the package on this server, forced (isForceUpdate 1) below data.json minVersionCode.
     * Otherwise newVersion 0.
     */
    private Object checkUpdate(Request req) {
        JSONObject update = state.object("update");
        int current = Request.toInt(req.phead.get("versionCode"), req.intValue("versionCode", 0));
        JSONObject result = new JSONObject(true);
        int latest = update.getIntValue("versionCode");
        if (current >= latest) {
            result.put("newVersion", 0);
            return result;
        }
        result.put("newVersion", 1);
        result.put("versionCode", latest);
        result.put("versionName", update.getString("versionName"));
        result.put("updateDesc", update.getString("updateDesc"));
        result.put("isForceUpdate", current < update.getIntValue("minVersionCode") ? 1 : 0);
        result.put("downloadUrl", state.baseUrl + "files/xmaili.apk");
        result.put("packageSize", String.format(Locale.ROOT, "%.1fM", state.apk().length / 1024.0 / 1024.0));
        return result;
    }
}
