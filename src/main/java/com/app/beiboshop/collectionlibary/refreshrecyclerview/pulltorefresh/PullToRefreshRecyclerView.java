package com.app.beiboshop.collectionlibary.refreshrecyclerview.pulltorefresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that asks its listener for the next page when a scroll stops at the end of the
 * list, until setNoMoreDate(true). Pull refresh stays with an outer SwipeRefreshLayout.
 */
public class PullToRefreshRecyclerView extends RecyclerView {

    public interface OnRefreshAndLoadMoreListener {
        void onRecyclerViewRefresh();

        void onRecyclerViewLoadMore();
    }

    private OnRefreshAndLoadMoreListener listener;
    private boolean pullRefreshEnabled;
    private boolean loadMoreEnabled;
    private boolean loading;
    private boolean refreshing;
    private boolean noMore;

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        this.pullRefreshEnabled = pullRefreshEnabled;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setRefreshAndLoadMoreListener(OnRefreshAndLoadMoreListener listener) {
        this.listener = listener;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * The appended page is in the adapter's data by now, so the rows are redrawn here.
     */
    public void loadMoreComplete() {
        loading = false;
        // The adapter must already be set.
        getAdapter().notifyDataSetChanged();
    }

    public void refreshComplete() {
        refreshing = false;
        getAdapter().notifyDataSetChanged();
    }

    public void setNoMoreDate(boolean noMore) {
        this.noMore = noMore;
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Fires when a scroll stops at the bottom (canScrollVertically(1) false) and no load,
        // refresh or end of the list blocks it.
        if (state == SCROLL_STATE_IDLE && !canScrollVertically(1) && loadMoreEnabled && !loading
                && !refreshing && !noMore && listener != null) {
            // Set before the listener runs, so further idle events can't start a second request.
            // Only loadMoreComplete clears it, and it must be called on failure too, or paging
            // stops.
            loading = true;
            listener.onRecyclerViewLoadMore();
        }
    }
}
