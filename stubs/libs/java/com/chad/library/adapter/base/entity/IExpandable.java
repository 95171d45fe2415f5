/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): written from this app's callers. */
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * An item that owns child items; BaseQuickAdapter.expand inserts getSubItems() right after it in
 * the data list and collapse removes them again.
 */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
