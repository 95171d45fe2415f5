/* Stand-in for hongyang FlowLayout 1.1.x (com.zhy.view.flowlayout): written from this app's callers. */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies one tag view per data item to a TagFlowLayout and holds which positions are selected.
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    /** The layout this adapter is set on, told about data and selection changes. */
    private TagFlowLayout mAttached;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /** Builds the tag view for one item; it must not have a parent yet. */
    public abstract View getView(FlowLayout parent, int position, T t);

    /** Replaces the selection with exactly these positions and shows it on the attached layout. */
    public void setSelectedList(int... poses) {
        mCheckedPosList.clear();
        if (poses != null) {
            for (int pos : poses) {
                mCheckedPosList.add(pos);
            }
        }
        if (mAttached != null) {
            mAttached.applySelection();
        }
    }

    /** The selected positions (live set). */
    public Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    /** The data changed: the attached layout rebuilds its tag views. */
    public void notifyDataChanged() {
        if (mAttached != null) {
            mAttached.rebuild();
        }
    }

    void attach(TagFlowLayout layout) {
        mAttached = layout;
    }

    TagFlowLayout getAttached() {
        return mAttached;
    }
}
