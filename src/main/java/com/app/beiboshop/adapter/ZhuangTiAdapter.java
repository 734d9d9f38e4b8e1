/*
 * Multi-type recycler adapter for ZhuangTi rows: TYPE_ITEM maps to the item_list layout and
 * TYPE_TITLE to item_title. Both types are bound the same way from the wrapped ListItem, and the
 * PullToRefreshRecyclerView is handed to the base class.
 */
package com.app.beiboshop.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.app.beiboshop.R;
import com.app.beiboshop.collectionlibary.refreshrecyclerview.base.adapter.BaseRecyclerViewMultiItemAdapter;
import com.app.beiboshop.collectionlibary.refreshrecyclerview.base.adapter.BaseViewHolder;
import com.app.beiboshop.collectionlibary.refreshrecyclerview.pulltorefresh.PullToRefreshRecyclerView;
import com.app.beiboshop.collectionlibary.utils.GlideUtils;
import com.app.beiboshop.domain.ZhuangTi;

import java.util.List;

public class ZhuangTiAdapter extends BaseRecyclerViewMultiItemAdapter<ZhuangTi> {
    public ZhuangTiAdapter(Context mContext, List<ZhuangTi> mDatas, PullToRefreshRecyclerView pullToRefreshRecyclerView) {
        super(mContext, mDatas, pullToRefreshRecyclerView);
        addItemType(ZhuangTi.TYPE_ITEM, R.layout.item_list);
        addItemType(ZhuangTi.TYPE_TITLE, R.layout.item_title);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ZhuangTi zhuangTi) {
        // TYPE_TITLE falls through to TYPE_ITEM, so both read the image and title of getListItem
        // into the views iv and tv.
        switch (baseViewHolder.getItemViewType()) {
            case ZhuangTi.TYPE_TITLE:
            case ZhuangTi.TYPE_ITEM:
                ImageView imageView = (ImageView) baseViewHolder.getView(R.id.iv);
                GlideUtils.loadImg(mContext,zhuangTi.getListItem().getImg(), R.mipmap.icon_default_task,imageView);
                baseViewHolder.setText(R.id.tv,zhuangTi.getListItem().getTitle());
                break;
        }
    }
}
