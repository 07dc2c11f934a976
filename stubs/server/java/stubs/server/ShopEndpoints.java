// Backend stand-in for the app's unavailable server: the cooperation shops (shop tab and shop search).
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The seeded cooperation shops, data.json "shopCategories" ({categoryId, categoryName,
 * cooperationList:[{activityId, activityName, activityLogo, activityDesc, customUrl, orderNum,
 * highCommissionName, ...}]}): the category list (DmallApi.getCooperationList) and the search by
 * shop name (DmallSearchApi.mallSearch).
 */
final class ShopEndpoints {

    private final State state;

    ShopEndpoints(State state) {
        this.state = state;
    }

    void register(Routes routes) {
        routes.add("dmall/getCooperationList", req -> categories());
        routes.add("dmall/mallSearch", this::search);
    }

    /** Every category in seed order, each with its shops by orderNum. */
    private JSONArray categories() {
        JSONArray categories = new JSONArray();
        for (Object o : state.array("shopCategories")) {
            JSONObject category = new JSONObject(true);
            category.putAll((JSONObject) o);
            category.put("cooperationList", shops((JSONObject) o));
            categories.add(category);
        }
        return categories;
    }

    private static List<JSONObject> shops(JSONObject category) {
        List<JSONObject> shops = new ArrayList<>();
        for (Object shop : category.getJSONArray("cooperationList")) {
            shops.add((JSONObject) shop);
        }
        shops.sort(Comparator.comparingInt(shop -> shop.getIntValue("orderNum")));
        return shops;
    }

    /** {q}: {list:[{id, name, rebateText, url}]} of the shops whose name contains q (case ignored). */
    private Object search(Request req) {
        if (!req.has("q")) {
            throw new ApiException(101, "请输入关键字");
        }
        String keyword = req.text("q").toLowerCase(Locale.ROOT);
        JSONArray list = new JSONArray();
        for (Object o : state.array("shopCategories")) {
            for (JSONObject shop : shops((JSONObject) o)) {
                if (shop.getString("activityName").toLowerCase(Locale.ROOT).contains(keyword)) {
                    JSONObject item = new JSONObject(true);
                    item.put("id", shop.getIntValue("activityId"));
                    item.put("name", shop.getString("activityName"));
                    item.put("rebateText", shop.getString("highCommissionName"));
                    item.put("url", shop.getString("customUrl"));
                    list.add(item);
                }
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("list", list);
        return result;
    }
}
