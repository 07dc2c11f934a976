// Backend stand-in for the app's unavailable server: what the web screens ask for.
package stubs.server;

/**
 * The mall page's rebate guide (MallGuideApi) from data.json "mallGuides", by activity id. The
 * pages the web screens load are data.json "pages", served as /h5/NAME.html.
 */
final class WebEndpoints {

    private final State state;

    WebEndpoints(State state) {
        this.state = state;
    }

    void register(Routes routes) {
        routes.add("dmall/mallGuide", this::mallGuide);
    }

    /** {activityId}: that activity's guide {title, rebateText, notice:[{group, content}]}. */
    private Object mallGuide(Request req) {
        Object guide = state.object("mallGuides").get(req.text("activityId"));
        if (guide == null) {
            throw new ApiException(101, "该活动暂无攻略");
        }
        return guide;
    }
}
