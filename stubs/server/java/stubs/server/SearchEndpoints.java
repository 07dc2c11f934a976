// Backend stand-in for the app's unavailable server: product search and keyword suggestions.
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Product search over the seeded products (module/search: SearchRequest, SearchApi). No login is
 * needed: the app also searches copied text for logged-out users.
 */
final class SearchEndpoints {

    /** At most this many suggestions per keyword. */
    static final int MAX_KEYWORDS = 10;

    private final State state;

    SearchEndpoints(State state) {
        this.state = state;
    }

    void register(Routes routes) {
        routes.add("mallSearch/listSearchProducts", this::listSearchProducts);
        routes.add("mallSearch/getSearchKeyword", this::getSearchKeyword);
    }

    /**
     * {q, pageNo, pageSize, isTmall, hasCoupon, startPrice, endPrice}: the products whose title or
     * seller name holds any of q's words (case ignored), those holding more words first; isTmall 1
     * keeps Tmall products, hasCoupon true those with a coupon, a start/end price above 0 bounds
     * the price paid (the discount price, else the market price). One page of them (default 20).
     */
    private Object listSearchProducts(Request req) {
        String[] words = req.text("q").toLowerCase(Locale.ROOT).split("\\s+");
        if (words.length == 0 || words[0].isEmpty()) {
            throw new ApiException(101, "请输入搜索关键字");
        }
        boolean tmallOnly = req.intValue("isTmall", 0) == 1;
        boolean couponOnly = req.body.getBooleanValue("hasCoupon");
        double startPrice = req.body.getDoubleValue("startPrice");
        double endPrice = req.body.getDoubleValue("endPrice");
        List<JSONObject> found = new ArrayList<>();
        for (Object o : state.array("products")) {
            JSONObject seed = (JSONObject) o;
            double price = seed.getDoubleValue("discountPrice") > 0 ? seed.getDoubleValue("discountPrice") : seed.getDoubleValue("marketPrice");
            if (matchedWords(seed, words) > 0
                    && (!tmallOnly || seed.getIntValue("isTmall") == 1)
                    && (!couponOnly || seed.getDoubleValue("couponPrice") > 0)
                    && (startPrice <= 0 || price >= startPrice)
                    && (endPrice <= 0 || price <= endPrice)) {
                found.add(seed);
            }
        }
        // A stable sort: equally good matches keep the seed order.
        found.sort(Comparator.comparingInt(seed -> -matchedWords(seed, words)));
        List<JSONObject> products = new ArrayList<>();
        for (JSONObject seed : found) {
            products.add(state.productView(seed));
        }
        return req.page(products, 20);
    }

    private static int matchedWords(JSONObject seed, String[] words) {
        String text = (seed.getString("title") + " " + seed.getString("sellerName")).toLowerCase(Locale.ROOT);
        int matched = 0;
        for (String word : words) {
            if (text.contains(word)) {
                matched++;
            }
        }
        return matched;
    }

    /** {q}: up to 10 product titles that hold q (case ignored), in seed order; none for an empty q. */
    private Object getSearchKeyword(Request req) {
        String q = req.text("q").toLowerCase(Locale.ROOT);
        Set<String> keywords = new LinkedHashSet<>();
        for (Object o : state.array("products")) {
            String title = ((JSONObject) o).getString("title");
            if (!q.isEmpty() && keywords.size() < MAX_KEYWORDS && title.toLowerCase(Locale.ROOT).contains(q)) {
                keywords.add(title);
            }
        }
        return new JSONArray(new ArrayList<>(keywords));
    }
}
