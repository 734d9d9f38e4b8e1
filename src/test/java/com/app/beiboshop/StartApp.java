/*
 * Starts WelcomeActivity and runs the main looper until it finishes, then builds the activity
 * named by its last start intent, passing that same intent. After three more seconds of looper
 * time, it prints the screen's class and title and the text of each shown TextView, depth first.
 */
package com.app.beiboshop;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.beiboshop.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app here, not a test: the stand-in site on 127.0.0.1, then WelcomeActivity under
 * Robolectric, then the screen it opens, whose class and texts are printed.
 * Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Site.start();
        final WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Site.waitFor gives up quietly after ten seconds, so a welcome screen that never finishes
        // leaves next null and the next line throws NullPointerException.
        Site.waitFor(() -> welcome.isFinishing());
        Intent next = shadowOf(welcome).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        final long shown = System.currentTimeMillis() + 3000;
        Site.waitFor(() -> System.currentTimeMillis() > shown);
        System.out.println("screen: " + screen.getClass().getSimpleName() + " \"" + screen.getTitle() + "\"");
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view skips its whole subtree, since isShown is false for every child of a
        // hidden parent.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
