/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): written from this app's callers. */
package com.chad.library.adapter.base.entity;

/**
 * A row of a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter}; the value is the
 * row's view type, which picks the layout registered with addItemType.
 */
public interface MultiItemEntity {
    int getItemType();
}
