/*
 * Tests the team and friend screens against a local backend; before each test a user ME is
 * registered and logged in. invite registers numbered users under a given inviter, building the
 * invite tree the screens show, while openAssociation and joinAssociation add associations and
 * their members. Screens are opened by route path with AppHarness.open or by explicit intent with
 * AppHarness.launch. Each test then checks adapter counts, visibility and texts, and the extras of
 * the activities started.
 */
package com.obraren.xmaili.module.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.obraren.xmaili.R;
import com.obraren.xmaili.module.association.list.AssociationListActivity;
import com.obraren.xmaili.module.association.members.AssociationMembersActivity;
import com.obraren.xmaili.module.friends.friendList.FriendListActivity;
import com.obraren.xmaili.module.friends.friendSearch.FriendSearchActivity;
import com.obraren.xmaili.module.question.activity.QAListActivity;
import com.obraren.xmaili.testing.AppHarness;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class TeamAndFriendsJobTest {

    /**
     * The phone number that identifies the account for registration and login.
     */
    private static final String ME = "13800000000";

    private BackendServer server;

    @Before
    public void setUp() {
        server = AppHarness.startBackend();
        // A null inviter puts ME at the top of the invite tree.
        server.registerUser(ME, null);
        // Login comes after registration, so the account exists on the server.
        AppHarness.login(server, ME);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Members 13900000000, 13900000001, ... invited by the given phone. */
    private void invite(String inviter, int count, String prefix) {
        for (int i = 0; i < count; i++) {
            // %08d zero-pads the index to eight digits: prefix "139" with i = 24 gives
            // 13900000024, an eleven-digit number.
            server.registerUser(String.format("%s%08d", prefix, i), inviter);
        }
    }

    private static int rows(RecyclerView list) {
        // 0 before an adapter is set, so waits just keep polling.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void associationPageFollowsTheAssociationCount() {
        // ME has no association yet, so the page shows its empty layout.
        AssociationListActivity page = AppHarness.open("/team/TeamPage");
        View none = page.findViewById(R.id.no_association_layout);
        assertTrue("no association", AppHarness.waitUntil(() -> none.getVisibility() == View.VISIBLE, 5000));
        // In the empty state, a tap opens the question list.
        AppHarness.click(none);
        assertEquals(QAListActivity.class.getName(), AppHarness.awaitNextStartedActivity(5000).getComponent().getClassName());

        invite(ME, 3, "139");
        // Returns the new association's id, used below to add members and to check the members
        // page's extra.
        int id = server.openAssociation(ME, 500);
        for (int i = 0; i < 3; i++) {
            // Members must already be registered, so these reuse the numbers invite created.
            server.joinAssociation(id, String.format("139%08d", i));
        }
        // Opened again so the page loads the association that now exists.
        page = AppHarness.open("/team/TeamPage");
        GridView grid = page.findViewById(R.id.gridview);
        AssociationListActivity one = page;
        // With a single association the page shows its members in a grid, 3 here.
        assertTrue("one association: its members", AppHarness.waitUntil(() -> grid.getAdapter().getCount() == 3, 5000));
        assertEquals(View.VISIBLE, one.findViewById(R.id.rl_association_only_one).getVisibility());
        // The member count shown matches the 3 who joined.
        assertEquals("共3人", ((TextView) one.findViewById(R.id.tx_association_members_count)).getText().toString());
        AppHarness.click(one.findViewById(R.id.img_arrow));
        Intent members = AppHarness.awaitNextStartedActivity(5000);
        // The arrow opens the members page with this association's id; default 0 so a missing
        // extra fails.
        assertEquals(id, members.getIntExtra("associationId", 0));
    }

    @Test
    public void severalAssociationsCollapseToFourRows() {
        // Four associations, exactly what the collapsed list holds.
        for (int i = 0; i < 4; i++) {
            server.openAssociation(ME, 500);
        }
        AssociationListActivity page = AppHarness.open("/team/TeamPage");
        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertTrue(AppHarness.waitUntil(() -> rows(list) == 4, 5000));
        // At four rows the "more" button stays hidden.
        assertEquals("four rows need no \"more\"", View.GONE, page.findViewById(R.id.more_association).getVisibility());

        // A fifth association pushes the list past four.
        server.openAssociation(ME, 500);
        AssociationListActivity again = AppHarness.open("/team/TeamPage");
        RecyclerView longer = again.findViewById(R.id.recycler_view);
        View more = again.findViewById(R.id.more_association);
        assertTrue(AppHarness.waitUntil(() -> more.getVisibility() == View.VISIBLE, 5000));
        // Collapsed to four rows even though five were loaded.
        assertEquals(4, rows(longer));
        AppHarness.click(more);
        // The tap expands the list at once, with no new request, and hides the button.
        assertEquals(5, rows(longer));
        assertEquals(View.GONE, more.getVisibility());
    }

    @Test
    public void membersPageLoadsMoreAndMasksPhones() {
        // 25 members, enough for a first page of 20 and a second of 5.
        invite(ME, 25, "139");
        int id = server.openAssociation(ME, 500);
        for (int i = 0; i < 25; i++) {
            server.joinAssociation(id, String.format("139%08d", i));
        }
        AppHarness.open("/team/TeamPage");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AssociationMembersActivity.class)
                .putExtra("associationId", id);
        AssociationMembersActivity page = AppHarness.launch(intent);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertTrue(AppHarness.waitUntil(() -> rows(list) == 20, 5000));
        ((SmartRefreshLayout) page.findViewById(R.id.sfl_rebate_layout)).autoLoadMore();
        // Load-more adds the last 5: 20 + 5 = 25.
        assertTrue("page 2 is added", AppHarness.waitUntil(() -> rows(list) == 25, 5000));
        list.measure(0, 0);
        // Nothing is drawn in this test, so the list is measured and laid out by hand to create
        // its child views.
        list.layout(0, 0, 720, 4000);
        TextView phone = list.getChildAt(0).findViewById(R.id.tv_phone);
        // The first row is the member 13900000024, the last to join, with the middle four digits
        // masked.
        assertEquals("139****0024", phone.getText().toString());

        AppHarness.click(page.findViewById(R.id.search));
        // The members page opens search with type 3.
        assertEquals(3, AppHarness.awaitNextStartedActivity(5000).getIntExtra("searchType", 0));
    }

    @Test
    public void friendListShowsBothTabsAndFiltersByDate() {
        // ME gets two direct friends, 13900000000 and 13900000001.
        invite(ME, 2, "139");
        // The first friend invites three more, under 137, who count toward ME's team of 3.
        invite("13900000000", 3, "137");
        FriendListActivity page = AppHarness.open("/friend/FriendPage");
        TextView friendsTab = page.findViewById(R.id.tv_friends_my_friends);
        TextView teamsTab = page.findViewById(R.id.tv_friends_my_teams);
        RecyclerView list = page.findViewById(R.id.rv_friends_layout);
        assertTrue(AppHarness.waitUntil(() -> teamsTab.getText().toString().equals("我的团队(3)"), 5000));
        assertEquals("我的好友(2)", friendsTab.getText().toString());
        // The friends tab is shown first and lists the 2 direct friends.
        assertEquals(2, rows(list));
        AppHarness.click(page.findViewById(R.id.fl_friends_my_teams));
        // The teams tab lists the 3 invited by a friend.
        assertEquals(3, rows(list));

        // A day nobody joined on empties the list; clearing the filter brings everyone back.
        AppHarness.click(page.findViewById(R.id.fl_friends_select_time));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // A day on which none of these users joined.
        picker.updateDate(2020, Calendar.MAY, 17);
        AppHarness.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        TextView empty = page.findViewById(R.id.tv_friends_empty_data_tip);
        assertTrue(AppHarness.waitUntil(() -> page.findViewById(R.id.rl_friends_empty_data).getVisibility() == View.VISIBLE, 5000));
        assertEquals("暂无团队", empty.getText().toString());
        // The empty view appears and the list itself is emptied.
        assertEquals("the teams listed before are gone", 0, rows(list));
        assertEquals("2020-05-17", ((TextView) page.findViewById(R.id.tv_friends_select_time)).getText().toString());
        // Clearing the date filter goes back to all time and reloads the team.
        AppHarness.click(page.findViewById(R.id.fl_friends_select_time_clear));
        assertTrue(AppHarness.waitUntil(() -> page.findViewById(R.id.rl_friends_empty_data).getVisibility() == View.GONE, 5000));
        assertEquals("全部时间", ((TextView) page.findViewById(R.id.tv_friends_select_time)).getText().toString());
        assertEquals(3, rows(list));

        AppHarness.click(page.findViewById(R.id.fl_friends_search));
        // The friend list opens search with type 2.
        assertEquals(2, AppHarness.awaitNextStartedActivity(5000).getIntExtra("searchType", 0));
    }

    @Test
    public void friendSearchNeedsAWholePhoneNumber() {
        invite(ME, 2, "139");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), FriendSearchActivity.class)
                .putExtra("searchType", 1);
        FriendSearchActivity page = AppHarness.launch(intent);
        TextView box = page.findViewById(R.id.edittext_search);
        RecyclerView list = page.findViewById(R.id.rv_friends_layout);

        // Seven digits, short of a whole phone number.
        box.setText("1390000");
        AppHarness.click(page.findViewById(R.id.rl_search_btn));
        // Checked at once: a short number sends no request, so the list stays empty.
        assertEquals("a short number searches nothing", 0, rows(list));
        // The whole number of one invited friend, giving one result.
        box.setText("13900000001");
        AppHarness.click(page.findViewById(R.id.rl_search_btn));
        assertTrue(AppHarness.waitUntil(() -> rows(list) == 1, 5000));
        // A whole number that no registered user has.
        box.setText("13711111111");
        AppHarness.click(page.findViewById(R.id.rl_search_btn));
        assertTrue("no match: the empty view", AppHarness.waitUntil(
                () -> page.findViewById(R.id.rl_friends_empty_data).getVisibility() == View.VISIBLE, 5000));
    }
}
