/*
 * Drives the help screen, whose question groups and search answers come from a BackendServer
 * started for each test. The first test covers the search box. It checks that a search cleared
 * before it answers is dropped, that a match lists questions, and that a miss shows the empty
 * layout. It then checks that tapping a match opens a detail screen with that question and answer.
 * The second test runs logged out and checks the custom service hand-off. The list and the
 * hand-off screen both close, and the chat starts for an anonymous user.
 */
package com.obraren.xmaili.module.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obraren.xmaili.R;
import com.obraren.xmaili.module.question.activity.QADetailActivity;
import com.obraren.xmaili.module.question.activity.QAListActivity;
import com.obraren.xmaili.module.question.model.QAQuestionBean;
import com.obraren.xmaili.testing.AppHarness;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import cn.selmeTro.IMJumpTransfersActivity;
import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class QuestionJobTest {

    private BackendServer server;

    @Before
    public void setUp() {
        // No login here: the hand-off test depends on the chat seeing a logged-out user.
        server = AppHarness.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listSearchAndDetail() {
        QAListActivity list = AppHarness.open("/question/QuestionListPage");
        LinearLayout groups = list.findViewById(R.id.list_qa);
        // Four group views are added into the layout as the answer arrives, so the count is polled
        // rather than read at once.
        assertTrue("groups shown", AppHarness.waitUntil(() -> groups.getChildCount() == 4, 5000));

        // A search cleared before its answer comes leaves the group list in place.
        ListView questions = list.findViewById(R.id.list_question_relevance);
        ((TextView) list.findViewById(R.id.edittext_search)).setText("提现");
        ((TextView) list.findViewById(R.id.edittext_search)).setText("");
        // Gives the dropped request's answer time to arrive, so any effect it had would show in
        // the checks below.
        AppHarness.settle(500);
        assertEquals(View.VISIBLE, list.findViewById(R.id.scrollview_qa).getVisibility());
        // Invisible rather than gone: the result list keeps its place in the layout while hidden.
        assertEquals(View.INVISIBLE, questions.getVisibility());

        // A keyword re-queries the server and lists only the matching questions.
        ((TextView) list.findViewById(R.id.edittext_search)).setText("提现");
        // Setting the text alone starts the query, with no search action, so the test only waits
        // for the list.
        assertTrue("matches shown", AppHarness.waitUntil(() -> questions.getVisibility() == View.VISIBLE
                && questions.getAdapter().getCount() > 0, 5000));
        // Kept to compare with the detail screen later; repeating the same keyword lists the same
        // question first.
        QAQuestionBean first = (QAQuestionBean) questions.getAdapter().getItem(0);
        assertTrue(first.getQuestion().contains("提现"));

        // A keyword nothing matches shows the empty-search layout.
        ((TextView) list.findViewById(R.id.edittext_search)).setText("没有这个问题");
        // A query that matches nothing swaps the result list for the empty-search layout.
        assertTrue(AppHarness.waitUntil(
                () -> list.findViewById(R.id.layout_search_empty).getVisibility() == View.VISIBLE, 5000));

        ((TextView) list.findViewById(R.id.edittext_search)).setText("提现");
        AppHarness.waitUntil(() -> questions.getVisibility() == View.VISIBLE, 5000);
        // Taps the first match, the same question held in first.
        shadowOf(questions).performItemClick(0);
        Intent next = AppHarness.awaitNextStartedActivity(5000);
        assertNotNull(next);
        // The captured intent is launched by hand to build the detail screen from it.
        QADetailActivity detail = AppHarness.launch(next);
        assertEquals(first.getQuestion(), ((TextView) detail.findViewById(R.id.tv_question)).getText().toString());
        assertEquals(first.getAnswer(), ((TextView) detail.findViewById(R.id.tv_answer)).getText().toString());
    }

    @Test
    public void customServiceHandsOffToChat() {
        QAListActivity list = AppHarness.open("/question/QuestionListPage");
        // A plain performClick, so the list's own handler both starts the next screen and finishes
        // itself.
        list.findViewById(R.id.btn_custom_service).performClick();
        Intent next = AppHarness.awaitNextStartedActivity(5000);
        assertNotNull(next);
        assertEquals(IMJumpTransfersActivity.class.getName(), next.getComponent().getClassName());
        assertTrue("the list closes", list.isFinishing());

        IMJumpTransfersActivity transfer = AppHarness.launch(next);
        // The hand-off screen finishes as soon as it is created, leaving only the chat it started.
        assertTrue("the hand-off page closes itself", transfer.isFinishing());
        // Logged out, the chat opens for an anonymous user.
        assertTrue(ShadowLog.getLogsForTag("UdeskSDKManager").stream()
                .anyMatch(log -> log.msg.contains("sdk_token=no_login_user_")));
    }
}
