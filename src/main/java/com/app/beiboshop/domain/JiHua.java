/*
 * One plan entry with title and item text. Its type, set from outside and 0 until then, is the row
 * type that picks its layout in the multi-item adapter.
 */
package com.app.beiboshop.domain;

import com.app.beiboshop.collectionlibary.refreshrecyclerview.base.adapter.BaseMultiItemEntity;

public class JiHua implements BaseMultiItemEntity {

    private String title;
    private String item;
    private int type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getItemViewType() {
        return type;
    }
}
