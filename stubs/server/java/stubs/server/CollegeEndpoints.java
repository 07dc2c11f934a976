// Backend stand-in for the app's unavailable server: the community tab's courses and articles.
package stubs.server;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The community tab (CollegeApi): course posts ("courses" in data.json, each released
 * "minutesAgo" before now) and articles ("articles"), paged newest first, with the tab titles of
 * "college"; shares and reads are counted on the seed items. Its banners are the tabId 9 modules
 * of mallTab/listModule (CatalogueEndpoints).
 */
final class CollegeEndpoints {

    private final State state;

    CollegeEndpoints(State state) {
        this.state = state;
    }

    void register(Routes routes) {
        routes.add("college/courseList", req -> page(req, courses(), "courseTitle"));
        routes.add("college/articleList", req -> page(req, state.array("articles"), "articleTitle"));
        routes.add("college/courseShare", req -> count(req, "courses", "shareNum"));
        routes.add("college/articleRead", req -> count(req, "articles", "readNum"));
    }

    /** {pageNum, pageSize (default 10)}: {list: that page, title: the tab's title}. */
    private Object page(Request req, List<?> items, String titleKey) {
        JSONObject result = new JSONObject(true);
        result.put("list", req.page(items, 10));
        result.put("title", state.object("college").getString(titleKey));
        return result;
    }

    /** The courses as CourseInfoBean reads them: releaseTime "yyyy-MM-dd HH:mm:ss" from minutesAgo. */
    private List<JSONObject> courses() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        List<JSONObject> out = new ArrayList<>();
        for (Object o : state.array("courses")) {
            JSONObject course = new JSONObject(true);
            course.putAll((JSONObject) o);
            long released = now - course.getLongValue("minutesAgo") * 60 * 1000L;
            course.remove("minutesAgo");
            course.put("releaseTime", format.format(new Date(released)));
            out.add(course);
        }
        return out;
    }

    /** {id}: one more share (or read) of that item; an unknown id is an error. */
    private Object count(Request req, String key, String counter) {
        int id = req.intValue("id", -1);
        for (Object o : state.array(key)) {
            JSONObject item = (JSONObject) o;
            if (item.getIntValue("id") == id) {
                item.put(counter, item.getIntValue(counter) + 1);
                return null;
            }
        }
        throw new ApiException(101, "内容不存在");
    }
}
