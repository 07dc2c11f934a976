// Backend stand-in for the app's unavailable server: product shares, product page visits, orders the app uploads.
package stubs.server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;

/**
 * Sharing a product (ShareApi: the share link carrying the user's invite code, and the
 * recommendation text), the product pages opened in the app (ProductSearchApi) and the orders
 * placed through the app (MallApi.addOrderFromClient).
 */
final class MallEndpoints {

    private final State state;

    MallEndpoints(State state) {
        this.state = state;
    }

    void register(Routes routes) {
        routes.add("userShare/shareProduct", this::shareProduct);
        routes.add("mallSearch/clickSearchProducts", this::clickProduct);
        routes.add("order/addOrderFromClient", this::addOrder);
    }

    /**
     * {sourceId, title, img, marketPrice, discountPrice, clickUrl, couponPrice, couponClickUrl,
     * isTmall, sellAmounts, rebateAmount}: errCode 1 with shareUrl (the product's share page with
     * the user's invite code) and modelText; errCode 0 with errMessage while the user has no bound
     * inviter or the product has no id or title. The user's shared products are kept, latest first.
     */
    private Object shareProduct(Request req) {
        User user = req.user();
        JSONObject result = new JSONObject(true);
        String error = !user.isInviteCodeBind() ? "分享商品需先绑定邀请码"
                : !req.has("sourceId") || !req.has("title") ? "商品信息不完整，请重试" : null;
        if (error != null) {
            result.put("errCode", 0);
            result.put("errMessage", error);
            return result;
        }
        String id = req.text("sourceId");
        JSONObject product = new JSONObject(true);
        product.putAll(req.body);
        product.put("shareTime", System.currentTimeMillis());
        user.sharedProducts.removeIf(shared -> id.equals(shared.getString("sourceId")));
        user.sharedProducts.add(0, product);

        String shareUrl = state.baseUrl + "h5/share_product.html?sourceId=" + State.encode(id)
                + "&inviteCode=" + user.inviteCode;
        StringBuilder text = new StringBuilder(req.text("title"));
        text.append("\n【原价】¥").append(price(req, "marketPrice"));
        if (req.intValue("couponPrice", 0) > 0) {
            text.append("\n【优惠券】").append(req.intValue("couponPrice", 0)).append("元");
        }
        text.append("\n【券后价】¥").append(price(req, "discountPrice"));
        text.append("\n【下单链接】").append(shareUrl);
        text.append("\n【邀请码】").append(user.inviteCode);
        result.put("errCode", 1);
        result.put("shareUrl", shareUrl);
        result.put("modelText", text.toString());
        return result;
    }

    /** A price in yuan as the app shows it: 69.0 as "69", 69.5 as "69.5". */
    private static String price(Request req, String key) {
        BigDecimal value = req.body.getBigDecimal(key);
        return value == null ? "0" : value.stripTrailingZeros().toPlainString();
    }

    /** {productId, productName, sellerName} (at least one): counts a visit to the product's page. */
    private Object clickProduct(Request req) {
        String key = req.has("productId") ? req.text("productId")
                : req.has("productName") ? req.text("productName") : req.text("sellerName");
        if (key.isEmpty()) {
            throw new ApiException(101, "缺少商品信息");
        }
        state.productVisits.merge(key, 1, Integer::sum);
        return null;
    }

    /** {orderId, fromMall}: keeps the order for the user; an order id is taken once. */
    private Object addOrder(Request req) {
        User user = req.user();
        String orderId = req.text("orderId");
        if (orderId.isEmpty()) {
            throw new ApiException(101, "缺少订单号");
        }
        for (User u : state.users) {
            for (JSONObject order : u.clientOrders) {
                if (orderId.equals(order.getString("orderId"))) {
                    throw new ApiException(102, "该订单已上传");
                }
            }
        }
        JSONObject order = new JSONObject(true);
        order.put("orderId", orderId);
        order.put("fromMall", req.intValue("fromMall", 0));
        order.put("createTime", System.currentTimeMillis());
        user.clientOrders.add(0, order);
        return null;
    }
}
