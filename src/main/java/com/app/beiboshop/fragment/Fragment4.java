/*
 * Shows a paged list of entries, fetched by GetJianShenUtil from a fixed address, in a two-column
 * grid. Results come back as messages on mUiHandler, which handleUiMessage routes to refreshUI on
 * success. pageNow is the shared state: a swipe refresh resets it to 1 and saves the old value in
 * pageBeforeRefresh, while load-more increments it. refreshUI replaces the list for page 1 and
 * appends any other page. The adapter is created on the first successful load, so a null adapter
 * means the first load has not yet succeeded.
 */
package com.app.beiboshop.fragment;

import android.content.Intent;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.app.beiboshop.R;
import com.app.beiboshop.activity.WebActivity;
import com.app.beiboshop.adapter.ListItemAdapter;
import com.app.beiboshop.base.BaseFragment;
import com.app.beiboshop.collectionlibary.base.StateView;
import com.app.beiboshop.collectionlibary.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import com.app.beiboshop.collectionlibary.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.app.beiboshop.collectionlibary.utils.ToastUtils;
import com.app.beiboshop.domain.ListItem;
import com.app.beiboshop.domain.Result;
import com.app.beiboshop.execute.GetJianShenUtil;

import java.util.ArrayList;
import java.util.List;

public class Fragment4 extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, BaseRecyclerViewAdapter.OnItemClickListener {

    /**
     * This view only handles load-more. Its own pull-to-refresh is switched off in init, and
     * refreshing comes from swl_Refresh instead.
     */
    private PullToRefreshRecyclerView rvOther;
    private SwipeRefreshLayout swl_Refresh;   //下拉刷新控件
    private StateView stateView;
    /**
     * pageNow is the page of the latest request. pageBeforeRefresh holds the page in use before a
     * refresh, so a failed refresh can restore it. For example, at page 3 a refresh sets pageNow
     * to 1 and pageBeforeRefresh to 3, and a failure sets pageNow back to 3.
     */
    private int pageNow = 1;
    private int pageBeforeRefresh = 1;
    private GetJianShenUtil getJianShenUtil;
    /**
     * The list passed to the adapter. onItemClick also indexes into it to find the tapped entry's
     * URL.
     */
    private List<ListItem> listItems = new ArrayList<ListItem>();
    private ListItemAdapter listItemAdapter;

    @Override
    public void handleUiMessage(Message msg) {
        // The success message carries a Result in obj. The failure message needs no payload.
        switch (msg.what) {
            case GetJianShenUtil.GET_NEW_RESULT_SUCC:
                Result result = (Result) msg.obj;
                refreshUI(result);
                break;
            case GetJianShenUtil.GET_NEW_RESULT_FAILURE:
                ToastUtils.showToast(getActivity(), R.string.network_error);
                // A failed next page is asked for again on the next scroll, unless a refresh has
                // gone back to page 1 meanwhile. A failed refresh goes back to the pages shown and
                // stops its spinner, and a failed first load shows the empty state.
                if (listItemAdapter != null && rvOther.isLoading()) {
                    rvOther.loadMoreComplete();
                    // For example, if loading page 3 fails, pageNow drops to 2, so the next scroll
                    // increments it and requests page 3 again.
                    if (pageNow > 1) pageNow--;
                } else {
                    if (listItemAdapter == null) stateView.showViewByState(2);
                    // On a first load both counters are 1, so this leaves pageNow at 1.
                    pageNow = pageBeforeRefresh;
                    swl_Refresh.setRefreshing(false);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_4;
    }

    @Override
    public void init() {
        rvOther = (PullToRefreshRecyclerView) getActivity().findViewById(R.id.rvOther);
        swl_Refresh = (SwipeRefreshLayout) getActivity().findViewById(R.id.swipeRefreshLayout);
        stateView = (StateView) getActivity().findViewById(R.id.state_view);
        //初始化数据为loading
        stateView.showViewByState(1);
        swl_Refresh.setEnabled(true); //开启刷新
        // The grid layout uses two columns.
        rvOther.setLayoutManager(new GridLayoutManager(getActivity(), 2)); //Recycler网格布局
        rvOther.setPullRefreshEnabled(false);  // 禁用下拉刷新
        rvOther.setLoadMoreEnabled(true);   // 启用加载更多
        rvOther.setRefreshAndLoadMoreListener(this); // recyclerview的下拉刷新和上推加载监听

        //设置下拉刷新相关
        swl_Refresh.setColorSchemeResources(R.color.colorAccent); // 使用一个资源来设置进度条旋转的颜色
        swl_Refresh.setOnRefreshListener(this); // swipeRefreshLayout的刷新监听

        // pageNow starts at 1, so the first request asks for page 1.
        requestData();
    }

    /**
     * 刷新UI
     */
    private void refreshUI(Result result) {
        // A null item list leaves the shown items unchanged, but the steps below still run, so
        // spinners and loading states are still ended.
        if (result.getListItems() != null) {
            // Page 1 means a first load or a refresh. For example, if 30 items are shown and a
            // refresh returns 10, the list becomes those 10 items.
            if (pageNow == 1) {
                listItems.clear();
                listItems.addAll(result.getListItems());
            } else {
                listItems.addAll(result.getListItems());
            }
        }

        // Only the first successful result reaches this branch. It picks state 2 for an empty list
        // or state 0 otherwise, then attaches the adapter and the click listener.
        if (listItemAdapter == null) {
            // 首次加载：无数据显示状态2，有数据显示状态0
            if (listItems.size() == 0) {
                stateView.showViewByState(2);
            } else {
                stateView.showViewByState(0);
            }
            listItemAdapter = new ListItemAdapter(getActivity(), listItems, rvOther);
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
            // A refresh replaced the whole list from page 1, so the adapter is told that its
            // entire data set changed.
            listItemAdapter.notifyDataSetChanged();
        }
    }

    public void requestData() {
        // Each call creates a new task for the current pageNow. Only the latest task is kept in
        // the field, so it is the only one onDestroy can cancel.
        getJianShenUtil = new GetJianShenUtil(mUiHandler, pageNow, "http://www.keeprun.cn/riji/");
        getJianShenUtil.execute();
    }
    @Override
    public void onRefresh() {
        pageBeforeRefresh = pageNow;
        pageNow = 1;
        // Clearing the no-more flag lets load-more work again after the list is reset to page 1.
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
        // The page number is raised before the request. If the request fails, handleUiMessage
        // lowers it again.
        pageNow++;
        requestData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the most recent request is cancelled. Tasks started earlier are not tracked here.
        if (getJianShenUtil != null) {
            getJianShenUtil.cancel(true);
        }
    }
}
