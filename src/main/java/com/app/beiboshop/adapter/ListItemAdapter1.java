/*
 * Single-layout recycler adapter for ListItem rows using item_list1, and the one
 * ZhuangTiDetailActvity builds over its shared newList. Each bind fills in the title, detail and
 * time text views and loads the image through GlideUtils, with icon_default_task also passed.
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

public class ListItemAdapter1 extends BaseRecyclerViewAdapter<ListItem> {
    public ListItemAdapter1(Context mContext, List<ListItem> mDatas, PullToRefreshRecyclerView pullToRefreshRecyclerView) {
        super(mContext, R.layout.item_list1, mDatas, pullToRefreshRecyclerView);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ListItem listItem) {
        // setText returns the holder, which lets the three text fields be set in one chain.
        baseViewHolder.setText(R.id.title, listItem.getTitle())
                .setText(R.id.newContentTv, listItem.getDetail())
                .setText(R.id.time, listItem.getTime());
        ImageView img = (ImageView) baseViewHolder.getView(R.id.ivImg);
        GlideUtils.loadImg(mContext, listItem.getImg(), R.mipmap.icon_default_task, img);
    }
}
