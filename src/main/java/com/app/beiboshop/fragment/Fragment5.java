/*
 * Shows a paged list of entries, fetched by GetXiangMuUtil for a page number, in a single-column
 * list. Each fetch sends a success or failure message to mUiHandler. handleUiMessage passes a
 * successful Result to refreshUI and undoes the page change on failure. Swipe refresh sets pageNow
 * to 1 after saving it in pageBeforeRefresh, and load-more increments pageNow. refreshUI replaces
 * the shown items for page 1 and appends them for any later page. The adapter is only created
 * after the first successful result, so a null adapter marks a first load that has not yet
 * succeeded.
 */
package com.app.beiboshop.fragment;

import android.content.Intent;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.app.beiboshop.R;
import com.app.beiboshop.activity.WebActivity;
import com.app.beiboshop.adapter.ListItemAdapter1;
import com.app.beiboshop.base.BaseFragment;
import com.app.beiboshop.collectionlibary.base.StateView;
import com.app.beiboshop.collectionlibary.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import com.app.beiboshop.collectionlibary.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.app.beiboshop.collectionlibary.utils.ToastUtils;
import com.app.beiboshop.domain.ListItem;
import com.app.beiboshop.domain.Result;
import com.app.beiboshop.execute.GetXiangMuUtil;

import java.util.ArrayList;
import java.util.List;

public class Fragment5 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, BaseRecyclerViewAdapter.OnItemClickListener {

    /**
     * Used only for load-more. Its built-in pull-to-refresh is disabled in init, and swl_Refresh
     * drives refreshing.
     */
    private PullToRefreshRecyclerView rvOther;
    private SwipeRefreshLayout swl_Refresh;   //下拉刷新控件
    private StateView stateView;
    /**
     * pageNow is the page being requested. pageBeforeRefresh lets a failed refresh go back to the
     * earlier page. For example, from page 4 a refresh sets pageNow to 1, and a failure sets it
     * back to 4.
     */
    private int pageNow = 1;
    private int pageBeforeRefresh = 1;
    private GetXiangMuUtil getXiangMuUtil;
    /**
     * The list given to the adapter. onItemClick also reads entry URLs from it by position.
     */
    private List<ListItem> listItems = new ArrayList<ListItem>();
    private ListItemAdapter1 listItemAdapter;
    @Override
    public void handleUiMessage(Message msg) {
        // A success message carries its Result in obj. A failure message is handled without
        // reading obj.
        switch (msg.what) {
            case GetXiangMuUtil.GET_NEW_RESULT_SUCC:
                Result result = (Result) msg.obj;
                refreshUI(result);
                break;
            case GetXiangMuUtil.GET_NEW_RESULT_FAILURE:
                ToastUtils.showToast(getActivity(), R.string.network_error);
                // A failed next page is asked for again on the next scroll, unless a refresh has
                // gone back to page 1 meanwhile. A failed refresh goes back to the pages shown and
                // stops its spinner, and a failed first load shows the empty state.
                if (listItemAdapter != null && rvOther.isLoading()) {
                    rvOther.loadMoreComplete();
                    // For example, if loading page 2 fails, pageNow returns to 1, so the next
                    // scroll requests page 2 again.
                    if (pageNow > 1) pageNow--;
                } else {
                    if (listItemAdapter == null) stateView.showViewByState(2);
                    // On a first load pageBeforeRefresh is still 1, so pageNow stays at 1.
                    pageNow = pageBeforeRefresh;
                    swl_Refresh.setRefreshing(false);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_5;
    }

    @Override
    public void init() {
        rvOther = (PullToRefreshRecyclerView) getActivity().findViewById(R.id.rvOther1);
        swl_Refresh = (SwipeRefreshLayout) getActivity().findViewById(R.id.swipeRefreshLayout1);
        stateView = (StateView) getActivity().findViewById(R.id.state_view1);
        //初始化数据为loading
        stateView.showViewByState(1);
        swl_Refresh.setEnabled(true); //开启刷新
        // The entries are shown in a vertical single-column list.
        rvOther.setLayoutManager(new LinearLayoutManager(getActivity())); //Recycler布局
        rvOther.setPullRefreshEnabled(false);  // 禁用下拉刷新
        rvOther.setLoadMoreEnabled(true);   // 启用加载更多
        rvOther.setRefreshAndLoadMoreListener(this); // recyclerview的下拉刷新和上推加载监听

        //设置下拉刷新相关
        swl_Refresh.setColorSchemeResources(R.color.colorAccent); // 使用一个资源来设置进度条旋转的颜色
        swl_Refresh.setOnRefreshListener(this); // swipeRefreshLayout的刷新监听

        // The first request uses the initial pageNow, which is 1.
        requestData();
    }

    /**
     * 刷新UI
     */
    private void refreshUI(Result result) {
        // A null item list changes nothing in listItems, but the rest of the method still ends any
        // loading or spinner state.
        if (result.getListItems() != null) {
            // Page 1 comes from a first load or a refresh. For example, with 25 items shown, a
            // refresh that returns 8 items leaves only those 8.
            if (pageNow == 1) {
                listItems.clear();
                listItems.addAll(result.getListItems());
            } else {
                listItems.addAll(result.getListItems());
            }
        }

        // This runs once, on the first success. It shows state 2 for no items or state 0
        // otherwise, then attaches the adapter and the click listener.
        if (listItemAdapter == null) {
            // 首次加载：无数据显示状态2，有数据显示状态0
            if (listItems.size() == 0) {
                stateView.showViewByState(2);
            } else {
                stateView.showViewByState(0);
            }
            listItemAdapter = new ListItemAdapter1(getActivity(), listItems, rvOther);
            rvOther.setAdapter(listItemAdapter);
            listItemAdapter.setOnItemClickListener(this);
        } else if (rvOther.isLoading()) {
            rvOther.loadMoreComplete();
            // 本页无数据时标记没有更多
            if (result.getListItems() == null || result.getListItems().size() == 0) {
                rvOther.setNoMoreDate(true);
            }
        } else if (rvOther.isRefreshing()) {
            rvOther.refreshComplete();
        }

        if (swl_Refresh.isRefreshing()) {
            swl_Refresh.setRefreshing(false);  // True 显示进度条，False 隐藏进度条
            // A refresh rebuilt the list from page 1, so the whole adapter is notified that its
            // data changed.
            listItemAdapter.notifyDataSetChanged();
        }
    }

    public void requestData() {
        // Each request uses a new task built for the current pageNow. The field keeps only the
        // newest task, which is the one onDestroy cancels.
        getXiangMuUtil = new GetXiangMuUtil(mUiHandler, pageNow);
        getXiangMuUtil.execute();
    }

    @Override
    public void onRefresh() {
        pageBeforeRefresh = pageNow;
        pageNow = 1;
        // Clearing the no-more flag re-enables load-more after the list goes back to page 1.
        rvOther.setNoMoreDate(false);
        requestData();
    }

    //条目点击事件
    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        // The position indexes listItems, which holds every page loaded so far in display order.
        intent.putExtra("url", listItems.get(position).getUrl());
        intent.putExtra("isShowToolBar",true);
        startActivity(intent);
    }

    // recyclerview的下拉刷新已禁用，这里用不到
    @Override
    public void onRecyclerViewRefresh() {
    }

    @Override
    public void onRecyclerViewLoadMore() {
        // The page number is raised before the request. On failure, handleUiMessage lowers it
        // again.
        pageNow++;
        requestData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the task from the latest request is cancelled. Earlier tasks are not tracked.
        if (getXiangMuUtil != null) {
            getXiangMuUtil.cancel(true);
        }
    }
}
