/*
 * Drives the guide under the search box, with a user logged in against a BackendServer for each
 * test. Typed text fetches keyword suggestions, and a tapped suggestion fills the box and
 * searches. Searches build a newest-first history list per user, which a tap reorders and the
 * delete button empties. Copied text on the clipboard is offered in a recommendation fragment
 * whose button searches it at once and clears the clipboard. Searches run through SearchJobTest's
 * helpers, and rows are read by binding them through SearchTesting.
 */
package com.obraren.xmaili.module.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obraren.xmaili.R;
import com.obraren.xmaili.base.utils.StatusBarUtils;
import com.obraren.xmaili.business.c.AccountEvent;
import com.obraren.xmaili.module.search.adapter.SearchKeyAdapter;
import com.obraren.xmaili.module.search.data.SearchHistoryStore;
import com.obraren.xmaili.testing.AppHarness;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.server.BackendServer;

/** The guide under the search box: keyword suggestions, history, and the copied-text recommendation. */
@RunWith(RobolectricTestRunner.class)
public class SearchGuideTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = AppHarness.startBackend();
        // Logged in, because a logged-out search opens the login screen instead of searching.
        AppHarness.login(server, "13800138000");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void typingSuggestsKeywordsAndATapSearchesOne() {
        SearchActivity search = AppHarness.open("/search/SearchPage");
        RecyclerView suggestions = search.findViewById(R.id.recycler_view_blurry_keyword);
        EditText input = search.findViewById(R.id.edittext_search);
        input.setText("坚果");
        // The backend returns exactly one suggestion for this text.
        assertTrue("suggested", AppHarness.waitUntil(() -> suggestions.getVisibility() == View.VISIBLE
                && suggestions.getAdapter().getItemCount() == 1, 5000));
        // Binds the first row outside any layout pass, so its views can be read directly.
        RecyclerView.ViewHolder row = SearchTesting.bind(suggestions, 0);
        assertEquals("三只坚果每日坚果750g混合装", ((TextView) row.itemView.findViewById(R.id.tv_keyword)).getText().toString());

        AppHarness.click(row.itemView.findViewById(R.id.fl_keyword));
        assertTrue("searched", AppHarness.waitUntil(() -> SearchJobTest.products(search).size() == 1, 5000));
        // A tapped suggestion replaces the typed text in the box and searches it.
        assertEquals("三只坚果每日坚果750g混合装", input.getText().toString());
        assertTrue(suggestions.getVisibility() != View.VISIBLE);

        // Typing again suggests again; clearing the box hides the suggestions.
        input.setText("坚");
        assertTrue(AppHarness.waitUntil(() -> suggestions.getVisibility() == View.VISIBLE, 5000));
        input.setText("");
        AppHarness.settle(100);
        // Cleared text hides the list entirely, not just its rows.
        assertEquals(View.GONE, suggestions.getVisibility());

        // A suggestion shorter than the typed text is shown whole.
        SearchKeyAdapter adapter = new SearchKeyAdapter(search);
        // The second argument is the typed text; here it is longer than the suggestion itself.
        adapter.updateData(Collections.singletonList("坚果"), "每日坚果混合装");
        RecyclerView.ViewHolder shortRow = adapter.createViewHolder(suggestions, 0);
        adapter.bindViewHolder(shortRow, 0);
        // The row shows the suggestion as given, with nothing cut from it.
        assertEquals("坚果", ((TextView) shortRow.itemView.findViewById(R.id.tv_keyword)).getText().toString());
    }

    @Test
    public void historyKeepsTheLastThreeSearchesOfTheUser() throws Exception {
        SearchActivity search = AppHarness.open("/search/SearchPage");
        RecyclerView history = search.findViewById(R.id.rv_search_record);
        // Four searches with the first keyword repeated last, to show how a repeat is stored.
        for (String keyword : new String[]{"T恤", "牛仔裤", "连衣裙", "T恤"}) {
            // Uses the same search action as SearchJobTest: text plus the keyboard's search key.
            SearchJobTest.search(search, keyword);
            // The store writes on a worker thread, and the next search reads what it wrote.
            AppHarness.waitUntil(() -> keyword.equals(first(new SearchHistoryStore(search).getHistory())), 2000);
        }
        AppHarness.settle(100);
        // Worked: T恤, 牛仔裤, 连衣裙, then T恤 again gives newest first, with the repeat moved to the
        // front rather than added twice, so three entries remain.
        assertEquals(Arrays.asList("T恤", "连衣裙", "牛仔裤"), rows(history));
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_search_history_title).getVisibility());

        // A tap searches the entry and moves it to the front.
        AppHarness.click(SearchTesting.bind(history, 2).itemView.findViewById(R.id.tv_search_history_conetnt));
        // Entry 2 is 牛仔裤, so the single result found must carry that word in its title.
        assertTrue(AppHarness.waitUntil(() -> SearchJobTest.products(search).size() == 1
                && SearchJobTest.products(search).get(0).getTitle().contains("牛仔裤"), 5000));
        AppHarness.settle(100);
        // The tapped entry moves to the front and the other two keep their order behind it.
        assertEquals(Arrays.asList("牛仔裤", "T恤", "连衣裙"), rows(history));

        // Another user has a list of their own.
        AppHarness.login(server, "13800138001");
        // The same account event MineSteps posts after a phone login; it makes the page reload
        // history for the new user.
        EventBus.getDefault().post(new AccountEvent(3));
        AppHarness.settle(100);
        // The second user starts with an empty list; the first user's entries are not shown.
        assertEquals(0, rows(history).size());
        SearchJobTest.search(search, "坚果");
        AppHarness.settle(100);
        assertEquals(Collections.singletonList("坚果"), rows(history));

        AppHarness.click(search.findViewById(R.id.iv_delete_search_history));
        AppHarness.settle(100);
        assertEquals(0, rows(history).size());
        // An emptied history also hides its title.
        assertEquals(View.GONE, search.findViewById(R.id.tv_search_history_title).getVisibility());
    }

    @Test
    public void copiedProductTextIsOfferedAndSearchedNow() {
        // Set before the page opens, so the page finds it on start.
        StatusBarUtils.setClipboardText(RuntimeEnvironment.getApplication(), "夏季纯棉短袖T恤女宽松百搭上衣");
        SearchActivity search = AppHarness.open("/search/SearchPage");
        assertTrue("offered", AppHarness.waitUntil(() -> recommendation(search) != null, 5000));
        View dialog = recommendation(search).getView();
        assertEquals("夏季纯棉短袖T恤女宽松百搭上衣", ((TextView) dialog.findViewById(R.id.search_recommend_name)).getText().toString());

        AppHarness.click(dialog.findViewById(R.id.search_immediate));
        assertTrue("searched", AppHarness.waitUntil(() -> SearchJobTest.products(search).size() == 1, 5000));
        // The immediate search empties the clipboard.
        assertEquals("", StatusBarUtils.getClipboardText(search));
        AppHarness.settle(100);
        // The fragment is gone once the search starts.
        assertEquals(null, recommendation(search));
    }

    /**
     * Returns the first recommendation fragment the activity holds, or null while none is
     * attached; callers poll it.
     */
    private static SearchRecommendFragment recommendation(SearchActivity search) {
        for (Object fragment : search.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SearchRecommendFragment) {
                return (SearchRecommendFragment) fragment;
            }
        }
        return null;
    }

    private static String first(List<String> history) {
        // Null on an empty list, so the equals check in the wait simply fails instead of throwing.
        return history.isEmpty() ? null : history.get(0);
    }

    /**
     * Binds every row and reads its history-entry text view, so it only fits the history list.
     */
    private static List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = SearchTesting.bind(list, i).itemView;
            texts.add(((TextView) row.findViewById(R.id.tv_search_history_conetnt)).getText().toString());
        }
        return texts;
    }
}
