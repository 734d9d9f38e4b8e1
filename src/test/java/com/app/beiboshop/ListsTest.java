/*
 * Robolectric tests of the list screens. Each test opens screens through the intents the app
 * itself starts, waits for the background loads to fill the lists and reads the row texts back
 * from the view tree. Paging, refresh and failure are driven with Site: dragging the list or its
 * swipe layout, writing a page as null to make its load fail and restoring it afterwards.
 */
package com.app.beiboshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.app.beiboshop.activity.JiHuaActivity;
import com.app.beiboshop.activity.MainActivity;
import com.app.beiboshop.activity.MoreNewsActivity;
import com.app.beiboshop.activity.WebActivity;
import com.app.beiboshop.activity.ZhuangTiDetailActvity;
import com.app.beiboshop.collectionlibary.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.app.beiboshop.parse.NewsParse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Before
    public void setUp() throws Exception {
        Site.start();
    }

    /** The texts of the list's rows, as shown, row by row. */
    private static List<String> shown(View list, int textId) {
        List<String> texts = new ArrayList<>();
        ViewGroup rows = (ViewGroup) ((ViewGroup) list).getChildAt(0);
        for (int r = 0; r < rows.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) rows.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                texts.add(((TextView) row.getChildAt(c).findViewById(textId)).getText().toString());
            }
        }
        return texts;
    }

    private static List<String> waitForRows(final View list, final int textId, final int count) throws Exception {
        // Polls until exactly count texts show, then reads them once more so the assert sees the
        // settled list.
        Site.waitFor(() -> shown(list, textId).size() == count);
        return shown(list, textId);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // Checks that the started intent targets the expected class before building that class
        // from it, so a wrong target fails here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup drives the activity through create to visible, so init and requestData have
        // already run.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static MainActivity main(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking the tab's radio button checks it, which shows that tab's fragment.
        main.findViewById(tab).performClick();
        return main;
    }

    @Test
    public void planButtonsOpenThePlansOfTheirType() throws Exception {
        MainActivity main = main(R.id.tab1);
        // The intent of button two is only inspected; button one's intent is the one opened.
        main.findViewById(R.id.two).performClick();
        Intent two = shadowOf(main).getNextStartedActivity();
        assertEquals(JiHuaActivity.TYEP_TWO, two.getIntExtra("type", 0));
        assertEquals("每周五练", two.getStringExtra("title"));

        main.findViewById(R.id.one).performClick();
        JiHuaActivity plans = open(JiHuaActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("每周四练", plans.getTitle().toString());
        assertEquals(List.of("四练1-1", "四练1-2", "四练1-3"), waitForRows(plans.findViewById(R.id.recyclerview), R.id.title, 3));
    }

    @Test
    public void dietGridOpensItsCategory() throws Exception {
        MainActivity main = main(R.id.tab2);
        GridView grid = (GridView) main.findViewById(R.id.noScrollGridView);
        // The diet grid holds four categories; tapping the first carries its url extra to the
        // screen it opens.
        assertEquals(4, grid.getCount());
        grid.performItemClick(null, 0, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("http://www.keeprun.cn/fuzu/yingyang/", intent.getStringExtra("url"));
        MoreNewsActivity diet = open(MoreNewsActivity.class, intent);
        assertEquals("营养补充", diet.getTitle().toString());
        assertEquals(List.of("营养1-1", "营养1-2", "营养1-3"), waitForRows(diet.findViewById(R.id.recyclerview), R.id.title, 3));
    }

    @Test
    public void bodyAreaListPagesAppendsStopsAndRefreshes() throws Exception {
        MainActivity main = main(R.id.tab3);
        GridView grid = (GridView) main.findViewById(R.id.noScrollGridView1);
        // Eight body areas; the first opens its list with the matching title.
        assertEquals(8, grid.getCount());
        grid.performItemClick(null, 0, 0);
        ZhuangTiDetailActvity area = open(ZhuangTiDetailActvity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("上肢", area.getTitle().toString());
        pages(area, R.id.recyclerview, R.id.swipeRefreshLayout, R.id.title, "dongzuo/shangzhi/",
                List.of("上肢1-1", "上肢1-2", "上肢1-3", "上肢2-1", "上肢2-2"));
    }

    /**
     * Pages a list to its end through one failed page, refreshes it, pages it again, then fails a
     * refresh: a failure stops its wheel and the next gesture asks again for the same page.
     */
    private static void pages(Activity screen, int listId, int swipeId, int textId, String dir, List<String> rows) throws Exception {
        final PullToRefreshRecyclerView list = (PullToRefreshRecyclerView) screen.findViewById(listId);
        final SwipeRefreshLayout swipe = (SwipeRefreshLayout) screen.findViewById(swipeId);
        String site = "www.keeprun.cn/" + dir;
        assertEquals(rows.subList(0, 3), waitForRows(list, textId, 3));
        // With page two written as null, the next load-more fails, and the list must still clear
        // its loading flag.
        Site.write(site + "list_2.html", null);
        Site.drag(list, 300, -3000);
        Site.waitFor(() -> !list.isLoading());
        Site.restore(site + "list_2.html");
        // The same gesture with page two restored asks for it again and appends two rows: 3 + 2 =
        // 5.
        Site.drag(list, 300, -3000);
        assertEquals(rows, waitForRows(list, textId, 5));
        Site.drag(list, 300, -3000);
        Site.waitFor(() -> !list.isLoading());
        // Past the last page a further gesture starts no request: isLoading stays false and the
        // rows stay at five.
        Site.drag(list, 300, -3000);
        assertFalse("no request past the last page", list.isLoading());
        assertEquals(5, shown(list, textId).size());

        // Drag to the top first, then pull the swipe layout, so the refresh starts again from page
        // one and shows three rows.
        Site.drag(list, 10, 3000);
        Site.drag(swipe, 10, 400);
        assertEquals(rows.subList(0, 3), waitForRows(list, textId, 3));
        Site.drag(list, 300, -3000);
        assertEquals("pages again after a refresh", rows, waitForRows(list, textId, 5));

        // Page one written as null makes the refresh fail.
        Site.write(site + "list_1.html", null);
        Site.drag(list, 10, 3000);
        Site.drag(swipe, 10, 400);
        Site.waitFor(() -> !swipe.isRefreshing());
        Site.restore(site + "list_1.html");
        // The failed refresh must have stopped the wheel, and the following load-more must not
        // disturb the five rows already shown.
        assertFalse(swipe.isRefreshing());
        Site.drag(list, 300, -3000);
        Site.waitFor(() -> !list.isLoading());
        assertEquals("a failed refresh keeps the pages shown", rows, shown(list, textId));
    }

    @Test
    public void tabListsLoadAtStartAndOpenTappedRows() throws Exception {
        MainActivity main = main(R.id.tab4);
        View diary = main.findViewById(R.id.rvOther);
        assertEquals(List.of("日记1-1", "日记1-2", "日记1-3"), waitForRows(diary, R.id.tv, 3));
        // Two columns place three items in rows of 2 + 1, so the first row holds two cells; one
        // column gives three rows of one cell.
        assertEquals("two columns", 2, ((ViewGroup) ((ViewGroup) diary).getChildAt(0)).getChildCount());
        View musclePlans = main.findViewById(R.id.rvOther1);
        assertEquals(List.of("增肌1-1", "增肌1-2", "增肌1-3"), waitForRows(musclePlans, R.id.title, 3));
        assertEquals("one column", 3, ((ViewGroup) ((ViewGroup) musclePlans).getChildAt(0)).getChildCount());

        ((ViewGroup) ((ViewGroup) ((ViewGroup) diary).getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
        // Tapping the first diary cell opens the web screen with its bar shown, and the bar's back
        // item finishes it.
        WebActivity web = open(WebActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("http://www.keeprun.cn/riji/11.html", web.getIntent().getStringExtra("url"));
        assertTrue(web.getActionBar().isShowing());
        web.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(web.isFinishing());

        // The same paging run on both tab lists; tab five is shown first so its list can be
        // dragged.
        pages(main, R.id.rvOther, R.id.swipeRefreshLayout, R.id.tv, "riji/",
                List.of("日记1-1", "日记1-2", "日记1-3", "日记2-1", "日记2-2"));
        main.findViewById(R.id.tab5).performClick();
        pages(main, R.id.rvOther1, R.id.swipeRefreshLayout1, R.id.title, "jihua/jirou/",
                List.of("增肌1-1", "增肌1-2", "增肌1-3", "增肌2-1", "增肌2-2"));
    }

    @Test
    public void firstPageEmptyOnlyOrFailed() throws Exception {
        // A pager whose last-page link is numbered 0 gives zero pages, so the empty text (child 1)
        // must show and the wheel (child 0) must not.
        Site.write("www.keeprun.cn/dongzuo/beibu/index.html",
                "<div class=\"list-pages\"><li class=\"PagedList-skipToLast\"><a href=\"list_0.html\"></a></li></div>");
        Intent intent = new Intent().putExtra("url", "http://www.keeprun.cn/dongzuo/beibu/");
        intent.setClassName("com.app.beiboshop", ZhuangTiDetailActvity.class.getName());
        final ZhuangTiDetailActvity empty = open(ZhuangTiDetailActvity.class, intent);
        final ViewGroup state = (ViewGroup) empty.findViewById(R.id.stateView);
        Site.waitFor(() -> state.getChildAt(1).isShown());
        assertTrue(state.getChildAt(1).isShown());
        assertFalse(state.getChildAt(0).isShown());

        // This area's first load is expected to fail: the error toast appears and the wheel stops.
        intent.putExtra("url", "http://www.keeprun.cn/dongzuo/xiongbu/");
        ZhuangTiDetailActvity failed = open(ZhuangTiDetailActvity.class, intent);
        Site.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络错误，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertFalse("the loading wheel stops", ((ViewGroup) failed.findViewById(R.id.stateView)).getChildAt(0).isShown());

        // Plain pages with no pager count as one page: page 1 lists three items and page 2 none.
        Site.write("www.keeprun.cn/riji/index.html", "<html></html>");
        Site.write("www.keeprun.cn/jihua/jirou/index.html", "<html></html>");
        try {
            assertEquals("no pager: one page", 3, NewsParse.getList("http://www.keeprun.cn/riji/", 1).getListItems().size());
            assertEquals(0, NewsParse.getList("http://www.keeprun.cn/riji/", 2).getListItems().size());
            assertEquals(3, NewsParse.getXiangMUList(1).getListItems().size());
        } finally {
            Site.restore("www.keeprun.cn/riji/index.html");
            Site.restore("www.keeprun.cn/jihua/jirou/index.html");
        }
    }
}
