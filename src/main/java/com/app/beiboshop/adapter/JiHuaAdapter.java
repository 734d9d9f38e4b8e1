/*
 * Recycler adapter with two row types: type 0 uses item_title and shows getTitle, and type 1 uses
 * item_jihua and shows getItem. Both write into the view titleTv, so both layouts need that id.
 */
package com.app.beiboshop.adapter;

import android.content.Context;

import com.app.beiboshop.R;
import com.app.beiboshop.collectionlibary.refreshrecyclerview.base.adapter.BaseRecyclerViewMultiItemAdapter;
import com.app.beiboshop.collectionlibary.refreshrecyclerview.base.adapter.BaseViewHolder;
import com.app.beiboshop.domain.JiHua;

import java.util.List;

public class JiHuaAdapter extends BaseRecyclerViewMultiItemAdapter<JiHua> {
    public JiHuaAdapter(Context mContext, List<JiHua> mDatas) {
        super(mContext, mDatas);
        addItemType(1,R.layout.item_jihua);
        addItemType(0,R.layout.item_title);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, JiHua jiHua) {
        // Any other view type is left unbound.
        switch (baseViewHolder.getItemViewType()){
            case 0:
                baseViewHolder.setText(R.id.titleTv,jiHua.getTitle());
                break;
            case 1:
                baseViewHolder.setText(R.id.titleTv,jiHua.getItem());
                break;
        }
    }
}
