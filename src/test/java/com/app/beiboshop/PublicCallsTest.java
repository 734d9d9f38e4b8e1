/*
 * Exercises the app's network helpers, two sectioned adapters and font lookup under Robolectric,
 * against the local HTTP site that Site.start serves. GetNewsContentUtil and DownLoadApkUtil
 * report to a main-looper handler, whose messages are copied into a list. waitForMessage idles the
 * main looper until a message with the wanted what is in that list. The adapter test renders rows
 * through a PullToRefreshRecyclerView and reads text straight from the bound row views.
 */
package com.app.beiboshop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.beiboshop.adapter.JiHuaAdapter;
import com.app.beiboshop.adapter.ZhuangTiAdapter;
import com.app.beiboshop.collectionlibary.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.app.beiboshop.config.AppConfig;
import com.app.beiboshop.domain.JiHua;
import com.app.beiboshop.domain.ListItem;
import com.app.beiboshop.domain.NewsContent;
import com.app.beiboshop.domain.Result;
import com.app.beiboshop.domain.ZhuangTi;
import com.app.beiboshop.execute.DownLoadApkUtil;
import com.app.beiboshop.execute.GetNewsContentUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {
    /**
     * JUnit builds a new instance for each test, so this list starts empty in every test but keeps
     * all of that test's messages, old ones included.
     */
    private final List<Message> messages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The looper recycles msg once handleMessage returns, so only a copy keeps what and
            // obj readable later.
            messages.add(Message.obtain(msg));
        }
    };
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        Site.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Returns the first stored message with that what, which may be an earlier one; if none
     * arrives within Site.waitFor's ten seconds, get() throws NoSuchElementException and the test
     * fails.
     */
    private Message waitForMessage(final int what) throws Exception {
        Site.waitFor(() -> messages.stream().anyMatch(m -> m.what == what));
        return messages.stream().filter(m -> m.what == what).findFirst().get();
    }

    @Test
    public void newsContentGivesTheArticleBlocksAndRelatedArticles() throws Exception {
        new GetNewsContentUtil(handler, "http://www.keeprun.cn/riji/11.html").execute();
        Result result = (Result) waitForMessage(GetNewsContentUtil.GET_NEW_RESULT_SUCC).obj;
        List<String> blocks = new ArrayList<>();
        for (NewsContent block : result.getNewsContents()) {
            blocks.add(block.getTag() + " " + block.getContent());
        }
        // Each block is its tag plus its content, in page order: text under "content" and an image
        // under "img" with its address.
        assertEquals(List.of("content 跑步前先热身。", "img https://www.keeprun.cn/uploads/1.png", "content 每周练三次。"), blocks);
        assertEquals("日记1-2", result.getListItems().get(0).getTitle());

        new GetNewsContentUtil(handler, "http://www.keeprun.cn/riji/99.html").execute();
        waitForMessage(GetNewsContentUtil.GET_NEW_RESULT_FAILURE);
        // Without clearing, the next wait would match the failure just received and pass whether
        // or not 12.html fails.
        messages.clear();
        // Site.write changes the shared temp copy, which later tests in the same JVM still see; a
        // page without a table must also end in failure.
        Site.write("www.keeprun.cn/riji/12.html", "<html><body><p>没有表格</p></body></html>");
        new GetNewsContentUtil(handler, "http://www.keeprun.cn/riji/12.html").execute();
        waitForMessage(GetNewsContentUtil.GET_NEW_RESULT_FAILURE);
    }

    @Test
    public void downloadWritesTheFileOrReportsWhyNot() throws Exception {
        // The mounted state lets the download reach AppConfig.UPDATE_DIR; the removed state below
        // must make the helper answer DOWN_NOSDCARD instead.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new DownLoadApkUtil(activity, "http://www.keeprun.cn/app/YiFa.apk", handler).execute();
        String path = (String) waitForMessage(DownLoadApkUtil.DOWN_OVER).obj;
        assertEquals(AppConfig.UPDATE_DIR + "YiFa.apk", path);
        // The saved file must match, byte for byte, the file in stubs/site that the server's copy
        // was made from.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/site/www.keeprun.cn/app/YiFa.apk")), Files.readAllBytes(new File(path).toPath()));
        // equals(100) boxes to Integer, so this holds only when a progress message's obj is an
        // Integer of 100.
        assertTrue(messages.stream().anyMatch(m -> m.what == DownLoadApkUtil.DOWN_UPDATE && m.obj.equals(100)));

        new DownLoadApkUtil(activity, "http://www.keeprun.cn/app/none.apk", handler).execute();
        waitForMessage(DownLoadApkUtil.DOWN_FAILD);

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        new DownLoadApkUtil(activity, "http://www.keeprun.cn/app/YiFa.apk", handler).execute();
        waitForMessage(DownLoadApkUtil.DOWN_NOSDCARD);
    }

    @Test
    public void sectionedAdaptersBindHeaderAndItemRows() {
        // Type 0 gives a header row and type 1 an item row; the checks below expect the header to
        // bind the title and the item row the item, both into titleTv.
        List<JiHua> plans = new ArrayList<>();
        for (int type = 0; type < 2; type++) {
            JiHua jiHua = new JiHua();
            jiHua.setType(type);
            jiHua.setTitle("第一周");
            jiHua.setItem("深蹲");
            plans.add(jiHua);
        }
        PullToRefreshRecyclerView list = new PullToRefreshRecyclerView(activity, null);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new JiHuaAdapter(activity, plans));
        assertEquals("第一周", rowText(list, 0, R.id.titleTv));
        assertEquals("深蹲", rowText(list, 1, R.id.titleTv));

        List<ZhuangTi> areas = new ArrayList<>();
        for (int type = 0; type < 2; type++) {
            ListItem item = new ListItem();
            item.setTitle("上肢" + type);
            ZhuangTi zhuangTi = new ZhuangTi();
            zhuangTi.setType(type);
            zhuangTi.setListItem(item);
            areas.add(zhuangTi);
        }
        list.setAdapter(new ZhuangTiAdapter(activity, areas, list));
        // In ZhuangTiAdapter the first row also has a titleTv, yet both rows carry the ListItem
        // title in tv.
        assertNotNull(rowOf(list, 0).findViewById(R.id.titleTv));
        assertEquals("上肢0", rowText(list, 0, R.id.tv));
        assertEquals("上肢1", rowText(list, 1, R.id.tv));
    }

    /**
     * Takes the list's first child as the column of rows, then the row-th row, then that row's
     * first view, as RecyclerView.populate arranges them; with several items per row only each
     * row's first item is reached.
     */
    private static View rowOf(ViewGroup list, int row) {
        return ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(row)).getChildAt(0);
    }

    private static String rowText(ViewGroup list, int row, int textId) {
        return ((TextView) rowOf(list, row).findViewById(textId)).getText().toString();
    }

    @Test
    public void typeFaceComesFromTheFontAsset() {
        assertNotNull(AppConfig.getTypeFace(activity));
    }
}
