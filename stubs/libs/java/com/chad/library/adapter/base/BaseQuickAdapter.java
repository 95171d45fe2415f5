/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): written from this app's callers. */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.entity.IExpandable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a live data list, with an optional header row, a load-more footer
 * row, item and child click listeners, and expand/collapse of {@link IExpandable} items.
 * <p>
 * Positions handed to listeners and to getItem/remove/setData are data positions (the header is
 * not counted); expand/collapse take adapter positions.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /** View type of the header row; chosen far away from the small types the app uses. */
    public static final int HEADER_VIEW = 0x10000111;
    /** View type of the load-more footer row. */
    public static final int LOADING_VIEW = 0x10000222;

    private static final int STATUS_DEFAULT = 1; // idle: binding the footer asks for more
    private static final int STATUS_LOADING = 2; // a request is out
    private static final int STATUS_FAIL = 3;    // "tap to retry"
    private static final int STATUS_END = 4;     // no more pages

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected int mLayoutResId;
    protected List<T> mData;

    private LinearLayout mHeaderLayout;
    private RecyclerView mRecyclerView;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private RequestLoadMoreListener mRequestLoadMoreListener;

    private boolean mLoadMoreEnable = false;
    private boolean mLoadMoreEndGone = false;
    private int mLoadMoreStatus = STATUS_DEFAULT;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    /** Binds one data row. */
    protected abstract void convert(K helper, T item);

    // ------------------------------------------------------------------ data

    /** Replaces the data with this very list (null means a new empty list) and resets load-more. */
    public void setNewData(@Nullable List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        mLoadMoreEnable = true;
        mLoadMoreEndGone = false;
        mLoadMoreStatus = STATUS_DEFAULT;
        notifyDataSetChanged();
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        int before = getLoadMoreViewCount();
        int oldSize = mData.size();
        mData.addAll(newData);
        notifyItemRangeInserted(getHeaderLayoutCount() + oldSize, newData.size());
        updateFooter(before, false);
    }

    /** The live data list; changes made to it show after a notify call. */
    @NonNull
    public List<T> getData() {
        return mData;
    }

    /** The item at this data position, or null when out of range. */
    @Nullable
    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /** Removes the item at this data position; the following rows are rebound. */
    public void remove(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        int before = getLoadMoreViewCount();
        mData.remove(position);
        int internal = position + getHeaderLayoutCount();
        notifyItemRemoved(internal);
        updateFooter(before, false);
        notifyItemRangeChanged(internal, mData.size() - position);
    }

    /** Replaces the item at this data position and rebinds its row. */
    public void setData(int index, @NonNull T data) {
        mData.set(index, data);
        notifyItemChanged(index + getHeaderLayoutCount());
    }

    // ------------------------------------------------------------------ header

    /** Shows this view as the single header row (replacing an earlier one); returns its index 0. */
    public int setHeaderView(View header) {
        boolean hadHeader = getHeaderLayoutCount() == 1;
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ViewGroup oldParent = (ViewGroup) header.getParent();
        if (oldParent != null) {
            oldParent.removeView(header);
        }
        mHeaderLayout.removeAllViews();
        if (header.getLayoutParams() == null) {
            mHeaderLayout.addView(header, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            mHeaderLayout.addView(header);
        }
        if (hadHeader) {
            notifyItemChanged(0);
        } else {
            notifyItemInserted(0);
        }
        return 0;
    }

    /** 1 when a header view is set, else 0. */
    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    // ------------------------------------------------------------------ load more

    /** Sets the listener and turns load-more on. */
    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener) {
        int before = getLoadMoreViewCount();
        mRequestLoadMoreListener = requestLoadMoreListener;
        mLoadMoreEnable = true;
        mLoadMoreEndGone = false;
        mLoadMoreStatus = STATUS_DEFAULT;
        updateFooter(before, true);
    }

    public void setEnableLoadMore(boolean enable) {
        int before = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        int after = getLoadMoreViewCount();
        if (before == 0 && after == 1 && mLoadMoreStatus != STATUS_END) {
            mLoadMoreStatus = STATUS_DEFAULT;
        }
        updateFooter(before, false);
    }

    public boolean isLoadMoreEnable() {
        return mLoadMoreEnable;
    }

    /** The page arrived; binding the footer again will ask for the next one. */
    public void loadMoreComplete() {
        int before = getLoadMoreViewCount();
        mLoadMoreStatus = STATUS_DEFAULT;
        updateFooter(before, true);
    }

    /** No more pages: gone=true hides the footer, false shows "没有更多了". */
    public void loadMoreEnd(boolean gone) {
        int before = getLoadMoreViewCount();
        mLoadMoreStatus = STATUS_END;
        mLoadMoreEndGone = gone;
        updateFooter(before, true);
    }

    /** The page failed: the footer shows a retry text; tapping it asks again. */
    public void loadMoreFail() {
        int before = getLoadMoreViewCount();
        mLoadMoreStatus = STATUS_FAIL;
        updateFooter(before, true);
    }

    /** 1 when the footer row is shown. */
    public int getLoadMoreViewCount() {
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable || mData.isEmpty()) {
            return 0;
        }
        if (mLoadMoreStatus == STATUS_END && mLoadMoreEndGone) {
            return 0;
        }
        return 1;
    }

    private void updateFooter(int before, boolean refreshIfKept) {
        int after = getLoadMoreViewCount();
        int footerPosition = getHeaderLayoutCount() + mData.size();
        if (before == 1 && after == 0) {
            notifyItemRemoved(footerPosition);
        } else if (before == 0 && after == 1) {
            notifyItemInserted(footerPosition);
        } else if (before == 1 && refreshIfKept) {
            notifyItemChanged(footerPosition);
        }
    }

    private void bindLoadMore(K holder) {
        LoadMoreView footer = (LoadMoreView) holder.itemView;
        if (mLoadMoreStatus == STATUS_DEFAULT && mRequestLoadMoreListener != null) {
            mLoadMoreStatus = STATUS_LOADING;
            // With no RecyclerView attached, this stub posts on the footer view, whereas the
            // library calls onLoadMoreRequested at once.
            View poster = mRecyclerView != null ? mRecyclerView : holder.itemView;
            poster.post(new Runnable() {
                @Override
                public void run() {
                    if (mRequestLoadMoreListener != null) {
                        mRequestLoadMoreListener.onLoadMoreRequested();
                    }
                }
            });
        }
        footer.show(mLoadMoreStatus);
    }

    // ------------------------------------------------------------------ clicks

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    @Nullable
    public final OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    @Nullable
    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    /** Called by BaseViewHolder for views registered with addOnClickListener. */
    void dispatchItemChildClick(BaseViewHolder holder, View view) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION || mOnItemChildClickListener == null) {
            return;
        }
        mOnItemChildClickListener.onItemChildClick(this, view, position - getHeaderLayoutCount());
    }

    private void bindItemClick(final K holder) {
        if (mOnItemClickListener == null) {
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION || mOnItemClickListener == null) {
                    return;
                }
                mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v,
                        position - getHeaderLayoutCount());
            }
        });
    }

    // ------------------------------------------------------------------ expand / collapse

    /** Inserts the sub items of the expandable item at this adapter position; returns how many. */
    public int expand(int position) {
        return expand(position, true);
    }

    /** Removes the shown sub items (and their own shown sub items); returns how many. */
    public int collapse(int position) {
        int index = position - getHeaderLayoutCount();
        T item = getItem(index);
        if (!(item instanceof IExpandable)) {
            return 0;
        }
        IExpandable<?> expandable = (IExpandable<?>) item;
        if (!expandable.isExpanded()) {
            return 0;
        }
        int removed = removeSubItems(index, expandable);
        expandable.setExpanded(false);
        notifyItemChanged(position);
        if (removed > 0) {
            notifyItemRangeRemoved(position + 1, removed);
        }
        return removed;
    }

    /** Expands every expandable item, walking from the end so earlier indexes stay valid. */
    public void expandAll() {
        int header = getHeaderLayoutCount();
        // Only items present before the loop are expanded here, one level deep; the library's
        // expandAll also expands expandable sub items nested below them.
        for (int i = mData.size() - 1; i >= 0; i--) {
            expand(i + header, false);
        }
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    private int expand(int position, boolean notify) {
        int index = position - getHeaderLayoutCount();
        T item = getItem(index);
        if (!(item instanceof IExpandable)) {
            return 0;
        }
        IExpandable<?> expandable = (IExpandable<?>) item;
        if (expandable.isExpanded()) {
            return 0;
        }
        List<?> subItems = expandable.getSubItems();
        expandable.setExpanded(true);
        if (subItems == null || subItems.isEmpty()) {
            if (notify) {
                notifyItemChanged(position);
            }
            return 0;
        }
        // Only the direct sub items are inserted, unlike the library, which also inserts the sub
        // items of any sub item already marked expanded.
        mData.addAll(index + 1, (Collection<? extends T>) subItems);
        if (notify) {
            notifyItemChanged(position);
            notifyItemRangeInserted(position + 1, subItems.size());
        }
        return subItems.size();
    }

    private int removeSubItems(int parentIndex, IExpandable<?> parent) {
        List<?> subItems = parent.getSubItems();
        if (subItems == null) {
            return 0;
        }
        int count = 0;
        for (Object sub : subItems) {
            int i = indexOfFrom(sub, parentIndex + 1);
            if (i < 0) {
                continue;
            }
            if (sub instanceof IExpandable && ((IExpandable<?>) sub).isExpanded()) {
                count += removeSubItems(i, (IExpandable<?>) sub);
                ((IExpandable<?>) sub).setExpanded(false);
            }
            mData.remove(i);
            count++;
        }
        return count;
    }

    private int indexOfFrom(Object o, int from) {
        for (int i = from; i < mData.size(); i++) {
            // Matches by identity, whereas the library finds sub items with List.indexOf, that is,
            // by equals.
            if (mData.get(i) == o) {
                return i;
            }
        }
        return -1;
    }

    // ------------------------------------------------------------------ RecyclerView.Adapter

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        int header = getHeaderLayoutCount();
        if (position < header) {
            return HEADER_VIEW;
        }
        int index = position - header;
        if (index < mData.size()) {
            return getDefItemViewType(index);
        }
        return LOADING_VIEW;
    }

    /** View type of the data row at this data position. */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    /** Layout of data rows of this view type. */
    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        if (viewType == HEADER_VIEW) {
            ViewGroup oldParent = (ViewGroup) mHeaderLayout.getParent();
            if (oldParent != null) {
                oldParent.removeView(mHeaderLayout);
            }
            applyFullSpanParams(mHeaderLayout, parent);
            holder = createBaseViewHolder(mHeaderLayout);
        } else if (viewType == LOADING_VIEW) {
            LoadMoreView footer = new LoadMoreView(mContext);
            footer.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            applyFullSpanParams(footer, parent);
            footer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mLoadMoreStatus == STATUS_FAIL) {
                        mLoadMoreStatus = STATUS_DEFAULT;
                        notifyItemChanged(getHeaderLayoutCount() + mData.size());
                    }
                }
            });
            holder = createBaseViewHolder(footer);
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
        }
        holder.setAdapter(this);
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(mLayoutInflater.inflate(getLayoutId(viewType), parent, false));
    }

    /** Builds the holder; subclasses with their own holder class override this. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == HEADER_VIEW) {
            setFullSpan(holder);
            return;
        }
        if (viewType == LOADING_VIEW) {
            setFullSpan(holder);
            bindLoadMore(holder);
            return;
        }
        bindItemClick(holder);
        convert(holder, getItem(position - getHeaderLayoutCount()));
    }

    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        super.onViewAttachedToWindow(holder);
        int viewType = holder.getItemViewType();
        if (viewType == HEADER_VIEW || viewType == LOADING_VIEW) {
            setFullSpan(holder);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            if (old instanceof FullSpanLookup) {
                old = ((FullSpanLookup) old).inner;
            }
            grid.setSpanSizeLookup(new FullSpanLookup(this, grid, old));
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (mRecyclerView == recyclerView) {
            mRecyclerView = null;
        }
    }

    /** Header and footer take the whole row in a GridLayoutManager. */
    private static final class FullSpanLookup extends GridLayoutManager.SpanSizeLookup {
        final BaseQuickAdapter<?, ?> adapter;
        final GridLayoutManager grid;
        final GridLayoutManager.SpanSizeLookup inner;

        FullSpanLookup(BaseQuickAdapter<?, ?> adapter, GridLayoutManager grid,
                       GridLayoutManager.SpanSizeLookup inner) {
            this.adapter = adapter;
            this.grid = grid;
            this.inner = inner;
        }

        @Override
        public int getSpanSize(int position) {
            int viewType = adapter.getItemViewType(position);
            if (viewType == HEADER_VIEW || viewType == LOADING_VIEW) {
                return grid.getSpanCount();
            }
            return inner != null ? inner.getSpanSize(position) : 1;
        }
    }

    /** Under a StaggeredGridLayoutManager, gives the row full-span params before its first layout. */
    private static void applyFullSpanParams(View view, ViewGroup parent) {
        if (parent instanceof RecyclerView
                && ((RecyclerView) parent).getLayoutManager() instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setFullSpan(true);
            view.setLayoutParams(lp);
        }
    }

    private static void setFullSpan(RecyclerView.ViewHolder holder) {
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) lp;
            if (!params.isFullSpan()) {
                params.setFullSpan(true);
            }
        }
    }

    /** The footer row, built in code: a spinner and a text, centred. */
    private static final class LoadMoreView extends FrameLayout {
        private final ProgressBar progress;
        private final TextView text;

        LoadMoreView(Context context) {
            super(context);
            float density = context.getResources().getDisplayMetrics().density;
            int height = (int) (40 * density + 0.5f);
            setMinimumHeight(height);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            int size = (int) (20 * density + 0.5f);
            LinearLayout.LayoutParams progressParams = new LinearLayout.LayoutParams(size, size);
            progressParams.rightMargin = (int) (8 * density + 0.5f);
            row.addView(progress, progressParams);
            text = new TextView(context);
            text.setTextSize(14);
            text.setTextColor(0xFF999999);
            row.addView(text, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            addView(row, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    height, Gravity.CENTER));
        }

        void show(int status) {
            switch (status) {
                case STATUS_FAIL:
                    progress.setVisibility(GONE);
                    text.setText("加载失败，点击重试");
                    break;
                case STATUS_END:
                    progress.setVisibility(GONE);
                    text.setText("没有更多了");
                    break;
                default:
                    progress.setVisibility(VISIBLE);
                    text.setText("正在加载...");
                    break;
            }
        }
    }

    // ------------------------------------------------------------------ listener types

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
