package com.obraren.xmaili.module.search;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.obraren.xmaili.business.account.model.LoginResult;
import com.obraren.xmaili.business.login.LoginManager;
import com.obraren.xmaili.business.net.api.UserApi;
import com.obraren.xmaili.business.net.bean.product.ProductBean;
import com.obraren.xmaili.testing.AppHarness;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import account.AccountManager;
import stubs.server.BackendServer;

/** What the search tests share: a login through the account API, and stand-ins for other issues' screens. */
final class SearchTesting {

    /** Stands in for a screen of another issue, so the intent ARouter starts names the route taken. */
    static class LoginPage extends Activity {
    }

    static class ProductPage extends Activity {
    }

    static class SharePage extends Activity {
    }

    private SearchTesting() {
    }

    /** Logs in by phone and verify code through the app's UserApi, saving the answer as the login screen does. */
    static void logIn(BackendServer server, String phone) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UserApi api = new UserApi(context);
        api.sendVerificationCode(phone, response -> { }, error -> { });
        AppHarness.waitUntil(() -> server.lastVerifyCode(phone) != null, 5000);
        JSONObject body = new JSONObject().put("loginType", UserApi.PHONE).put("phone", phone)
                .put("verificationCode", server.lastVerifyCode(phone));
        boolean[] saved = new boolean[1];
        api.login(body, response -> {
            LoginResult login = JSON.parseObject(response.toString(), LoginResult.class);
            AccountManager.getInstance(context).saveUserInfo(login.getResult().getUser());
            AccountManager.getInstance(context).setToken(login.getResult().getToken());
            saved[0] = true;
        }, error -> { });
        if (!AppHarness.waitUntil(() -> saved[0], 5000)
                || !LoginManager.getInstance().getAccountService().isLoggedIn(context)) {
            throw new AssertionError("login failed");
        }
    }

    /** The account singleton outlives the test's Application: drop it, so the next test starts logged out. */
    static void forgetAccount() {
        ReflectionHelpers.setStaticField(AccountManager.class, "instance", null);
    }

    /** Routes the path (another issue's screen, maybe not built yet) to a stand-in activity. */
    static void routeTo(String path, Class<? extends Activity> standIn) {
        String group = path.split("/")[1];
        ARouter.getInstance().addRouteGroup(atlas -> atlas.put(path,
                RouteMeta.build(RouteType.ACTIVITY, standIn, path, group, null, -1, Integer.MIN_VALUE)));
    }

    /** A row of the list as its adapter makes and binds it. */
    static RecyclerView.ViewHolder bind(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    static List<ProductBean> products(List<Object> items) {
        List<ProductBean> products = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof ProductBean) {
                products.add((ProductBean) item);
            }
        }
        return products;
    }
}
