/*
 * One row of the topic list. The type field selects the row's view type, and getItemViewType
 * reports it to the multi-type adapter.
 */
package com.app.beiboshop.domain;

import com.app.beiboshop.collectionlibary.refreshrecyclerview.base.adapter.BaseMultiItemEntity;

public class ZhuangTi implements BaseMultiItemEntity {

    private int type;
    private String zhuangtiTitle;
    private ListItem listItem;

    /**
     * Expected values for type.
     */
    public final static int TYPE_TITLE = 0;
    public final static int TYPE_ITEM = 1;

    public ListItem getListItem() {
        return listItem;
    }

    public void setListItem(ListItem listItem) {
        this.listItem = listItem;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getZhuangtiTitle() {
        return zhuangtiTitle;
    }

    public void setZhuangtiTitle(String zhuangtiTitle) {
        this.zhuangtiTitle = zhuangtiTitle;
    }

    /**
     * Returns type unchanged, so a row whose setType was never called reports TYPE_TITLE (0).
     */
    @Override
    public int getItemViewType() {
        return type;
    }
}
