/*
 * Generic RecyclerView adapter over a list the caller owns. onCreateViewHolder inflates whatever
 * getLayoutId returns for the view type. onBindViewHolder passes the item at that position to the
 * subclass's convert and fits a click handler, and getItemCount follows the list's size. The
 * adapter keeps the caller's list by reference, so changes made to it show once the adapter is
 * notified.
 */
package com.app.beiboshop.collectionlibary.refreshrecyclerview.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.beiboshop.collectionlibary.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;

import java.util.List;

/**
 * One row layout for every item; convert binds an item to its row, and a tapped row goes to the
 * OnItemClickListener with its position in mDatas.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    protected Context mContext;
    protected List<T> mDatas;
    private int layoutId;
    private OnItemClickListener onItemClickListener;

    /**
     * pullToRefreshRecyclerView is the list the adapter is shown in; rows need nothing from it.
     */
    public BaseRecyclerViewAdapter(Context mContext, int layoutId, List<T> mDatas, PullToRefreshRecyclerView pullToRefreshRecyclerView) {
        this.mContext = mContext;
        this.layoutId = layoutId;
        this.mDatas = mDatas;
    }

    protected abstract void convert(BaseViewHolder baseViewHolder, T t);

    /**
     * Subclasses override this to choose a layout per view type; here every type gets the
     * constructor's layout.
     */
    protected int getLayoutId(int viewType) {
        return layoutId;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and false takes the parent's layout params without attaching,
        // which RecyclerView requires.
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        convert(holder, mDatas.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // position is the one captured at bind time, so a row that moved without a
                    // rebind reports its old index.
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
