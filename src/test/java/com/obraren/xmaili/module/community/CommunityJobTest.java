/*
 * Robolectric tests that drive the community tab, a CommunityFragment with a course page at index
 * 0 and an article page at index 1, against a stub backend that each test starts in setUp and
 * stops in tearDown. Helpers reach into the fragment's page list and each page's RecyclerView,
 * count adapter rows, and scroll a row into view before reading it. Paging is forced by calling
 * the refresh layout's stored listeners directly. The tests cover tab titles, the course and
 * article lists, paging, share counting, the share sheet, the image preview and offline caching,
 * plus the pure relative-time formatter in CommunityApi. Share-sheet tests log in through
 * AppHarness before tapping a share button.
 */
package com.obraren.xmaili.module.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.xmaili.R;
import com.obraren.xmaili.business.net.HostManager;
import com.obraren.xmaili.business.net.bean.college.CourseInfoBean;
import com.obraren.xmaili.business.photo.previewlibrary.GPreviewActivity;
import com.obraren.xmaili.business.view.MultipleStatusView;
import com.obraren.xmaili.business.web.CommonWebViewActivity;
import com.obraren.xmaili.module.community.a.CommunityApi;
import com.obraren.xmaili.testing.AppHarness;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import stubs.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CommunityJobTest {

    /**
     * MINUTE and HOUR are in milliseconds and only build timestamps relative to now for the
     * relative-time test.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    private BackendServer server;

    @Before
    public void setUp() {
        // Course rows stay subscribed to the default bus; each test starts with a new one.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // The share and read counts asserted below start from the same values in every test, 28
        // shares on course row 3 in both sharing tests, so each test relies on its own server in
        // its initial state.
        server = AppHarness.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The community tab as TabPresenter makes it for tab id 9, in a host activity. */
    private static CommunityFragment hostCommunityTab() {
        // Arguments use the same keys TabPresenter sets; tab id 9 selects which modules feed the
        // article page's banner row.
        CommunityFragment fragment = new CommunityFragment();
        Bundle args = new Bundle();
        args.putInt("key_tab_id", 9);
        args.putString("key_tab_name", "麦粒社区");
        fragment.setArguments(args);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so the fragment's view and its pages can
        // be queried as soon as this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        AppHarness.settle(50);
        return fragment;
    }

    private static View page(CommunityFragment community, int index) {
        // The index picks a page of the fragment's list: 0 is courses, 1 is articles. Callers
        // assume both page views already exist.
        return community.fragments.get(index).getView();
    }

    private static RecyclerView list(CommunityFragment community, int index) {
        return page(community, index).findViewById(R.id.recycler_view);
    }

    private static int rows(RecyclerView list) {
        // A list with no adapter yet counts as zero rows, so waitUntil polls can start before the
        // first load has set one.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row at the position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position with no bound holder, so
        // the row is scrolled in and laid out first; without it a row off screen would throw on
        // itemView.
        list.scrollToPosition(position);
        AppHarness.settle(50);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String tabTitle(View root, int index) {
        TabLayout tabs = root.findViewById(R.id.tablayout_community);
        // The tabs use custom views, so the title is read from the custom view's text view rather
        // than from the Tab's own text.
        return text(tabs.getTabAt(index).getCustomView(), R.id.tv_tab_item);
    }

    private static void refresh(View page, boolean more) {
        SmartRefreshLayout layout = page.findViewById(R.id.refresh_layout);
        // The layout's private listener fields are called directly instead of simulating a drag.
        // more=true asks for the next page, false reloads from page 1.
        if (more) {
            ((OnLoadMoreListener) ReflectionHelpers.getField(layout, "mLoadMoreListener")).onLoadMore(layout);
        } else {
            ((OnRefreshListener) ReflectionHelpers.getField(layout, "mRefreshListener")).onRefresh(layout);
        }
    }

    /** Taps a course's share button; the share sheet it opens (it needs a login). */
    private static CommunityShareActivity openShareSheet(View courseRow) {
        // Tapping the row's share button starts an activity; the intent is checked to target the
        // share sheet, then launched so its buttons can be clicked. Callers log in first.
        AppHarness.click(courseRow.findViewById(R.id.fl_share));
        Intent intent = AppHarness.awaitNextStartedActivity(5000);
        assertEquals(CommunityShareActivity.class.getName(), intent.getComponent().getClassName());
        return AppHarness.launch(intent);
    }

    @Test
    public void communityTabAndNewsPage() {
        CommunityFragment community = hostCommunityTab();
        View root = community.getView();
        // The server's titles rename both tabs; on the main screen there is no back button.
        assertTrue(AppHarness.waitUntil(() -> "每日课堂".equals(tabTitle(root, 0)) && "麦粒商学院".equals(tabTitle(root, 1)), 5000));
        assertEquals(View.GONE, root.findViewById(R.id.img_back).getVisibility());
        TabLayout tabs = root.findViewById(R.id.tablayout_community);
        // Selecting tab 1 must move the pager to page 1 and show the indicator only on the
        // selected tab's custom view.
        tabs.getTabAt(1).select();
        AppHarness.settle(50);
        assertEquals(1, ((ViewPager) root.findViewById(R.id.viewpager_community)).getCurrentItem());
        assertEquals(View.VISIBLE, tabs.getTabAt(1).getCustomView().findViewById(R.id.view_tab_indicator_item).getVisibility());
        assertEquals(View.GONE, tabs.getTabAt(0).getCustomView().findViewById(R.id.view_tab_indicator_item).getVisibility());

        // The news page hosts the same pages, opens on subTabId and has a back button that closes it.
        ARouter.getInstance().build("/news/NewsPage").withInt("subTabId", 1).navigation();
        NewsCommunityActivity news = AppHarness.launch(AppHarness.awaitNextStartedActivity(5000));
        AppHarness.settle(50);
        assertEquals(1, ((ViewPager) news.findViewById(R.id.viewpager_community)).getCurrentItem());
        View back = news.findViewById(R.id.img_back);
        assertEquals(View.VISIBLE, back.getVisibility());
        AppHarness.click(back);
        assertTrue(news.isFinishing());
    }

    @Test
    public void coursesPageRefreshAndCountShares() {
        CommunityFragment community = hostCommunityTab();
        RecyclerView courses = list(community, 0);
        assertTrue(AppHarness.waitUntil(() -> rows(courses) == 10, 5000));
        // One image shows large, several as thumbnails; the release time reads relative to now.
        View first = row(courses, 0);
        assertEquals("麦粒讲师小林", text(first, R.id.tv_name));
        assertEquals("5分钟前", text(first, R.id.tv_time));
        assertEquals("12", text(first, R.id.tv_share));
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_share_img).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.ll_share_img_list).getVisibility());
        View second = row(courses, 1);
        assertEquals(View.VISIBLE, second.findViewById(R.id.ll_share_img_list).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.iv_img_3).getVisibility());
        assertEquals("3小时前", text(row(courses, 2), R.id.tv_time));
        // Images load asynchronously, so the large image view is polled until a drawable arrives.
        assertTrue(AppHarness.waitUntil(() -> ((ImageView) first.findViewById(R.id.iv_share_img)).getDrawable() != null, 5000));

        // Load-more appends the last 2 courses; pull-to-refresh starts again at page 1.
        refresh(page(community, 0), true);
        assertTrue(AppHarness.waitUntil(() -> rows(courses) == 12, 5000));
        refresh(page(community, 0), false);
        assertTrue(AppHarness.waitUntil(() -> rows(courses) == 10, 5000));

        // Sharing counts on the server, and the row shows one share more once the course is sent.
        AppHarness.login(server, "13800000011");
        CommunityShareActivity sheet = openShareSheet(row(courses, 3));
        AppHarness.click(sheet.findViewById(R.id.fl_share_weibo));
        // Right after the send, row 3 reads 29 (28 + 1) without any reload, while other rows keep
        // their count.
        assertEquals("29", text(row(courses, 3), R.id.tv_share));
        assertEquals("12", text(row(courses, 0), R.id.tv_share));
        // After a fresh page 1 the row still reads 29, which shows the share was counted on the
        // server and not only in the row.
        refresh(page(community, 0), false);
        assertTrue(AppHarness.waitUntil(() -> rows(courses) == 10, 5000));
        assertEquals("29", text(row(courses, 3), R.id.tv_share));
    }

    @Test
    public void articlesWithBannersReadCountAndPaging() {
        CommunityFragment community = hostCommunityTab();
        RecyclerView articles = list(community, 1);
        // The tab 9 modules' images come first, then a page of 10 articles.
        assertTrue(AppHarness.waitUntil(() -> rows(articles) == 11, 5000));
        LinearLayout banners = row(articles, 0).findViewById(R.id.ll_article_banner);
        // Tab 9 contributes two banner images, one child view each.
        assertEquals(2, banners.getChildCount());
        View article = row(articles, 1);
        assertEquals("三分钟看懂返利规则", text(article, R.id.tv_article_title));
        assertEquals("1250阅读", text(article, R.id.tv_article_read));

        // A tap reports the read and opens the article; a refresh shows the read.
        AppHarness.click(article);
        Intent web = AppHarness.awaitNextStartedActivity(5000);
        assertEquals(CommonWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The article address is the server's base URL plus its page path, passed in the "html"
        // extra.
        assertEquals(server.baseUrl() + "h5/article_1.html", web.getStringExtra("html"));
        refresh(page(community, 1), false);
        // Row 1 is looked up again on each poll because the refresh rebinds rows; a view held from
        // before could show the old count.
        assertTrue(AppHarness.waitUntil(() -> "1251阅读".equals(text(row(articles, 1), R.id.tv_article_read)), 5000));
        refresh(page(community, 1), true);
        // After the refresh the list is back to 11 rows; the next page adds one article, taking it
        // to 12.
        assertTrue(AppHarness.waitUntil(() -> rows(articles) == 12, 5000));

        // A banner opens its address: this one the news page on the article tab.
        LinearLayout bannerRow = row(articles, 0).findViewById(R.id.ll_article_banner);
        AppHarness.click(bannerRow.getChildAt(1));
        Intent news = AppHarness.awaitNextStartedActivity(5000);
        assertEquals(NewsCommunityActivity.class.getName(), news.getComponent().getClassName());
        // This banner's address targets the news page with subTabId 2.
        assertEquals(2, news.getIntExtra("subTabId", 0));
    }

    @Test
    public void shareSheetSendsTheCourseImages() throws Exception {
        CommunityFragment community = hostCommunityTab();
        RecyclerView courses = list(community, 0);
        assertTrue(AppHarness.waitUntil(() -> rows(courses) == 10, 5000));
        // The course travels whole: its text, and an image address with '&' in it.
        AppHarness.login(server, "13800000011");
        CommunityShareActivity sheet = openShareSheet(row(courses, 3));
        // The sheet's private courseInfo field holds the course it received, so its fields can be
        // checked as sent.
        CourseInfoBean sent = ReflectionHelpers.getField(sheet, "courseInfo");
        assertEquals("麦粒讲师小林", sent.getAuthor());
        assertTrue(sent.getContent().startsWith("新手三步走：绑定邀请码、完成淘宝授权"));
        // Index 4 is the fifth image; its query keeps both parameters, so the '&' survived the
        // trip.
        assertTrue(sent.getImgList().get(4).endsWith("-600x600.png?w=600&h=600"));

        // WeChat friends: the 5 images are downloaded, saved and handed to WeChat's share screen.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        AppHarness.click(sheet.findViewById(R.id.fl_share_wechat));
        // The longer wait covers downloading and saving all five images before the share intent
        // starts.
        Intent share = AppHarness.awaitNextStartedActivity(10000);
        assertNotNull(share);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals("com.tencent.mm", share.getComponent().getPackageName());
        ArrayList<Uri> images = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(5, images.size());
        // Each URI is a file path; a non-empty file there shows the image was really written.
        for (Uri image : images) {
            assertTrue(image.getPath(), new File(image.getPath()).length() > 0);
        }
        assertTrue(images.get(4).getPath().endsWith("img44.png"));
        assertTrue(AppHarness.waitUntil(() -> "正在分享，请稍等".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // QQ is not installed: a toast (shown on the main thread), nothing started.
        AppHarness.click(sheet.findViewById(R.id.fl_share_qq_friend));
        assertTrue(AppHarness.waitUntil(() -> "未安装QQ".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // Waiting 200 ms with nothing started returns null, confirming the QQ button started no
        // activity.
        assertEquals(null, AppHarness.awaitNextStartedActivity(200));

        // Moments with several images: saved to the gallery for the user to post, and the sheet closes.
        AppHarness.click(sheet.findViewById(R.id.fl_share_wechat_circle));
        assertTrue(sheet.isFinishing());
        assertTrue(AppHarness.waitUntil(() -> "为您保存至相册,可打开朋友圈进行分享".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Each button sent the course once: 28 + 3.
        assertEquals("31", text(row(courses, 3), R.id.tv_share));
    }

    @Test
    public void imagePreviewPagesThroughTheCourseImages() {
        CommunityFragment community = hostCommunityTab();
        RecyclerView courses = list(community, 0);
        assertTrue(AppHarness.waitUntil(() -> rows(courses) == 10, 5000));
        // The second of three thumbnails opens the pager on image 2 of 3.
        AppHarness.click(row(courses, 1).findViewById(R.id.iv_img_2));
        Intent intent = AppHarness.awaitNextStartedActivity(5000);
        assertEquals(GPreviewActivity.class.getName(), intent.getComponent().getClassName());
        GPreviewActivity preview = AppHarness.launch(intent);
        ViewPager pager = preview.findViewById(R.id.vp_preview);
        TextView index = preview.findViewById(R.id.tv_preview_index);
        // The pager index is zero-based, so item 1 is shown as "2/3".
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", index.getText().toString());
        View shown = currentPage(pager);
        // The per-page progress bar hides once the photo has loaded, after which the image view
        // has a drawable.
        assertTrue(AppHarness.waitUntil(() -> shown.findViewById(R.id.pb_preview_loading).getVisibility() == View.GONE, 5000));
        assertNotNull(((ImageView) shown.findViewById(R.id.iv_preview_photo)).getDrawable());
        // Changing the page updates the index text at once, with no wait.
        pager.setCurrentItem(2);
        assertEquals("3/3", index.getText().toString());

        // A short drag slides back, a long one (past 1 - 0.6 of half the height) closes.
        ImageView photo = currentPage(pager).findViewById(R.id.iv_preview_photo);
        // Drag distances are fractions of the photo's own height. With a height of 1000 the close
        // threshold is 0.4 × 500 = 200, so a 100 drag springs back and a 300 drag closes.
        float height = photo.getHeight();
        assertTrue(height > 0);
        drag(photo, height * 0.1f);
        assertFalse(preview.isFinishing());
        // After the short drag the photo's vertical offset is back to zero, within half a pixel.
        assertEquals(0f, photo.getTranslationY(), 0.5f);
        drag(photo, height * 0.3f);
        assertTrue(preview.isFinishing());

        // One image: no indicator; a tap closes.
        AppHarness.click(row(courses, 0).findViewById(R.id.iv_share_img));
        GPreviewActivity single = AppHarness.launch(AppHarness.awaitNextStartedActivity(5000));
        assertEquals(View.GONE, single.findViewById(R.id.tv_preview_index).getVisibility());
        AppHarness.click(currentPage((ViewPager) single.findViewById(R.id.vp_preview)).findViewById(R.id.iv_preview_photo));
        assertTrue(single.isFinishing());
    }

    private static View currentPage(ViewPager pager) {
        // The pager's page for the current item is taken from its adapter; the cast assumes the
        // preview's pages are support fragments.
        return ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    /**
     * Sends one vertical gesture: down at (10, 10), then a move and an up the given distance
     * lower, 50 ms apart, sharing one down time.
     */
    private static void drag(View view, float distance) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 10, 10 + distance, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 10, 10 + distance, 0));
        // The pause lets the view's spring-back or close logic run before the caller asserts.
        AppHarness.settle(50);
    }

    @Test
    public void listsShowTheCacheOrTheEmptyViewWhenTheServerFails() {
        // A loopback address with nothing listening, so every request to it fails quickly.
        String deadHost = "http://127.0.0.1:1/";
        // Nothing cached and no answer: both pages show their empty view.
        HostManager.getInstance().setHost(deadHost);
        CommunityFragment offline = hostCommunityTab();
        for (int i = 0; i < 2; i++) {
            // status is a fresh local per iteration, so each lambda polls the view of its own
            // page.
            MultipleStatusView status = page(offline, i).findViewById(R.id.multiple_status_view);
            assertTrue(AppHarness.waitUntil(() -> status.getViewStatus() == MultipleStatusView.STATUS_EMPTY, 5000));
        }
        // Back online, a pull for more on the empty lists shows the next page.
        HostManager.getInstance().setHost(server.baseUrl());
        refresh(page(offline, 0), true);
        refresh(page(offline, 1), true);
        assertTrue(AppHarness.waitUntil(() -> rows(list(offline, 0)) > 0 && rows(list(offline, 1)) > 0, 5000));
        // Loaded once, the lists are cached, and shown from the cache when the server is gone.
        HostManager.getInstance().setHost(server.baseUrl());
        CommunityFragment online = hostCommunityTab();
        // 10 courses, and 11 article rows: the banner row plus 10 articles.
        assertTrue(AppHarness.waitUntil(() -> rows(list(online, 0)) == 10 && rows(list(online, 1)) == 11, 5000));
        HostManager.getInstance().setHost(deadHost);
        CommunityFragment cached = hostCommunityTab();
        // With the dead host again, a new tab still shows the same row counts, now read from the
        // cache.
        assertTrue(AppHarness.waitUntil(() -> rows(list(cached, 0)) == 10 && rows(list(cached, 1)) == 11, 5000));
        // The extra wait lets the failed requests complete; the page must still show content, so a
        // failure does not replace cached rows with the empty view.
        AppHarness.settle(500);
        assertEquals(MultipleStatusView.STATUS_CONTENT,
                ((MultipleStatusView) page(cached, 0).findViewById(R.id.multiple_status_view)).getViewStatus());
        // The tab title also comes from the cache, not the default name passed in the arguments.
        assertEquals("每日课堂", tabTitle(cached.getView(), 0));
    }

    @Test
    public void relativeTimeReadsTheServerTimeIn24Hours() {
        // "HH" is the 24-hour field, the form the formatter is given here.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long now = System.currentTimeMillis();
        // A time an hour in the future reads as one minute ago.
        assertEquals("1分钟前", CommunityApi.formatRelativeTime(format.format(new Date(now + HOUR))));
        // 30 minutes and 5 seconds reads as 30 minutes, so partial minutes are dropped.
        assertEquals("30分钟前", CommunityApi.formatRelativeTime(format.format(new Date(now - 30 * MINUTE - 5000))));
        // Three days and one minute reads as 3 days.
        assertEquals("3天前", CommunityApi.formatRelativeTime(format.format(new Date(now - 3 * 24 * HOUR - MINUTE))));
        Date old = new Date(now - 8 * 24 * HOUR);
        // Eight days back falls out of the relative range and is shown as a dotted date.
        assertEquals(new SimpleDateFormat("yyyy.MM.dd").format(old), CommunityApi.formatRelativeTime(format.format(old)));
        // Text that is not a timestamp comes back unchanged.
        assertEquals("昨天", CommunityApi.formatRelativeTime("昨天"));
        // A noon time is 12 o'clock, not midnight: the last noon at least an hour ago.
        Calendar noon = Calendar.getInstance();
        noon.set(Calendar.HOUR_OF_DAY, 12);
        noon.set(Calendar.MINUTE, 0);
        noon.set(Calendar.SECOND, 0);
        // Today's noon moves back a day when it is under an hour old or still ahead. At 15:10 it
        // is 3 hours back and reads "3小时前"; at 12:30 the previous noon is 24 hours back and reads
        // "1天前".
        if (noon.getTimeInMillis() > now - HOUR) {
            noon.add(Calendar.DAY_OF_MONTH, -1);
        }
        long hours = (now - noon.getTimeInMillis()) / HOUR;
        assertEquals(hours < 24 ? hours + "小时前" : "1天前", CommunityApi.formatRelativeTime(format.format(noon.getTime())));
    }
}
