/*
 * Stand-in for the Support Library's LinearLayoutManager: the stand-in RecyclerView shows its
 * items one a row.
 */
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }
}
