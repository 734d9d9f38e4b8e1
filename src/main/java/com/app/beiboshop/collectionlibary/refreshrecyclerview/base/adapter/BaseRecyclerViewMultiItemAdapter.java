/*
 * Multi-layout adapter: getItemViewType asks the item at a position for its type, and getLayoutId
 * looks that type up among the layouts registered by addItemType. A subclass must register every
 * type before rows are created.
 */
package com.app.beiboshop.collectionlibary.refreshrecyclerview.base.adapter;

import android.content.Context;
import android.util.SparseIntArray;

import com.app.beiboshop.collectionlibary.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

import java.util.List;

/**
 * Each item's getItemViewType picks the row layout registered for it with addItemType.
 */
public abstract class BaseRecyclerViewMultiItemAdapter<T extends BaseMultiItemEntity> extends BaseRecyclerViewAdapter<T> {

    private SparseIntArray layouts = new SparseIntArray();

    public BaseRecyclerViewMultiItemAdapter(Context mContext, List<T> mDatas) {
        this(mContext, mDatas, null);
    }

    public BaseRecyclerViewMultiItemAdapter(Context mContext, List<T> mDatas, PullToRefreshRecyclerView pullToRefreshRecyclerView) {
        // The base layout 0 is never inflated, because getLayoutId is overridden below.
        super(mContext, 0, mDatas, pullToRefreshRecyclerView);
    }

    protected void addItemType(int type, int layoutId) {
        layouts.put(type, layoutId);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // An unregistered type returns SparseIntArray's default 0 rather than a layout.
        return layouts.get(viewType);
    }

    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).getItemViewType();
    }
}
