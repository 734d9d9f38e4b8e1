/*
 * Stand-in for the Support Library's GridLayoutManager: the stand-in RecyclerView puts spanCount
 * items on a row.
 */
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    private int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        // No check here; the support library throws for a span count below 1.
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }
}
