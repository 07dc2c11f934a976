// Backend stand-in for the app's unavailable server: topic pages (coupon tab, mum and pinkage topics).
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * topic/listByTopicType: the page of the seeded topic (data.json "topics") that the request's
 * topicType and materialId name. A topic lists the seeded products of its productCategoryIds (all
 * products without them), paged by pageNum/pageSize, with its modules (banners) and, for a topic
 * with categoryIds, those topics as its categories.
 */
final class TopicEndpoints {

    private final State state;

    TopicEndpoints(State state) {
        this.state = state;
    }

    void register(Routes routes) {
        routes.add("topic/listByTopicType", this::listByTopicType);
    }

    /** {topicType, materialId?, pageNum, pageSize}: {moduleVOList, topicCategoryModelList?, infoList}. */
    private Object listByTopicType(Request req) {
        JSONObject topic = topic(req.intValue("topicType", 0), req.has("materialId") ? req.intValue("materialId", 0) : null);
        if (topic == null) {
            throw new ApiException(101, "专题不存在");
        }
        JSONObject result = new JSONObject(true);
        JSONArray modules = topic.getJSONArray("modules");
        result.put("moduleVOList", modules == null ? new JSONArray() : modules);
        JSONArray categoryIds = topic.getJSONArray("categoryIds");
        if (categoryIds != null) {
            JSONArray categories = new JSONArray();
            for (Object id : categoryIds) {
                JSONObject category = topic(topic.getIntValue("topicType"), ((Number) id).intValue());
                JSONObject item = new JSONObject(true);
                item.put("categoryId", category.getIntValue("materialId"));
                item.put("categoryName", category.getString("name"));
                item.put("categoryUrl", category.getString("icon"));
                categories.add(item);
            }
            result.put("topicCategoryModelList", categories);
        }
        JSONArray productCategoryIds = topic.getJSONArray("productCategoryIds");
        List<JSONObject> products = new ArrayList<>();
        for (JSONObject product : state.products()) {
            if (productCategoryIds == null || productCategoryIds.contains(product.getIntValue("categoryId"))) {
                products.add(product);
            }
        }
        result.put("infoList", req.page(products, 20));
        return result;
    }

    /** The topic of that type with that material id, or with none when materialId is null. */
    private JSONObject topic(int topicType, Integer materialId) {
        for (Object o : state.array("topics")) {
            JSONObject topic = (JSONObject) o;
            if (topic.getIntValue("topicType") == topicType
                    && (materialId == null ? !topic.containsKey("materialId") : materialId.equals(topic.getInteger("materialId")))) {
                return topic;
            }
        }
        return null;
    }
}
