/*
 * Single-layout recycler adapter that binds each ListItem into item_list, loading its image into
 * view iv through GlideUtils with icon_default_task passed as well, and its title into tv. The
 * PullToRefreshRecyclerView is handed to the base class, which the adapter needs to be built with.
 */
package com.app.beiboshop.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.app.beiboshop.R;
import com.app.beiboshop.collectionlibary.refreshrecyclerview.base.adapter.BaseRecyclerViewAdapter;
import com.app.beiboshop.collectionlibary.refreshrecyclerview.base.adapter.BaseViewHolder;
import com.app.beiboshop.collectionlibary.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.app.beiboshop.collectionlibary.utils.GlideUtils;
import com.app.beiboshop.domain.ListItem;

import java.util.List;

public class ListItemAdapter extends BaseRecyclerViewAdapter<ListItem> {
    public ListItemAdapter(Context mContext, List<ListItem> mDatas, PullToRefreshRecyclerView pullToRefreshRecyclerView){
           super(mContext, R.layout.item_list, mDatas,pullToRefreshRecyclerView);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ListItem listItem) {
        // The view is looked up on each bind, because the holder only supplies generic views.
        ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv);
        GlideUtils.loadImg(mContext,listItem.getImg(), R.mipmap.icon_default_task,imageView);
        baseViewHolder.setText(R.id.tv,listItem.getTitle());
    }
}
