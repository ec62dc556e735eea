// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base) in this project,
// written from the app's calls: an item that tells BaseMultiItemQuickAdapter its view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
