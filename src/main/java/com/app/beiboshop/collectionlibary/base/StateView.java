/*
 * Switches an overlay among three looks through one int. The constructor adds the loading wheel
 * and then the empty text, both centred. showViewByState hides the whole overlay for 0 and
 * otherwise shows the one matching child.
 */
package com.app.beiboshop.collectionlibary.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.beiboshop.R;

/**
 * Lies over a list: state 0 shows the list, 1 a loading wheel, 2 the empty text.
 */
public class StateView extends FrameLayout {

    private ProgressBar loadingView;
    private TextView emptyView;

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        emptyView = new TextView(context);
        emptyView.setText(R.string.empty);
        // Order matters: the wheel is child 0 and the empty text child 1, and callers may read
        // them by index.
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(emptyView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void showViewByState(int state) {
        // A state other than 0, 1 or 2 leaves the overlay visible with both children hidden.
        setVisibility(state == 0 ? GONE : VISIBLE);
        loadingView.setVisibility(state == 1 ? VISIBLE : GONE);
        emptyView.setVisibility(state == 2 ? VISIBLE : GONE);
    }
}
