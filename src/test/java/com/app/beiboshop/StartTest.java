/*
 * Checks where WelcomeActivity sends the user for each reply of the config service, which is the
 * file CONFIG in the site copy. A successful reply with ShowWeb "1" and a non-empty Url must open
 * WebActivity on that page without a toolbar. A reply with success false, ShowWeb "0" or an empty
 * Url, a missing file and unparsable text must each open MainActivity. The tab test then clicks
 * MainActivity's five tabs in turn and checks that only the matching content view is shown.
 */
package com.app.beiboshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.beiboshop.activity.MainActivity;
import com.app.beiboshop.activity.WebActivity;
import com.app.beiboshop.activity.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Host first, then path, as SiteServer looks files up under the site root; this file answers a
     * GET of /getAppConfig.php on host config.example.
     */
    private static final String CONFIG = "config.example/getAppConfig.php";

    @Before
    public void setUp() throws Exception {
        Site.start();
    }

    private Intent start() throws Exception {
        final WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Site.waitFor(() -> welcome.isFinishing());
        // waitFor returns quietly on timeout, so this assert is what fails when the welcome screen
        // never finishes.
        assertTrue(welcome.isFinishing());
        return shadowOf(welcome).getNextStartedActivity();
    }

    @Test
    public void configWithShowWebOpensThePageWithoutBar() throws Exception {
        Site.write(CONFIG, "{\"success\":true,\"ShowWeb\":\"1\",\"Url\":\"http://www.keeprun.cn/riji/11.html\"}");
        Intent intent = start();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://www.keeprun.cn/riji/11.html", intent.getStringExtra("url"));
        // The default of true makes this fail unless the extra was set to false explicitly.
        assertFalse(intent.getBooleanExtra("isShowToolBar", true));

        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertFalse(web.getActionBar().isShowing());
        assertEquals("http://www.keeprun.cn/riji/11.html", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void otherConfigsOpenTheFiveTabs() throws Exception {
        for (String config : new String[]{"{\"success\":true,\"ShowWeb\":\"0\",\"Url\":\"http://x.example/\"}",
                "{\"success\":false,\"ShowWeb\":\"1\",\"Url\":\"http://x.example/\"}",
                "{\"success\":true,\"ShowWeb\":\"1\",\"Url\":\"\"}"}) {
            Site.write(CONFIG, config);
            // The config text is the assertion message, so a failure names its case.
            assertEquals(config, MainActivity.class.getName(), start().getComponent().getClassName());
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // contents[i] belongs to tabs[i]; after each click, that tab's content must be the only
        // one shown.
        int[] contents = {R.id.one, R.id.noScrollGridView, R.id.noScrollGridView1, R.id.rvOther, R.id.rvOther1};
        int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5};
        for (int tab = 0; tab < tabs.length; tab++) {
            main.findViewById(tabs[tab]).performClick();
            // Runs the work the click posted to the main looper before visibility is read.
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < contents.length; i++) {
                assertEquals(i == tab, main.findViewById(contents[i]).isShown());
            }
        }
        assertEquals("增肌", ((TextView) main.findViewById(R.id.tab5)).getText().toString());
    }

    @Test
    public void failedConfigRequestOpensTheFiveTabs() throws Exception {
        // null makes Site.write delete the file, so the request gets a 404; "not json" cannot be
        // parsed.
        for (String config : new String[]{null, "not json"}) {
            Site.write(CONFIG, config);
            assertEquals(MainActivity.class.getName(), start().getComponent().getClassName());
        }
    }
}
