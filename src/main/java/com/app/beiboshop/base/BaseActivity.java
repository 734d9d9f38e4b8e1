package com.app.beiboshop.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MenuItem;

/**
 * Shows getLayoutId, then runs init and requestData; messages sent to mUiHandler reach
 * handleUiMessage on the main thread.
 */
public abstract class BaseActivity extends Activity {

    /**
     * Bound to the main looper, so messages posted from worker threads are handled on the UI
     * thread.
     */
    protected Handler mUiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            handleUiMessage(msg);
        }
    };

    public abstract int getLayoutId();

    public abstract void init();

    public void requestData() {
    }

    public void handleUiMessage(Message msg) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init so findViewById works, and requestData comes last so
        // the views exist when an answer arrives.
        setContentView(getLayoutId());
        init();
        requestData();
    }

    protected void setTitleContent(String title) {
        setTitle(title);
    }

    /**
     * Shows the bar's back arrow with the given icon; it closes the screen.
     */
    protected void showHomeAsUp(int resId) {
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeAsUpIndicator(resId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen instead of navigating to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
