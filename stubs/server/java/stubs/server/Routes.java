// Backend stand-in for the app's unavailable server: the path -> endpoint table.
package stubs.server;

import java.util.HashMap;
import java.util.Map;

/**
 * Endpoints by path relative to "maixgo-app/". Leading and trailing slashes do not count, so
 * "utils/getQiniu/" and "utils/getQiniu" are one path.
 */
final class Routes {

    private final Map<String, Handler> handlers = new HashMap<>();

    void add(String path, Handler handler) {
        if (handlers.put(normalize(path), handler) != null) {
            throw new IllegalStateException("endpoint registered twice: " + path);
        }
    }

    Handler get(String path) {
        return handlers.get(normalize(path));
    }

    static String normalize(String path) {
        int start = 0;
        int end = path.length();
        while (start < end && path.charAt(start) == '/') {
            start++;
        }
        while (end > start && path.charAt(end - 1) == '/') {
            end--;
        }
        return path.substring(start, end);
    }
}
