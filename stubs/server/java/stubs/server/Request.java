// Backend stand-in for the app's unavailable server: one parsed API request.
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

/**
 * The JSON body the app POSTs and its "phead" header (a JSON object with the common parameters:
 * access_token, versionCode, ...), with helpers for the keys endpoints read, paging and the
 * token's user.
 */
final class Request {

    final JSONObject body;
    final JSONObject phead;
    private final State state;

    Request(State state, String bodyText, String pheadText) {
        this.state = state;
        this.body = parseObject(bodyText);
        this.phead = parseObject(pheadText);
    }

    /** A body or header that is missing, blank or not a JSON object counts as {}. */
    private static JSONObject parseObject(String text) {
        if (text == null || text.trim().isEmpty()) {
            return new JSONObject();
        }
        Object parsed = tryParse(text);
        if (parsed == null && text.contains("%")) {
            try {
                parsed = tryParse(URLDecoder.decode(text, "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                parsed = null;
            }
        }
        return parsed instanceof JSONObject ? (JSONObject) parsed : new JSONObject();
    }

    private static Object tryParse(String text) {
        try {
            return JSON.parse(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The body's value for the key, trimmed; "" when absent or null. */
    String text(String key) {
        Object value = body.get(key);
        return value == null ? "" : value.toString().trim();
    }

    boolean has(String key) {
        return body.get(key) != null && !text(key).isEmpty();
    }

    /** The body's value as an int (numbers and numeric strings); the default when absent or not a number. */
    int intValue(String key, int defaultValue) {
        return toInt(body.get(key), defaultValue);
    }

    static int toInt(Object value, int defaultValue) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value != null) {
            try {
                return (int) Double.parseDouble(value.toString().trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /** The token from the phead header's access_token, else from the body's. */
    String token() {
        String token = phead.getString("access_token");
        if (token == null || token.trim().isEmpty()) {
            token = body.getString("access_token");
        }
        return token == null ? "" : token.trim();
    }

    /** The token's user, or null when there is no valid token. */
    User optionalUser() {
        return state.userForToken(token());
    }

    /** The token's user; answers 999 (login expired) when there is none. */
    User user() {
        User user = optionalUser();
        if (user == null) {
            throw new ApiException(ApiException.LOGIN_EXPIRED, "登录已过期，请重新登录");
        }
        return user;
    }

    /**
     * One page of the list, by the first of the page keys the request carries (pageNum, page, pageNo;
     * 1-based, default 1) and the size keys (pageSize, size; default defaultSize, at most 100).
     * A page past the end is empty.
     */
    JSONArray page(List<?> items, int defaultSize) {
        int page = 1;
        for (String key : new String[]{"pageNum", "page", "pageNo"}) {
            if (body.containsKey(key)) {
                page = intValue(key, 1);
                break;
            }
        }
        int size = body.containsKey("pageSize") ? intValue("pageSize", defaultSize) : intValue("size", defaultSize);
        if (page < 1) {
            page = 1;
        }
        if (size < 1) {
            size = defaultSize;
        }
        size = Math.min(size, 100);
        JSONArray out = new JSONArray();
        long from = (long) (page - 1) * size;
        for (long i = from; i < items.size() && i < from + size; i++) {
            out.add(items.get((int) i));
        }
        return out;
    }
}
