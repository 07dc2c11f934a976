// Backend stand-in for the app's unavailable server: tabs, modules, products and help questions.
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The seeded catalogue: bottom tabs (MallApi.listTabByType), each tab's modules
 * (mallTab/listModule), the guessed products, the search hint, the Taobao authorisation address
 * and the help questions (HelpApi).
 */
final class CatalogueEndpoints {

    private final State state;

    CatalogueEndpoints(State state) {
        this.state = state;
    }

    void register(Routes routes) {
        routes.add("mallTab/listTabByType", this::listTabs);
        routes.add("mallTab/listModule", this::listModules);
        routes.add("guessUser/listGuessProduct", req -> req.page(state.products(), 20));
        routes.add("mallSearch/searchBottomText", req -> state.data.getString("searchBottomText"));
        routes.add("usercenter/getTaobaoUrl", this::taobaoUrl);
        routes.add("newhelp/listQuestion", this::listQuestions);
    }

    /** {type}: the tabs of that type (1 = the main screen's bottom bar), in their order. */
    private Object listTabs(Request req) {
        int type = req.intValue("type", 1);
        List<JSONObject> tabs = new ArrayList<>();
        for (Object o : state.array("tabs")) {
            JSONObject tab = (JSONObject) o;
            if (tab.getIntValue("type") == type) {
                tabs.add(tab);
            }
        }
        tabs.sort(Comparator.comparingInt(tab -> tab.getIntValue("sort")));
        return tabs;
    }

    /** {tabId}: that tab's modules ({mallModule, mallEntranceItems}), in seed order. */
    private Object listModules(Request req) {
        if (!req.has("tabId")) {
            throw new ApiException(101, "缺少参数tabId");
        }
        int tabId = req.intValue("tabId", -1);
        JSONArray modules = new JSONArray();
        for (Object o : state.array("modules")) {
            JSONObject module = (JSONObject) o;
            if (module.getJSONObject("mallModule").getIntValue("tabId") == tabId) {
                modules.add(module);
            }
        }
        return modules;
    }

    /** The Taobao authorisation page; for a logged-in user it carries the user id as state. */
    private Object taobaoUrl(Request req) {
        String url = state.data.getString("taobaoAuthUrl");
        User user = req.optionalUser();
        return user == null ? url : url + "&state=" + user.id;
    }

    /**
     * Without "question": every group ({typeName, modelList:[{question, answer, logo}]}). With it:
     * the groups holding questions whose text contains it (case ignored), with only those questions.
     */
    private Object listQuestions(Request req) {
        String keyword = req.text("question").toLowerCase(Locale.ROOT);
        JSONArray groups = new JSONArray();
        for (Object o : state.array("questionGroups")) {
            JSONObject seed = (JSONObject) o;
            JSONArray questions = new JSONArray();
            for (Object q : seed.getJSONArray("modelList")) {
                JSONObject question = (JSONObject) q;
                if (question.getString("question").toLowerCase(Locale.ROOT).contains(keyword)) {
                    JSONObject item = new JSONObject(true);
                    item.putAll(question);
                    item.put("logo", seed.getString("logo"));
                    questions.add(item);
                }
            }
            if (!questions.isEmpty()) {
                JSONObject group = new JSONObject(true);
                group.put("typeName", seed.getString("typeName"));
                group.put("modelList", questions);
                groups.add(group);
            }
        }
        return groups;
    }
}
