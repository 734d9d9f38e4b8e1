/*
 * Lets each item name its row type, which picks its layout.
 */
package com.app.beiboshop.collectionlibary.refreshrecyclerview.base.adapter;

public interface BaseMultiItemEntity {
    int getItemViewType();
}
