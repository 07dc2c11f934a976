// Backend stand-in for the app's unavailable server: the wallet (income and rewards), orders and shared products.
package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Each user's orders (Taobao type 100, mall type 101) with their reward status, the rewards other users'
 * activity earned them, and the products they shared (IncomeApi, OrderListApi, UserProductApi). Orders and
 * rewards come in through {@link BackendServer#addOrder} and {@link BackendServer#addReward}.
 */
final class WalletEndpoints {

    /** Order reward states, as MallOrderBean.rebateStatus: waiting, paid out, cancelled (the order failed). */
    static final int PENDING = 0;
    static final int GRANTED = 1;
    static final int INVALID = 2;

    /** One order: its product (a catalogue entry), reward status and reward in 集分宝 (1 = 1 分). */
    static final class Order {
        final int userId;
        final String orderId;
        final int type;
        final JSONObject product;
        final int rebateStatus;
        final String tag;
        final String createTime = now();

        Order(int userId, String orderId, int type, JSONObject product, int rebateStatus, String tag) {
            this.userId = userId;
            this.orderId = orderId;
            this.type = type;
            this.product = product;
            this.rebateStatus = rebateStatus;
            this.tag = tag;
        }

        int commission() {
            return cents(product.getBigDecimal("rebateAmount"));
        }
    }

    /** One reward: its kind (communityType 1 推广 .. 5 活动), value and the user whose activity earned it. */
    static final class Reward {
        final int userId;
        final int communityType;
        final int value;
        final String orderId;
        final User from;
        final String createTime = now();

        Reward(int userId, int communityType, int value, String orderId, User from) {
            this.userId = userId;
            this.communityType = communityType;
            this.value = value;
            this.orderId = orderId;
            this.from = from;
        }
    }

    private final State state;
    private final List<Order> orders = new ArrayList<>();
    final List<Reward> rewards = new ArrayList<>();
    private long nextOrderId = 3640381920140L;

    WalletEndpoints(State state) {
        this.state = state;
    }

    void register(Routes routes) {
        routes.add("income/list", this::incomeList);
        routes.add("order/showOrderList", this::orderList);
        routes.add("userProduct/getUserProductInfoList", this::sharedProducts);
        routes.add("userProduct/removeUserProduct", this::removeSharedProducts);
    }

    /** A new order of the user for the catalogue product; returns its id. */
    String addOrder(User user, int type, String sourceId, int rebateStatus, String tag) {
        JSONObject product = product(sourceId);
        if (product == null) {
            throw new IllegalArgumentException("no product " + sourceId);
        }
        Order order = new Order(user.id, String.valueOf(nextOrderId++), type, product, rebateStatus, tag);
        orders.add(order);
        if (rebateStatus == GRANTED) {
            user.personalIncomeCents += order.commission();
        }
        return order.orderId;
    }

    /**
     * {incomeType 1, orderType 0 all / 1 paid out / 2 cancelled; or incomeType 2, prizeType 0 all / 1..5 one kind;
     * page, size}: the user's income records, newest first, one page, with "income", the total paid out. Personal
     * income is the user's orders whose reward was paid out or cancelled; rewards are the user's rewards.
     */
    private Object incomeList(Request req) {
        User me = req.user();
        List<JSONObject> found = new ArrayList<>();
        int income = 0;
        if (req.intValue("incomeType", 1) == 2) {
            int prizeType = req.intValue("prizeType", 0);
            for (Reward reward : rewards) {
                if (reward.userId == me.id) {
                    income += reward.value;
                    if (prizeType == 0 || prizeType == reward.communityType) {
                        found.add(0, rewardRecord(reward));
                    }
                }
            }
        } else {
            int orderType = req.intValue("orderType", 0);
            for (Order order : orders) {
                if (order.userId == me.id && order.rebateStatus != PENDING) {
                    if (order.rebateStatus == GRANTED) {
                        income += order.commission();
                    }
                    if (orderType == 0 || orderType == order.rebateStatus) {
                        found.add(0, personalRecord(order));
                    }
                }
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("income", income);
        result.put("list", req.page(found, 20));
        return result;
    }

    private static JSONObject personalRecord(Order order) {
        JSONObject attach = new JSONObject(true);
        attach.put("commission", order.commission());
        attach.put("orderId", order.orderId);
        attach.put("orderType", String.valueOf(order.type));
        attach.put("payAmount", cents(order.product.getBigDecimal("discountPrice")));
        attach.put("source", source(order));
        attach.put("tkTitle", order.product.getString("title"));
        attach.put("tkImg", order.product.getString("img"));
        attach.put("updateTime", order.createTime);
        JSONObject record = new JSONObject(true);
        record.put("userId", order.userId);
        record.put("value", order.commission());
        record.put("isPlus", order.rebateStatus == GRANTED ? 1 : 0);
        record.put("incomeType", 0);
        record.put("personalOrderid", order.orderId);
        record.put("personalAttach", attach);
        record.put("createTime", order.createTime);
        return record;
    }

    private static JSONObject rewardRecord(Reward reward) {
        JSONObject content = new JSONObject(true);
        content.put("orderId", reward.orderId);
        content.put("phone", reward.from.phone);
        content.put("avatarUrl", reward.from.avatarUrl);
        JSONObject record = new JSONObject(true);
        record.put("userId", reward.userId);
        record.put("value", reward.value);
        record.put("isPlus", 1);
        record.put("incomeType", 2);
        record.put("communityType", reward.communityType);
        record.put("communityContent", content);
        record.put("createTime", reward.createTime);
        return record;
    }

    /**
     * {type 100 Taobao / 101 mall, status 0 all / 1 paid (reward waiting) / 2 received (reward paid out) /
     * 3 cancelled, pageNum, pageSize}: the user's orders of that type, newest first, one page.
     */
    private Object orderList(Request req) {
        User me = req.user();
        int type = req.intValue("type", 100);
        int status = req.intValue("status", 0);
        List<JSONObject> found = new ArrayList<>();
        for (Order order : orders) {
            if (order.userId == me.id && order.type == type && (status == 0 || status - 1 == order.rebateStatus)) {
                JSONObject row = new JSONObject(true);
                row.put("orderId", order.orderId);
                row.put("source", source(order));
                row.put("rebateStatus", order.rebateStatus);
                row.put("tkImg", order.product.getString("img"));
                row.put("tkTitle", order.product.getString("title"));
                row.put("createTime", order.createTime);
                row.put("commission", order.commission());
                row.put("arriveTime", order.rebateStatus == GRANTED ? order.createTime : "");
                row.put("communityActivityTag", order.tag);
                found.add(0, row);
            }
        }
        JSONObject result = new JSONObject(true);
        result.put("mallOrderList", req.page(found, 20));
        return result;
    }

    /**
     * {pageNo, pageSize}: one page of the products the user shared, latest first, with their count and the sum of
     * their predicted rebates.
     */
    private Object sharedProducts(Request req) {
        User me = req.user();
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject product : me.sharedProducts) {
            BigDecimal rebate = product.getBigDecimal("rebateAmount");
            total = total.add(rebate == null ? BigDecimal.ZERO : rebate);
        }
        JSONObject result = new JSONObject(true);
        result.put("totalCount", me.sharedProducts.size());
        result.put("totalRebateAmount", total);
        result.put("productVOList", req.page(me.sharedProducts, 20));
        return result;
    }

    /** {sourceIdList}: takes those products off the user's shared products. */
    private Object removeSharedProducts(Request req) {
        User me = req.user();
        JSONArray ids = req.body.getJSONArray("sourceIdList");
        if (ids == null || ids.isEmpty()) {
            throw new ApiException(101, "请选择商品");
        }
        me.sharedProducts.removeIf(product -> ids.contains(product.getString("sourceId")));
        return null;
    }

    /** The catalogue product with that id, as the app's ProductBean reads it; null when there is none. */
    JSONObject product(String sourceId) {
        for (JSONObject product : state.products()) {
            if (product.getString("sourceId").equals(sourceId)) {
                return product;
            }
        }
        return null;
    }

    private static String source(Order order) {
        return order.type == 101 ? "小麦粒商城" : order.product.getIntValue("isTmall") == 1 ? "天猫" : "淘宝";
    }

    private static int cents(BigDecimal yuan) {
        return yuan == null ? 0 : yuan.movePointRight(2).intValue();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
