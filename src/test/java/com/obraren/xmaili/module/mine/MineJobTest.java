/*
 * Checks the personal tab fragment, built with tab arguments and added to a plain
 * FragmentActivity, against a local backend. openTab must run before text, since it sets the view
 * that text reads. The tests cover the logged-out header and the two entrance grids, then how the
 * header follows login, a profile save and both kinds of logout, and then where each header and
 * grid click sends the app, read back through MineSteps.nextStarted.
 */
package com.obraren.xmaili.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obraren.xmaili.R;
import com.obraren.xmaili.business.account.model.UserInfo;
import com.obraren.xmaili.business.login.LoginManager;
import com.obraren.xmaili.module.setting.MineSteps;
import com.obraren.xmaili.module.setting.SettingActivity;
import com.obraren.xmaili.module.setting.UserInfoActivity;
import com.obraren.xmaili.testing.AppHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MineJobTest {

    private static final String PHONE = "13800004444";

    private BackendServer server;
    private MineFragment mine;
    private View view;

    @Before
    public void setUp() {
        MineSteps.reset();
        server = AppHarness.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The Mine tab as TabPresenter builds it for tab id 4, on a host activity. */
    private void openTab() {
        mine = new MineFragment();
        Bundle bundle = new Bundle();
        // The fragment is built from these arguments: tab id 4, an empty url and the tab's name.
        bundle.putInt("key_tab_id", 4);
        bundle.putString("key_tab_url", "");
        bundle.putString("key_tab_name", "我的");
        mine.setArguments(bundle);
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow attaches the fragment at once, so getView already returns its view on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        view = mine.getView();
    }

    private String text(int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void loggedOutHeaderAndEntranceGrids() throws Exception {
        openTab();
        assertEquals("点击登录", text(R.id.tv_login));
        // Income fields show -- while no user is logged in.
        assertEquals("--", text(R.id.tv_personal_income));
        RecyclerView rights = view.findViewById(R.id.rights_recyclerview);
        RecyclerView tools = view.findViewById(R.id.authority_recyclerview);
        // The grid sizes come from the server's module lists, so they are awaited: six rights and
        // four tools.
        assertTrue("both grids filled from mallTab/listModule", AppHarness.waitUntil(
                () -> rights.getAdapter().getItemCount() == 6 && tools.getAdapter().getItemCount() == 4, 5000));
        assertEquals("我的权益", text(R.id.tv_rights));
        assertEquals("常用工具", text(R.id.tv_authority));
        assertEquals(View.VISIBLE, tools.getVisibility());

        // A grid cell opens its link: 常见问题 is the help list.
        tools.measure(0, 0);
        // A RecyclerView has no child views until it is measured and laid out; 1080 by 1000 gives
        // room for the first cell to be clicked.
        tools.layout(0, 0, 1080, 1000);
        tools.getChildAt(0).performClick();
        assertEquals("com.obraren.xmaili.module.question.activity.QAListActivity",
                MineSteps.nextStarted().getComponent().getClassName());

        // Logged out, the avatar asks for a login that leads on to the invite check.
        AppHarness.click(view.findViewById(R.id.img_avatar));
        // Clicking the avatar while logged out starts the login screen, whose intent is checked
        // next.
        Intent login = MineSteps.nextStarted();
        assertEquals("account.activity.LoginActivity", login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("checkInvite", false));
    }

    @Test
    public void headerFollowsTheAccountEvents() throws Exception {
        // A paid-out order (reward 4.14), a waiting one and a reward of 5.05 make the incomes.
        server.registerUser(PHONE, null);
        // The second user is invited by PHONE, which is the inviter the reward below names.
        server.registerUser("13800004445", PHONE);
        // Two orders of amount 100 on the same product, with status 1 and then 0; only the
        // paid-out one makes up the 4.14 personal income.
        server.addOrder(PHONE, 100, "586012345600", 1, null);
        server.addOrder(PHONE, 100, "586012345600", 0, null);
        // 505 shows as the 5.05 community income, and 4.14 + 5.05 gives the 9.19 balance.
        server.addReward(PHONE, 1, 505, "13800004445");
        openTab();
        MineSteps.logIn(server, PHONE);
        // Event 3 refreshes the user info from the server; event 6 then fills the header.
        assertTrue(AppHarness.waitUntil(() -> text(R.id.tv_login).equals("麦粒用户4444"), 5000));
        // The default name ends with the phone's last four digits: 13800004444 gives 麦粒用户4444.
        assertEquals("4.14", text(R.id.tv_personal_income));
        assertEquals("5.05", text(R.id.tv_community_income));
        assertEquals("9.19", text(R.id.tv_balance));
        assertEquals("生活积分 0", text(R.id.tv_life_index));
        assertEquals("普通会员", text(R.id.mint_level_tv));
        assertEquals(View.VISIBLE, view.findViewById(R.id.iv_sing_gif_icon).getVisibility());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.img_parttime_authenticated).getVisibility());

        // Event 8: a saved profile shows at once.
        LoginManager.getInstance().getAccountService().updateUserInfo("小麦", "", 0);
        // updateUserInfo is called on the account service, and the header must pick up the new
        // name without a server refresh.
        assertTrue(AppHarness.waitUntil(() -> text(R.id.tv_login).equals("小麦"), 5000));

        // Event 2: the server no longer knows the token, so the next refresh logs out.
        String token = LoginManager.getInstance().getAccountService().getToken(mine.getActivity());
        // The token is read first, then the logout is sent straight to the server, so the app
        // still holds a login until its next refresh.
        HttpURLConnection logout = (HttpURLConnection) new URL(server.baseUrl() + "maixgo-app/userLogin/logout").openConnection();
        logout.setRequestMethod("POST");
        // The token goes in the phead header as a JSON object under access_token.
        logout.setRequestProperty("phead", "{\"access_token\":\"" + token + "\"}");
        assertEquals(200, logout.getResponseCode());
        // onHide starts the refresh that finds the token unknown and shows the logged-out header.
        mine.onHide();
        assertTrue(AppHarness.waitUntil(() -> text(R.id.tv_login).equals("点击登录"), 5000));
        assertEquals("--", text(R.id.tv_redpackage_income));

        // Event 4: a logout from the settings clears it as well.
        MineSteps.logIn(server, "13800005555");
        // A second phone shows the same name rule: 13800005555 gives 麦粒用户5555.
        assertTrue(AppHarness.waitUntil(() -> text(R.id.tv_login).equals("麦粒用户5555"), 5000));
        LoginManager.getInstance().getAccountService().logout(mine.getActivity());
        assertTrue(AppHarness.waitUntil(() -> text(R.id.tv_login).equals("点击登录"), 5000));
    }

    @Test
    public void clicksGoWhereTheCodeSends() throws Exception {
        openTab();
        // logIn returns the user, whose sign-in url is compared later.
        UserInfo user = MineSteps.logIn(server, PHONE);
        assertTrue(AppHarness.waitUntil(() -> text(R.id.tv_login).equals("麦粒用户4444"), 5000));

        AppHarness.click(view.findViewById(R.id.img_avatar));
        assertEquals(UserInfoActivity.class.getName(), MineSteps.nextStarted().getComponent().getClassName());
        AppHarness.click(view.findViewById(R.id.tv_setting));
        assertEquals(SettingActivity.class.getName(), MineSteps.nextStarted().getComponent().getClassName());

        // Both routes are probed before the clicks that use them.
        MineSteps.probe("/money/IncomePage");
        MineSteps.probe("/order/OrderExpectedPage");
        AppHarness.click(view.findViewById(R.id.linearlayout1));
        // The two income cells open the same page, with subTabId 0 and 1.
        assertEquals("0", Uri.parse(MineSteps.rawUri(MineSteps.nextStarted())).getQueryParameter("subTabId"));
        AppHarness.click(view.findViewById(R.id.linearlayout2));
        assertEquals("1", Uri.parse(MineSteps.rawUri(MineSteps.nextStarted())).getQueryParameter("subTabId"));
        AppHarness.click(view.findViewById(R.id.tv_draw_money));
        // The withdraw button opens the expected-income page by its full scheme uri, with
        // checkLogin=true.
        assertEquals("xmaili://com.obraren.xmaili/order/OrderExpectedPage?checkLogin=true",
                MineSteps.rawUri(MineSteps.nextStarted()));
        AppHarness.click(view.findViewById(R.id.rl_sign_layout));
        assertEquals(user.getSignInUrl(), MineSteps.rawUri(MineSteps.nextStarted()));

        // 福利红包 is a web page the server serves.
        AppHarness.click(view.findViewById(R.id.linearlayout3));
        // The html query parameter carries the page's url on the backend, which is then fetched
        // directly.
        String page = Uri.parse(MineSteps.rawUri(MineSteps.nextStarted())).getQueryParameter("html");
        try (InputStream in = new URL(page).openStream()) {
            // The body is read as UTF-8 and must contain the page's title text.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("福利红包"));
        }
    }
}
