/*
 * Shows a paged list of items fetched from the "url" intent extra, with swipe-down refresh and
 * load-more on scroll. requestData starts a GetZhuangTiUtil task for the current pageNow, and its
 * result comes back as a Message to handleUiMessage. On success, refreshUI merges the items into
 * the shared newList; on failure, handleUiMessage undoes the page change. The adapter is built
 * once, on the first successful result, and later pages change the same newList it holds. Tapping
 * a row opens that item's url in WebActivity.
 */
package com.app.beiboshop.activity;

import android.content.Intent;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.app.beiboshop.R;
import com.app.beiboshop.adapter.ListItemAdapter1;
import com.app.beiboshop.base.BaseActivity;
import com.app.beiboshop.collectionlibary.base.StateView;
import com.app.beiboshop.collectionlibary.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import com.app.beiboshop.collectionlibary.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.app.beiboshop.collectionlibary.utils.ToastUtils;
import com.app.beiboshop.domain.ListItem;
import com.app.beiboshop.domain.Result;
import com.app.beiboshop.execute.GetZhuangTiUtil;

import java.util.ArrayList;
import java.util.List;

public class ZhuangTiDetailActvity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, BaseRecyclerViewAdapter.OnItemClickListener {
    private PullToRefreshRecyclerView recyclerView;
    private StateView stateView;
    private SwipeRefreshLayout swl_Refresh;
    /**
     * The one list the adapter shows. refreshUI clears and refills it for page 1 and appends to it
     * otherwise, so this instance must never be replaced.
     */
    private List<ListItem> newList = new ArrayList<>();
    private GetZhuangTiUtil getZhuangTiUtil;
    protected String url;
    /**
     * Page to request next. It starts at 1, onRecyclerViewLoadMore raises it, and onRefresh resets
     * it to 1.
     */
    protected int pageNow = 1;
    /**
     * pageNow as it was before the last swipe refresh, so a failed refresh can put it back.
     */
    private int pageBeforeRefresh = 1;
    private Result result;
    private String title;
    private ListItemAdapter1 newsAdapter;

    @Override
    public void handleUiMessage(Message msg) {
        switch (msg.what){
            case GetZhuangTiUtil.GET_NEW_RESULT_SUCC:
                // Same state refreshUI picks for a non-empty list; refreshUI may switch to state 2
                // if the first page has no items.
                stateView.showViewByState(0);
                result = (Result) msg.obj;
                refreshUI(result);
                break;
            case GetZhuangTiUtil.GET_NEW_RESULT_FAILURE:
                ToastUtils.showToast(this,R.string.network_error);
                // A failed next page is asked for again on the next scroll, unless a refresh has
                // gone back to page 1 meanwhile. A failed refresh goes back to the pages shown and
                // stops its spinner, and a failed first load shows the empty state.
                if (newsAdapter != null && recyclerView.isLoading()) {
                    recyclerView.loadMoreComplete();
                    // Undoes the increment from onRecyclerViewLoadMore; for example, a failed page
                    // 3 leaves pageNow at 2, and the guard keeps it from going below 1.
                    if (pageNow > 1) pageNow--;
                } else {
                    if (newsAdapter == null) stateView.showViewByState(2);
                    // On a failed first load pageBeforeRefresh is still 1, so pageNow stays 1.
                    pageNow = pageBeforeRefresh;
                    swl_Refresh.setRefreshing(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhuangti;
    }

    @Override
    public void init() {
        title = getIntent().getStringExtra("title");
        // Passed unchanged to every request; only the page number varies.
        url = getIntent().getStringExtra("url");
        setTitleContent(title);
        showHomeAsUp(R.mipmap.nav_back);
        recyclerView = (PullToRefreshRecyclerView) findViewById(R.id.recyclerview);
        stateView = (StateView) findViewById(R.id.stateView);
        swl_Refresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        // State 1 stays up until handleUiMessage gets the first response.
        stateView.showViewByState(1);
        swl_Refresh.setEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull refresh on the recycler view is off because the SwipeRefreshLayout handles refresh
        // through onRefresh.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(true);
        recyclerView.setRefreshAndLoadMoreListener(this);
        swl_Refresh.setColorSchemeResources(R.color.colorAccent);
        swl_Refresh.setOnRefreshListener(this);
    }

    /**
     * A null item list leaves newList as it is, but the spinners are still settled. For example,
     * an empty page 4 during load-more ends the loading row and sets no-more-data, while newList
     * keeps its earlier items.
     */
    private void refreshUI(Result result) {
        if (result.getListItems() != null) {
            if (pageNow == 1) {
                newList.clear();
                newList.addAll(result.getListItems());
            } else {
                newList.addAll(result.getListItems());
            }
        }
        // The first result decides the state view (2 if nothing came back, else 0) and builds the
        // adapter over newList.
        if (newsAdapter == null) {
            if (newList.size() == 0) {
                stateView.showViewByState(2);
            } else {
                stateView.showViewByState(0);
            }
            newsAdapter = new ListItemAdapter1(this, newList, recyclerView);
            recyclerView.setAdapter(newsAdapter);
            newsAdapter.setOnItemClickListener(this);
        } else {
            if (recyclerView.isLoading()) {
                recyclerView.loadMoreComplete();
                if (result.getListItems() == null || result.getListItems().size() == 0) {
                    // Load-more stays off from here until onRefresh clears this flag.
                    recyclerView.setNoMoreDate(true);
                }
            } else if (recyclerView.isRefreshing()) {
                recyclerView.refreshComplete();
            }
        }
        // The adapter is only notified here, after a swipe refresh has replaced the list contents.
        if (swl_Refresh.isRefreshing()) {
            swl_Refresh.setRefreshing(false);
            newsAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void requestData() {
        // Each request gets a new task carrying the page number at that moment; only the latest
        // one is kept, for onDestroy to cancel.
        getZhuangTiUtil = new GetZhuangTiUtil(mUiHandler, url, pageNow);
        getZhuangTiUtil.execute();
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this, WebActivity.class);
        // position indexes straight into newList, the list the adapter was built on.
        intent.putExtra("url", newList.get(position).getUrl());
        intent.putExtra("isShowToolBar",true);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the most recent task is referenced, so earlier ones are not cancelled here.
        if (getZhuangTiUtil != null) getZhuangTiUtil.cancel(true);
    }
    @Override
    public void onRefresh() {
        // Saved before the reset so handleUiMessage can restore it if this refresh fails.
        pageBeforeRefresh = pageNow;
        pageNow = 1;
        // Turns load-more back on if an empty page switched it off.
        recyclerView.setNoMoreDate(false);
        requestData();
    }

    @Override
    public void onRecyclerViewRefresh() {

    }

    @Override
    public void onRecyclerViewLoadMore() {
        // From page 2 this asks for page 3; handleUiMessage steps it back if that request fails.
        pageNow++;
        requestData();
    }
}
